/*
 * Lays out a month as a vertical stack of rows, with child 0 as the weekday header and the rest as
 * week rows, each a DatePickerRowView. onMeasure splits the given width into seven equal cells and
 * caches that width, so a repeated pass with the same width reuses the last size; setWeekCount
 * clears the cache when the number of weeks changes. Drawing adds a horizontal divider under each
 * child and vertical dividers at the cell edges of the first week row.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DatePickerGridView extends ViewGroup
{
    private final Paint dividerPaint = new Paint();
    private int weekCount;
    private int measuredWidth;

    public DatePickerGridView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        dividerPaint.setColor(getResources().getColor(R.color.datepicker_divider));
    }

    public final void setDividerColor(int dividerColor)
    {
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // The first child added is the header row, and enabling wrapping lets its height fall
        // below a square cell. The cast throws if that first child is not a DatePickerRowView.
        if (getChildCount() == 0)
        {
            ((DatePickerRowView) child).enableWrapping();
        }
        super.addView(child, index, params);
    }

    public final void setWeekCount(int weeks)
    {
        if (weekCount != weeks)
        {
            // Forces the next onMeasure to measure again, because a different number of visible
            // rows changes the total height even when the width stays the same.
            measuredWidth = 0;
        }
        weekCount = weeks;
    }

    @Override
    protected final void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        // Cell positions come from child 1, the first week row, so the grid needs at least two
        // children. Vertical lines run from that row's top to the grid's bottom, leaving the
        // header without them.
        ViewGroup row = (ViewGroup) getChildAt(1);

        int top = row.getTop();
        int bottom = getBottom();
        // Draws one line at the left edge of the first cell, then one at the right edge of each of
        // the seven cells; the half-pixel offsets move each line onto the pixel just inside the
        // cell edge.
        int left = row.getChildAt(0).getLeft() + this.getLeft();
        float firstX = left + 0.5f;
        canvas.drawLine(firstX, top, firstX, bottom, dividerPaint);
        for (int i = 0; i < 7; i++)
        {
            float x = left + row.getChildAt(i).getRight() - 0.5f;
            canvas.drawLine(x, top, x, bottom, dividerPaint);
        }
    }

    @Override
    protected final boolean drawChild(Canvas canvas, View child, long drawingTime)
    {
        boolean more = super.drawChild(canvas, child, drawingTime);
        // The divider goes on the last pixel row of each child and is drawn after the child, so it
        // sits on top; it stops 2 pixels short of the child's right edge.
        int bottom = child.getBottom() - 1;
        canvas.drawLine(child.getLeft(), bottom, child.getRight() - 2, bottom, dividerPaint);
        return more;
    }

    @Override
    protected final void onLayout(final boolean changed, int left, int top, final int right, final int bottom)
    {
        final int count = getChildCount();
        // Stacks every child from top to bottom using its measured height, and gives each the full
        // width passed in.
        int rowTop = 0;
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            int rowBottom = rowTop + child.getMeasuredHeight();
            child.layout(left, rowTop, right, rowBottom);
            rowTop = rowBottom;
        }
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, int heightMeasureSpec)
    {
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Skip measuring again when the width has not changed
        if (measuredWidth == specSize)
        {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            return;
        }
        // Cell size is the width divided by 7, rounded down. For example, width 1000 gives
        // 142-pixel cells and 994 of content, and the view reports itself 996 wide because of the
        // 2 extra pixels added below.
        int cellSize = specSize / 7;
        measuredWidth = specSize;
        int widthMeasureSpecHeader = MeasureSpec.makeMeasureSpec(cellSize * 7, MeasureSpec.EXACTLY);
        int widthMeasureSpecRow = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        int totalHeight = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE)
            {
                if (i == 0)
                {
                    // header
                    measureChild(child, widthMeasureSpecHeader, MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.AT_MOST));
                } else
                {
                    // These specs go to measureChild as the parent's specs, and it combines them
                    // with each row's layout params. The header's height is capped at one cell
                    // (AT_MOST), while week rows get exactly one cell; only visible children add
                    // to the total height.
                    measureChild(child, widthMeasureSpecHeader, widthMeasureSpecRow);
                }
                totalHeight += child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(cellSize * 7 + 2, totalHeight);
    }
}
