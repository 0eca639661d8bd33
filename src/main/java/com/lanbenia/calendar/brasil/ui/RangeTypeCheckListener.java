/*
 * When the radio selection changes, this sets the activity's selection type and initializes the
 * date picker again. The range starts at minCal, or at maxCal when that is not later, and ends ten
 * years after a chosen start. Today is selected, a new DayViewAdapter filter is set, the
 * decorators are cleared, and the view scrolls.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import datepicker.DayViewAdapter;

final class RangeTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CalendarActivity activity;
    final RadioButton typeButton;
    final Calendar minCal;
    final Calendar maxCal;
    final Calendar endCal;
    final DatePickerView datePicker;

    RangeTypeCheckListener(CalendarActivity activity, RadioButton typeButton, Calendar minCal, Calendar maxCal,
            Calendar endCal, DatePickerView datePicker) {
        this.activity = activity;
        this.typeButton = typeButton;
        this.minCal = minCal;
        this.maxCal = maxCal;
        this.endCal = endCal;
        this.datePicker = datePicker;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The type is 2 when typeButton is checked and 3 otherwise; each branch below passes it to
        // setType.
        activity.selectedType = typeButton.isChecked() ? 2 : 3;

        // Only the month and year are compared, so two dates on different days of the same month
        // still take this branch.
        if (minCal.get(Calendar.MONTH) == maxCal.get(Calendar.MONTH) && minCal.get(Calendar.YEAR) == maxCal.get(Calendar.YEAR))
        {
            // endCal restarts from minCal, so each pass ends the range 10 years from today.
            endCal.setTime(minCal.getTime());
            endCal.add(Calendar.YEAR, 10);
            DatePickerRange range = datePicker.init(minCal.getTime(), endCal.getTime());
            range.setType(activity.selectedType);
            range.selectDate(new Date());
            datePicker.setDateFilter(new DayViewAdapter());
            datePicker.setDecorators(Collections.emptyList());
            datePicker.scrollToDate(new Date());
        }
        else
        {
            DatePickerRange range;
            // When maxCal is later, the range starts at minCal. Its end is day 1 of the calendar
            // fragment's displayed year and month, plus 10 years, so a displayed year Y gives year
            // Y+10.
            if (maxCal.getTime().after(minCal.getTime())) {
                endCal.set(activity.calendarFragment.displayYear, activity.calendarFragment.displayMonth, 1);
                endCal.add(Calendar.YEAR,10);
                range = datePicker.init(minCal.getTime(),endCal.getTime());
                range.setType(activity.selectedType);
                range.selectDate(new Date());
            }
            else
            {
                // Here maxCal is not later, so it becomes the start, and the end is 10 years after
                // minCal.
                endCal.setTime(minCal.getTime());
                endCal.add(Calendar.YEAR, 10);
                range = datePicker.init(maxCal.getTime(),endCal.getTime());
                range.setType(activity.selectedType);
                range.selectDate(new Date());
            }
            datePicker.setDateFilter(new DayViewAdapter());
            datePicker.setDecorators(Collections.emptyList());
            // In this branch the view scrolls to maxCal rather than to today.
            datePicker.scrollToDate(maxCal.getTime());
        }
    }
}
