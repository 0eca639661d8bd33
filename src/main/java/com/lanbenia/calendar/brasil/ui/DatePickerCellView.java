/*
 * A calendar day cell: a FrameLayout whose drawable state carries extra custom flags (selectable,
 * current month, today, highlighted and one of three range positions) so that state-list
 * backgrounds and text colors can style it. Each setter stores its flag and calls
 * refreshDrawableState only when the value actually changes, which makes Android call
 * onCreateDrawableState again to rebuild the state set. The day-number TextView is supplied from
 * outside and must be set before it is read.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DatePickerCellView extends FrameLayout
{
    private TextView dayOfMonthTextView;
    private boolean selectable = false;
    private boolean currentMonth = false;
    private boolean today = false;
    private boolean highlighted = false;
    // 1 = none, 2 = first, 3 = middle, 4 = last
    private int rangeState = 1;

    /**
     * Each one-element array is merged into the drawable state while its flag is on; the attribute
     * inside is what a state-list selector matches against.
     */
    private static final int[] selectableState = new int[]{R.attr.datepicker_state_selectable};
    private static final int[] currentMonthState = new int[]{R.attr.datepicker_state_current_month};
    private static final int[] todayState = new int[]{R.attr.datepicker_state_today};
    private static final int[] highlightedState = new int[]{R.attr.datepicker_state_highlighted};
    private static final int[] rangeFirstState = new int[]{R.attr.datepicker_state_range_first};
    private static final int[] rangeMiddleState = new int[]{R.attr.datepicker_state_range_middle};
    private static final int[] rangeLastState =
            new int[]{R.attr.datepicker_state_range_last};

    public DatePickerCellView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Throws IllegalStateException until setDayOfMonthTextView has run; inflateMonth in
     * DatePickerMonthView sets it for every cell it finds.
     */
    public final TextView getDayOfMonthTextView()
    {
        if (dayOfMonthTextView == null)
            throw new IllegalStateException("You have to setDayOfMonthTextView in your custom DayViewAdapter.");
        return dayOfMonthTextView;
    }

    public final void setCurrentMonth(boolean currentMonth)
    {
        if (this.currentMonth != currentMonth)
        {
            this.currentMonth = currentMonth;
            refreshDrawableState();
        }
    }

    public final void setDayOfMonthTextView(TextView dayOfMonthTextView)
    {
        this.dayOfMonthTextView = dayOfMonthTextView;
    }

    public final void setHighlighted(boolean highlighted)
    {
        if (this.highlighted != highlighted)
        {
            this.highlighted = highlighted;
            refreshDrawableState();
        }
    }

    /**
     * Only 2, 3 and 4 add a state in onCreateDrawableState; 1 or any other value adds none.
     */
    public final void setRangeState(int rangeState)
    {
        if (this.rangeState != rangeState)
        {
            this.rangeState = rangeState;
            refreshDrawableState();
        }
    }

    public final void setSelectable(boolean selectable)
    {
        if (this.selectable != selectable)
        {
            this.selectable = selectable;
            refreshDrawableState();
        }
    }

    public final void setToday(boolean today)
    {
        if (this.today != today)
        {
            this.today = today;
            refreshDrawableState();
        }
    }

    @Override
    protected final int[] onCreateDrawableState(int extraSpace)
    {
        // Reserves 5 extra slots because at most five custom states are merged at once: the four
        // boolean flags plus one range state. mergeDrawableStates writes into the free slots at
        // the end of the array, so this reserve must cover everything merged below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 5);

        if (selectable)
        {
            mergeDrawableStates(drawableState, selectableState);
        }
        if (currentMonth)
        {
            mergeDrawableStates(drawableState, currentMonthState);
        }
        if (today)
        {
            mergeDrawableStates(drawableState, todayState);
        }
        if (highlighted)
        {
            mergeDrawableStates(drawableState, highlightedState);
        }
        // The range states exclude one another, so at most one is merged; for example, rangeState
        // 3 adds only the middle state.
        if (rangeState == 2)
        {
            mergeDrawableStates(drawableState, rangeFirstState);
        } else if (rangeState == 3)
        {
            mergeDrawableStates(drawableState, rangeMiddleState);
        } else if (rangeState == 4)
        {
            mergeDrawableStates(drawableState, rangeLastState);
        }
        return drawableState;
    }

}
