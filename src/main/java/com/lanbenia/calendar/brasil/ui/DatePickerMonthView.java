/*
 * Builds a single month page: a title plus a DatePickerGridView made of a weekday header and six
 * week rows of DatePickerCellViews. inflateMonth builds the page once: it puts a styled TextView
 * into every cell, applies colors and backgrounds, fills the header with weekday names in the
 * locale's order and detects right-to-left locales. bindMonth is then called with a month's
 * descriptors and updates each cell's text and state, hiding week rows beyond the number of weeks
 * supplied. onFinishInflate runs during inflation and finds the title and grid that both methods
 * rely on.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.calendar.ui.ChangeListener;
import app.calendar.ui.DayClickListener;
import datepicker.DayViewAdapter;

public class DatePickerMonthView extends LinearLayout
{
    /**
     * Set from the locale's display name in inflateMonth; it reverses the weekday header and the
     * order in which cells of each bound week are filled.
     */
    private boolean isRtl;
    private Locale locale;
    TextView titleView;
    DatePickerGridView gridView;
    private DayClickListener selectionListener;

    /**
     * Raw list of ChangeListener objects; each is told onChange once per bound cell, and the list
     * may be null.
     */
    private List listeners;

    public static DatePickerMonthView inflateMonth(
            @NonNull ViewGroup parent,
            @NonNull LayoutInflater inflater,
            @NonNull DateFormat weekdayFormatter,
            @NonNull DayClickListener selectionListener,
            @NonNull Calendar today,
            @ColorInt int dividerColor,
            @DrawableRes int dayBackgroundResId,
            @ColorRes int dayTextColorResId,
            @ColorInt int titleTextColor,
            boolean displayHeader,
            @ColorInt int headerTextColor,
            List<ChangeListener> listeners,
            @NonNull Locale locale,
            int firstDayOfWeek,
            DayViewAdapter dayViewAdapter)
    {
        final DatePickerMonthView view = (DatePickerMonthView) inflater.inflate(
                R.layout.calendar_pro_month_view, parent, false);
        final ViewGroup gridView = view.gridView;
        // Replaces whatever each cell holds with one new TextView styled by
        // DatePickerCell_CalendarDate; duplicating the parent's state lets its text color follow
        // the cell's custom drawable states. Children that are not DatePickerCellViews are left as
        // they are.
        for (int i = 0; i < gridView.getChildCount(); i++)
        {
            final DatePickerRowView rowView = (DatePickerRowView) gridView.getChildAt(i);
            for (int c = 0; c < rowView.getChildCount(); c++)
            {
                if (rowView.getChildAt(c) instanceof DatePickerCellView)
                {
                    DatePickerCellView cellView = (DatePickerCellView) rowView.getChildAt(c);

                    cellView.removeAllViews();
                    TextView dayTextView = new TextView(new ContextThemeWrapper(cellView.getContext(),
                            R.style.DatePickerCell_CalendarDate));
                    dayTextView.setDuplicateParentStateEnabled(true);
                    cellView.addView(dayTextView);
                    cellView.setDayOfMonthTextView(dayTextView);
                }
            }
        }

        view.gridView.setDividerColor(dividerColor);
        for (int j = 0; j < gridView.getChildCount(); j++)
        {
            // Every child of every row gets the day text color, plain TextViews directly and cells
            // through their day TextView. The header row is recolored right after this, so it ends
            // up with headerTextColor.
            final ColorStateList textColor = gridView.getResources().getColorStateList(dayTextColorResId);
            final DatePickerRowView rowView = (DatePickerRowView) gridView.getChildAt(j);
            for (int c = 0; c < rowView.getChildCount(); c++)
            {
                TextView textView;
                if (rowView.getChildAt(c) instanceof DatePickerCellView)
                {
                    textView = ((DatePickerCellView) rowView.getChildAt(c)).getDayOfMonthTextView();
                } else
                {
                    textView = (TextView) rowView.getChildAt(c);
                }
                textView.setTextColor(textColor);
            }
        }
        view.titleView.setTextColor(titleTextColor);
        // With displayHeader false the header is GONE, so the grid's measure pass skips it.
        view.gridView.getChildAt(0).setVisibility(displayHeader ? View.VISIBLE : View.GONE);
        final DatePickerRowView rowView = (DatePickerRowView) view.gridView.getChildAt(0);
        for (int c = 0; c < rowView.getChildCount(); c++)
        {
            TextView textView;
            if (rowView.getChildAt(c) instanceof DatePickerCellView)
            {
                textView = ((DatePickerCellView) rowView.getChildAt(c)).getDayOfMonthTextView();
            } else
            {
                textView = (TextView) rowView.getChildAt(c);
            }
            textView.setTextColor(headerTextColor);
        }

        // Zero means no background; row 0, the header, is skipped.
        if (dayBackgroundResId != 0)
        {
            for (int i = 1; i < gridView.getChildCount(); i++)
            {
                final DatePickerRowView rowView2 = (DatePickerRowView) gridView.getChildAt(i);
                for (int c = 0; c < rowView2.getChildCount(); c++)
                {
                    rowView2.getChildAt(c).setBackgroundResource(dayBackgroundResId);
                }
            }
        }

        // The weekday loop below moves today to each day of the week; this value is put back
        // afterwards, so the caller's Calendar points at its original weekday again.
        final int selectedDay = today.get(Calendar.DAY_OF_WEEK);

        // The locale's name is written in its own language, so its first character shows whether
        // the script is right-to-left. A locale with an empty display name would make the
        // character access below throw.
        String tempWeek = locale.getDisplayName(locale);
        char[] tempWeekChars = tempWeek.toCharArray();
        byte direction = Character.getDirectionality(tempWeekChars[0]);
        // If the first letter in the text has strong RTL directionality, the rest of the
        // text will also appear in RTL, so consider the current locale to have RTL layout.
        view.isRtl = (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC);
        view.locale = locale;
        DatePickerRowView weekHeader = (DatePickerRowView) view.gridView.getChildAt(0);
        for (int days = 0; days < 7; days++)
        {
            // For example, with firstDayOfWeek 1 (Sunday), left-to-right gives days 1 to 7, while
            // right-to-left computes 8 - (1 + days), which runs from 7 down to 1, so Saturday is
            // leftmost and Sunday rightmost.
            int calendarDay = (view.isRtl ? (8 - (firstDayOfWeek + days)) : (firstDayOfWeek + days));
            today.set(Calendar.DAY_OF_WEEK, calendarDay);
            ((TextView) weekHeader.getChildAt(days)).setText(
                    weekdayFormatter.format(today.getTime()));
        }
        today.set(Calendar.DAY_OF_WEEK, selectedDay);

        view.selectionListener = selectionListener;
        view.listeners = listeners;
        return view;
    }

    public DatePickerMonthView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public final void bindMonth(@NonNull MonthDescriptor month,
                                @NonNull List<List<DayCellDescriptor>> cells)
    {
        // The title is the month label, a space and the year as formatted by
        // General.formatYearLabel.
        titleView.setText(month.getLabel() + " " + General.formatYearLabel(month.getYear()));
        NumberFormat numberFormatter = NumberFormat.getInstance(locale);
        final int numRows = cells.size();
        // Passes the number of weeks so the grid measures again when that number changes.
        gridView.setWeekCount(numRows);
        // The grid holds six week rows after the header, at children 1 to 6; rows past the number
        // of weeks in cells are set GONE.
        for (int i = 0; i < 6; i++)
        {
            DatePickerRowView weekRow = (DatePickerRowView) gridView.getChildAt(i + 1);
            weekRow.setListener(selectionListener);
            if (i < numRows)
            {
                weekRow.setVisibility(VISIBLE);
                List<DayCellDescriptor> week = cells.get(i);
                for (int c = 0; c < week.size(); c++)
                {
                    // In a right-to-left locale the cells are filled in reverse, so view 0 gets
                    // the descriptor at index 6; this assumes seven descriptors per week.
                    DayCellDescriptor cell = week.get(isRtl ? 6 - c : c);
                    DatePickerCellView cellView = (DatePickerCellView) weekRow.getChildAt(c);
                    // Digits use the locale's number format, and the text is set only when it
                    // differs, which skips redundant setText calls on unchanged cells.
                    String cellDate = numberFormatter.format(cell.getValue());
                    if (!cellView.getDayOfMonthTextView().getText().equals(cellDate))
                    {
                        cellView.getDayOfMonthTextView().setText(cellDate);
                    }
                    // Days outside the month are disabled but still clickable, and each cell keeps
                    // its descriptor as its tag for DatePickerRowView.onClick to read.
                    cellView.setEnabled(cell.isCurrentMonth());
                    cellView.setClickable(true);

                    cellView.setSelectable(cell.isSelectable());

                    cellView.setSelected(cell.isSelected());
                    cellView.setCurrentMonth(cell.isCurrentMonth());
                    cellView.setToday(cell.isToday());

                    cellView.setRangeState(cell.getRangeState());
                    cellView.setHighlighted(cell.isHighlighted());
                    cellView.setTag(cell);
                    // Listeners fire once per cell, not once per month; for example, a five-week
                    // month of seven-day weeks calls each listener 35 times.
                    if (listeners == null) continue;
                    for (ChangeListener listener : (List<ChangeListener>)listeners)
                        listener.onChange();
                }
            } else
            {
                weekRow.setVisibility(GONE);
            }
        }
    }

    public final void setListeners(List listeners)
    {
        this.listeners = listeners;
    }

    @Override
    protected final void onFinishInflate()
    {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.calendar_pro_month_view_title);
        // The grid is looked up by the id calendar_pro_view_pager.
        gridView = (DatePickerGridView) findViewById(R.id.calendar_pro_view_pager);
    }
}
