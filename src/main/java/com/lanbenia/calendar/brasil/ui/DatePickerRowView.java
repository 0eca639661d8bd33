/*
 * Holds one row of seven day cells side by side. onMeasure and onLayout split the width into
 * sevenths with integer arithmetic, so rounding spreads the leftover pixels across the cells
 * instead of leaving a gap at the end. Every added child gets this row as its click handler, and a
 * click turns the cell's tag into a date selection on the DatePickerView held by the listener,
 * then updates the picker's header texts. The row is as tall as its tallest cell.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.calendar.ui.DayClickListener;

public class DatePickerRowView extends ViewGroup implements View.OnClickListener
{
    private DayClickListener listener;
    /**
     * DatePickerGridView turns this on for the header row only; it lets cell heights be at most
     * their width instead of exactly equal to it.
     */
    private boolean wrapping;

    public DatePickerRowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public final void enableWrapping()
    {
        wrapping = true;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // Makes this row the click handler of every child, so clicks reach onClick whatever view
        // type the cell is.
        child.setOnClickListener(this);
        super.addView(child, index, params);
    }

    @Override
    public final void onClick(View view)
    {
        if (listener != null)
        {
            // The tag comes from bindMonth; the listener must be an ObjectHolder holding a
            // DatePickerView, or the casts throw.
            DayCellDescriptor cell = (DayCellDescriptor) view.getTag();
            ObjectHolder clickedListener = (ObjectHolder) listener;
            Date date = cell.getDate();
            DatePickerView datePicker = (DatePickerView) clickedListener.value;
            // selectDate decides whether the date is taken; the header texts change only when it
            // returns true and the picker has header views.
            boolean selected = datePicker.selectDate(date, cell);
            if (datePicker.headerViews != null)
            {
                if (selected)
                {
                    // Show the selected date in the header views
                    HeaderViews header = datePicker.headerViews;
                    // Month, day and year are formatted in the default locale but in
                    // General.timeZone, so the header shows the calendar date in that zone. The
                    // month is upper-cased, and "dd" always gives two digits, such as 05.
                    DateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
                    monthFormat.setTimeZone(General.timeZone);
                    String month = monthFormat.format(date).toUpperCase();
                    header.monthText.setText(month);
                    DateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
                    dayFormat.setTimeZone(General.timeZone);
                    header.dayText.setText(dayFormat.format(date));
                    Calendar.getInstance(General.timeZone).setTime(date);
                    DateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                    yearFormat.setTimeZone(General.timeZone);
                    // The year goes through General.formatDate with the yyyy format instead of
                    // being formatted directly.
                    header.yearText.setText(General.formatDate(date, yearFormat));
                }
            }
        }
    }

    public final void setListener(DayClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom)
    {
        final int height = bottom - top;
        final int width = right - left;
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            // For example, width 100 puts the edges at 0, 14, 28, 42, 57, 71, 85 and 100, giving
            // widths 14, 14, 14, 15, 14, 14 and 15. Each cell spans the full height, and padding
            // is not applied.
            final int cellLeft = (width * (i + 0)) / 7;
            final int cellRight = (width * (i + 1)) / 7;
            child.layout(cellLeft, 0, cellRight, height);
        }
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);

        int count = getChildCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            final int cellLeft = (totalWidth * (i + 0)) / 7;
            final int cellRight = (totalWidth * (i + 1)) / 7;
            final int cellWidth = cellRight - cellLeft;
            int widthMeasureSpecCell = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            // Without wrapping each cell is measured square, exactly as tall as it is wide; with
            // wrapping its height may be anything up to its width.
            int heightMeasureSpecCell = wrapping ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST) : widthMeasureSpecCell;
            child.measure(widthMeasureSpecCell, heightMeasureSpecCell);
            if (child.getMeasuredHeight() > totalHeight)
            {
                totalHeight = child.getMeasuredHeight();
            }
        }
        // The reported width is the spec size plus horizontal padding, and the height is the
        // tallest cell plus vertical padding.
        setMeasuredDimension(totalWidth + getPaddingLeft() + getPaddingRight(), totalHeight + getPaddingTop() + getPaddingBottom());
    }
}
