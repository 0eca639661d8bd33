/*
 * Builds a list of months between two dates and keeps the picked days in two lists: the cell
 * objects the adapter draws and the midnight Calendars used to decide range restarts and
 * unselects. init fills months and monthCells with one entry per shown month at the same index,
 * and has to run before any day can be selected. Every selection path ends in doSelectDate, which
 * updates both lists, marks range states on the cells and calls refresh so the rows are bound
 * again. All dates are read in General.timeZone with the default locale, so day boundaries and
 * week starts follow them.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.calendar.ui.AppLog;
import app.calendar.ui.ChangeListener;
import app.calendar.ui.DayClickListener;
import datepicker.DayViewAdapter;

/**
 * Scrollable list of months in which days are picked: one day (mode 1), several days (mode 2) or a
 * range (mode 3, first and last tap; the days between are selected too). init(min, max) builds the
 * months; a tap on a day goes through DatePickerRowView to selectDate(Date, DayCellDescriptor).
 */
public class DatePickerView extends ListView {
    /**
     * Created in the constructor but only attached to the list by the first refresh call.
     */
    final DatePickerAdapter adapter;
    /**
     * Parallel to monthCells: index i in both is the same month, and that index is also the list
     * position ScrollRunnable scrolls to.
     */
    final List<MonthDescriptor> months = new ArrayList<>();
    final List<List<List<DayCellDescriptor>>> monthCells = new ArrayList<>();
    final DayClickListener monthListener = new ObjectHolder(this);
    /**
     * In range mode the order is start, end, then the days between in date order; getSelectedDates
     * sorts before returning.
     */
    final ArrayList<DayCellDescriptor> selectedCells = new ArrayList<>();
    /** The tapped or given days, at midnight; in range mode only the two ends. */
    final ArrayList<Calendar> selectedDates = new ArrayList<>();
    /**
     * 1 single day, 2 several days, 3 range; init puts it back to 1.
     */
    int selectionMode = 1;
    final Locale locale = Locale.getDefault();
    /**
     * today, minCal and maxCal are created once and overwritten by every init call.
     */
    final Calendar today;
    private final Calendar minCal;
    private final Calendar maxCal;
    /**
     * Both formats use General.timeZone, like every Calendar here, so names match the cells'
     * dates.
     */
    private final DateFormat monthNameFormat;
    private final DateFormat weekdayNameFormat;
    final int dividerColor;
    final int dayBackgroundResId;
    final int dayTextColorResId;
    final int titleTextColor;
    final boolean displayHeader;
    final int headerTextColor;
    DayViewAdapter dayViewAdapter = new DayViewAdapter();
    List<ChangeListener> listeners;
    /** The views that show a tapped day, or null. */
    HeaderViews headerViews;

    /**
     * Style attributes are read by their index in AppLog.datePickerAttrs, each falling back to a
     * colour, drawable or default shown here; the TypedArray is recycled once all seven are read.
     */
    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AppLog.datePickerAttrs);
        int background = a.getColor(0, getResources().getColor(R.color.datepicker_background));
        dividerColor = a.getColor(4, getResources().getColor(R.color.datepicker_divider));
        dayBackgroundResId = a.getResourceId(1, R.drawable.datepicker_day_background);
        dayTextColorResId = a.getResourceId(2, R.color.datepicker_day_text);
        titleTextColor = a.getColor(6, getResources().getColor(R.color.datepicker_text));
        displayHeader = a.getBoolean(3, true);
        headerTextColor = a.getColor(5, getResources().getColor(R.color.datepicker_text));
        a.recycle();

        adapter = new DatePickerAdapter(this);
        // No divider between month rows; the cache hint matches the background so scrolling does
        // not flash another colour.
        setDivider(null);
        setDividerHeight(0);
        setBackgroundColor(background);
        setCacheColorHint(background);
        today = Calendar.getInstance(General.timeZone, locale);
        minCal = Calendar.getInstance(General.timeZone, locale);
        maxCal = Calendar.getInstance(General.timeZone, locale);
        monthNameFormat = new SimpleDateFormat("MMMM", locale);
        monthNameFormat.setTimeZone(General.timeZone);
        weekdayNameFormat = new SimpleDateFormat("EEE", locale);
        weekdayNameFormat.setTimeZone(General.timeZone);
    }

    static DateFormat getWeekdayFormat(DatePickerView view) {
        return view.weekdayNameFormat;
    }

    /**
     * Shows the months from minDate to maxDate (exclusive) with nothing selected, in mode 1.
     */
    public DatePickerRange init(Date minDate, Date maxDate) {
        selectionMode = 1;
        selectedCells.clear();
        selectedDates.clear();
        // Read on every init, so the "today" mark on cells is as of the last init call.
        today.setTime(new Date());
        minCal.setTime(minDate);
        maxCal.setTime(maxDate);
        setMidnight(minCal);
        setMidnight(maxCal);
        // maxDate itself is not selectable.
        maxCal.add(Calendar.MINUTE, -1);

        months.clear();
        monthCells.clear();
        // Walks one month at a time from the minimum date. Example: min 10 Jan 2024, max 1 Mar
        // 2025 gives maxCal 28 Feb 2025 23:59, so 14 months, January 2024 to February 2025.
        Calendar monthCounter = Calendar.getInstance(General.timeZone, locale);
        monthCounter.setTime(minCal.getTime());
        int maxMonth = maxCal.get(Calendar.MONTH);
        int maxYear = maxCal.get(Calendar.YEAR);
        // The first part keeps going through every month of earlier years and up to maxMonth in
        // maxYear; the year bound stops the loop once the counter reaches the following year.
        while ((monthCounter.get(Calendar.MONTH) <= maxMonth || monthCounter.get(Calendar.YEAR) < maxYear)
                && monthCounter.get(Calendar.YEAR) < maxYear + 1) {
            Date date = monthCounter.getTime();
            MonthDescriptor month = new MonthDescriptor(monthCounter.get(Calendar.MONTH),
                    monthCounter.get(Calendar.YEAR), date, monthNameFormat.format(date));
            // Called before monthCounter advances, so the cells belong to the month just
            // described.
            monthCells.add(getMonthCells(month, monthCounter));
            months.add(month);
            monthCounter.add(Calendar.MONTH, 1);
        }
        refresh();
        return new DatePickerRange(this);
    }

    /** Weeks (rows of seven cells) of one month, from the week holding day 1. */
    private List<List<DayCellDescriptor>> getMonthCells(MonthDescriptor month, Calendar startCal) {
        Calendar cal = Calendar.getInstance(General.timeZone, locale);
        cal.setTime(startCal.getTime());
        List<List<DayCellDescriptor>> cells = new ArrayList<>();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back from day 1 to the locale's first weekday. Example: week starts Sunday (1) and
        // day 1 is a Wednesday (4): offset -3. Week starts Monday (2) and day 1 is a Sunday (1):
        // offset 1 becomes -6.
        int offset = cal.getFirstDayOfWeek() - cal.get(Calendar.DAY_OF_WEEK);
        if (offset > 0) {
            offset -= 7;
        }
        cal.add(Calendar.DATE, offset);
        // A new week row starts only while its first day is still in this month or earlier; the
        // year check ends a December grid once days roll into January.
        while ((cal.get(Calendar.MONTH) < month.getMonth() + 1 || cal.get(Calendar.YEAR) < month.getYear())
                && cal.get(Calendar.YEAR) <= month.getYear()) {
            List<DayCellDescriptor> week = new ArrayList<>();
            cells.add(week);
            for (int c = 0; c < 7; c++) {
                boolean currentMonth = cal.get(Calendar.MONTH) == month.getMonth();
                // Days of neighbouring months shown as padding are never selectable, nor are days
                // outside minCal..maxCal.
                boolean selectable = currentMonth && !cal.before(minCal) && !cal.after(maxCal);
                week.add(new DayCellDescriptor(cal.getTime(), currentMonth, selectable, false,
                        sameDate(cal, today), false, cal.get(Calendar.DAY_OF_MONTH), 1));
                cal.add(Calendar.DATE, 1);
            }
        }
        return cells;
    }

    /** Redraws the months, e.g. after the selection mode changed. */
    void refresh() {
        // The first call attaches the adapter; later calls only make the list bind its rows again.
        if (getAdapter() == null) {
            setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A tapped day: selected (or, in mode 2, unselected) when it lies in the shown range. Returns
     * whether it is selected now.
     */
    boolean selectDate(Date date, DayCellDescriptor cell) {
        Calendar cal = Calendar.getInstance(General.timeZone, locale);
        cal.setTime(date);
        // Compares exact instants with the midnight minCal and the 23:59 maxCal.
        if (cal.before(minCal) || cal.after(maxCal)) {
            return false;
        }
        return doSelectDate(date, cell);
    }

    /** Selects that day and scrolls to its month; false when it is not a selectable day. */
    public boolean selectDate(Date date) {
        // Only a selectable cell inside the shown months is found, so dates outside the range or
        // on padding cells return false without changing anything.
        ItemIndexHolder found = getMonthCellWithIndexByDate(date);
        if (found == null) {
            return false;
        }
        boolean selected = doSelectDate(date, found.item);
        if (selected) {
            // Posted, so the scroll runs on the UI thread after the refresh done in doSelectDate.
            post(new ScrollRunnable(this, found.index));
        }
        return selected;
    }

    private boolean doSelectDate(Date date, DayCellDescriptor cell) {
        Calendar newlySelected = Calendar.getInstance(General.timeZone, locale);
        newlySelected.setTime(date);
        setMidnight(newlySelected);
        // Every currently selected cell first loses its range mark; the range branch below marks
        // the ends and middle again.
        for (DayCellDescriptor selectedCell : selectedCells) {
            selectedCell.setRangeState(1);
        }
        if (selectionMode == 3) {
            // A third tap, or a second one before the first, starts a new range.
            if (selectedDates.size() > 1 || (selectedDates.size() == 1 && newlySelected.before(selectedDates.get(0)))) {
                clearOldSelections();
            }
        } else if (selectionMode == 2) {
            // A second tap on a selected day unselects it.
            for (DayCellDescriptor selectedCell : selectedCells) {
                // Matches the exact instant of the cell; the break follows the remove at once, so
                // the loop never advances over the changed list.
                if (selectedCell.getDate().equals(date)) {
                    selectedCell.setSelected(false);
                    selectedCells.remove(selectedCell);
                    // A null date is the signal below that this tap unselected a day: nothing is
                    // added and false is returned.
                    date = null;
                    break;
                }
            }
            for (Calendar selected : selectedDates) {
                if (sameDate(selected, newlySelected)) {
                    selectedDates.remove(selected);
                    break;
                }
            }
        } else {
            clearOldSelections();
        }

        if (date != null) {
            // Tapping the first cell again adds no second cell, so in range mode no range is
            // filled, while selectedDates still gains a second entry.
            if (selectedCells.isEmpty() || !selectedCells.get(0).equals(cell)) {
                selectedCells.add(cell);
                cell.setSelected(true);
            }
            selectedDates.add(newlySelected);
            // With both ends chosen, the ends get states 2 and 4 and every selectable day strictly
            // between them gets state 3 and joins selectedCells.
            if (selectionMode == 3 && selectedCells.size() > 1) {
                Date start = selectedCells.get(0).getDate();
                Date end = selectedCells.get(1).getDate();
                selectedCells.get(0).setRangeState(2);
                selectedCells.get(1).setRangeState(4);
                for (List<List<DayCellDescriptor>> month : monthCells) {
                    for (List<DayCellDescriptor> week : month) {
                        for (DayCellDescriptor day : week) {
                            // The isSelectable check skips padding cells, so a day shown in two
                            // months' grids is added once.
                            if (day.getDate().after(start) && day.getDate().before(end) && day.isSelectable()) {
                                day.setSelected(true);
                                day.setRangeState(3);
                                selectedCells.add(day);
                            }
                        }
                    }
                }
            }
        }
        // Redraws after every tap, including an unselect in mode 2.
        refresh();
        return date != null;
    }

    private void clearOldSelections() {
        for (DayCellDescriptor selectedCell : selectedCells) {
            selectedCell.setSelected(false);
        }
        selectedCells.clear();
        selectedDates.clear();
    }

    /** Replaces the selection with these days. */
    public void setSelectedDates(List<Date> dates) {
        // Each date goes through selectDate in turn: mode 1 keeps only the last selectable date,
        // mode 2 keeps them all, mode 3 makes a range from the first two, restarting when a later
        // one is earlier or a third arrives.
        clearOldSelections();
        for (Date date : dates) {
            selectDate(date);
        }
        refresh();
    }

    /** The selected days in date order; in range mode every day of the range. */
    public List<Date> getSelectedDates() {
        // Range-mode cells are stored ends first, so sorting puts the days in date order.
        List<Date> dates = new ArrayList<>();
        for (DayCellDescriptor cell : selectedCells) {
            dates.add(cell.getDate());
        }
        Collections.sort(dates);
        return dates;
    }

    /** Scrolls to the month of that date; false when it is not shown. */
    public boolean scrollToDate(Date date) {
        Calendar cal = Calendar.getInstance(General.timeZone, locale);
        cal.setTime(date);
        for (int i = 0; i < months.size(); i++) {
            MonthDescriptor month = months.get(i);
            // Matches on month and year only, so any time on any day of a shown month succeeds.
            if (cal.get(Calendar.MONTH) == month.getMonth() && cal.get(Calendar.YEAR) == month.getYear()) {
                post(new ScrollRunnable(this, i));
                return true;
            }
        }
        return false;
    }

    /**
     * notifyDataSetChanged makes the list bind its rows again with the new adapter in place.
     */
    public void setDateFilter(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list of listeners and redraws the rows.
     */
    public void setDecorators(List<ChangeListener> decorators) {
        listeners = decorators;
        adapter.notifyDataSetChanged();
    }

    void setHeaderViews(HeaderViews headerViews) {
        this.headerViews = headerViews;
    }

    /** The selectable cell of that day with the index of its month, or null. */
    private ItemIndexHolder getMonthCellWithIndexByDate(Date date) {
        Calendar searchCal = Calendar.getInstance(General.timeZone, locale);
        searchCal.setTime(date);
        Calendar cellCal = Calendar.getInstance(General.timeZone, locale);
        for (int index = 0; index < monthCells.size(); index++) {
            for (List<DayCellDescriptor> week : monthCells.get(index)) {
                for (DayCellDescriptor cell : week) {
                    cellCal.setTime(cell.getDate());
                    // Only selectable cells count, so padding copies of a day in the neighbouring
                    // month are passed over and the index is the day's own month.
                    if (sameDate(cellCal, searchCal) && cell.isSelectable()) {
                        return new ItemIndexHolder(cell, index);
                    }
                }
            }
        }
        return null;
    }

    private static void setMidnight(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Compares year and day of year in each calendar's own zone; every caller here builds both
     * with General.timeZone.
     */
    private static boolean sameDate(Calendar cal, Calendar other) {
        return cal.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
