/*
 * Opens the shared date picker for the range from the activity's startDate up to ten years later,
 * then selects and scrolls to the activity's minDate. The month, day and year labels are filled
 * from that minDate, each formatted in General.timeZone with the default locale. The clicked tab's
 * id is saved in activity.selectedRange. Only the month panel stays visible, and the first, share
 * and export buttons are hidden.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import datepicker.DayViewAdapter;

final class StartDateClickListener implements View.OnClickListener {
    final EventDialogCallbacks host;
    final DatePickerView datePicker;
    final TextView tabView;
    final TextView monthLabel;
    final TextView dayLabel;
    final TextView yearLabel;
    final RelativeLayout monthPanel;
    final RelativeLayout dayPanel;
    final RelativeLayout yearPanel;
    final RelativeLayout extraPanel;

    StartDateClickListener(EventDialogCallbacks host, DatePickerView datePicker, TextView tabView,
                           TextView monthLabel, TextView dayLabel, TextView yearLabel,
                           RelativeLayout monthPanel, RelativeLayout dayPanel,
                           RelativeLayout yearPanel, RelativeLayout extraPanel) {
        this.host = host;
        this.datePicker = datePicker;
        this.tabView = tabView;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
        this.yearLabel = yearLabel;
        this.monthPanel = monthPanel;
        this.dayPanel = dayPanel;
        this.yearPanel = yearPanel;
        this.extraPanel = extraPanel;
    }

    @Override
    public final void onClick(View v) {
        Calendar cal = Calendar.getInstance(General.timeZone);
        CalendarActivity activity = this.host.activity;

        cal.setTime(activity.startDate);
        // Calendar field 1 is YEAR, so maxDate falls on the same day and month ten years after
        // startDate; a 29 February start becomes 28 February when the target year is not a leap
        // year.
        cal.add(1, 10);
        Date minDate = activity.startDate;
        Date maxDate = cal.getTime();

        DatePickerView dpv = this.datePicker;
        // The picker's lower bound is activity.startDate, while the date selected below is
        // activity.minDate, a different field.
        dpv.init(minDate, maxDate).setType(1);

        // selectedRange holds the clicked tab's view id rather than a date.
        activity.selectedRange = this.tabView.getId();

        dpv.setDateFilter(new DayViewAdapter());
        dpv.setDecorators(Collections.emptyList());
        dpv.selectDate(activity.minDate);
        dpv.scrollToDate(activity.minDate);

        SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.getDefault());
        sdf.setTimeZone(General.timeZone);
        Date date = activity.minDate;
        // toUpperCase() without arguments applies the default locale, matching the locale the
        // short month name was formatted in.
        String monthStr = sdf.format(date).toUpperCase();
        this.monthLabel.setText(monthStr);

        sdf = new SimpleDateFormat("dd", Locale.getDefault());
        sdf.setTimeZone(General.timeZone);
        String dayStr = sdf.format(activity.minDate);
        this.dayLabel.setText(dayStr);

        Calendar cal2 = Calendar.getInstance(General.timeZone);
        Date minDate2 = activity.minDate;
        cal2.setTime(minDate2);
        sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        sdf.setTimeZone(General.timeZone);
        String yearStr = General.formatDate(minDate2, sdf);
        this.yearLabel.setText(yearStr);

        // INVISIBLE keeps the hidden panels' space in the layout, so the picker area does not
        // shift, while GONE removes the three activity buttons from the layout altogether.
        this.monthPanel.setVisibility(View.VISIBLE);
        this.dayPanel.setVisibility(View.INVISIBLE);
        this.yearPanel.setVisibility(View.INVISIBLE);
        this.extraPanel.setVisibility(View.INVISIBLE);
        activity.btnFirst.setVisibility(View.GONE);
        activity.btnShare.setVisibility(View.GONE);
        activity.btnExport.setVisibility(View.GONE);
    }
}
