/*
 * Builds a dialog for choosing a month and a year. The title holds a short month name and a year
 * label, and the body holds two number pickers: month 0 to 11 with upper-cased short names, and
 * year 1970 to 2100. The value listeners get this dialog, and on OK the month and year fields move
 * the activity's calendar to day 1 of that month and refresh the calendar, badge and widgets. The
 * dialog is created once in the constructor and shown by show().
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import common.MonthSelectionListener;

public final class MonthYearPickerDialog implements DialogInterface.OnClickListener {
    /**
     * The month uses Calendar numbering, with 0 for January, and starts from the given calendar.
     */
    int month;
    int year;
    private Calendar calendar;
    /**
     * Filled once by getMonthNames and shared by every dialog.
     */
    private static String[] monthNames = null;
    private MonthSelectionListener callback;
    private NumberPickerWithColor yearPicker;
    private TextView monthLabel;
    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;

    public MonthYearPickerDialog(CalendarActivity activity, MonthSelectionListener callback, Calendar calendar) {
        this.callback = callback;
        this.calendar = calendar;
        this.dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(2131493049, null, false);
        View pickerView = inflater.inflate(2131493050, null, false);
        TextView title = (TextView) dialogView.findViewById(2131296644);
        this.monthLabel = (TextView) dialogView.findViewById(2131297002);
        NumberPickerWithColor monthPicker = (NumberPickerWithColor) pickerView.findViewById(2131296649);
        this.yearPicker = (NumberPickerWithColor) pickerView.findViewById(2131297003);
        this.dialogBuilder.setCustomTitle(dialogView);
        this.dialogBuilder.setView(pickerView);
        // Picker values are the years themselves, while the displayed labels come from the list
        // below, which must have 2100 - 1970 + 1 = 131 entries to match.
        this.yearPicker.setMinValue(1970);
        this.yearPicker.setMaxValue(2100);
        final ArrayList<String> yearStrings = new ArrayList<>();
        for(int y = 1970; y <= 2100; ++y) {
            String formattedYear = General.formatYearLabel(y);
            yearStrings.add(formattedYear);
        }

        this.yearPicker.setDisplayedValues((String[])yearStrings.toArray(new String[0]));
        monthPicker.setMinValue(0);
        // The maximum is 11 for twelve names, so a picker value is also the Calendar month index.
        monthPicker.setMaxValue(getMonthNames().length - 1);
        monthPicker.setDisplayedValues(getMonthNames());
        // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, which keeps the pickers' inner views from
        // taking focus.
        monthPicker.setDescendantFocusability(393216);
        this.yearPicker.setDescendantFocusability(393216);
        // Fields 2 and 1 are Calendar.MONTH and Calendar.YEAR, so the pickers open on the given
        // calendar's month.
        this.month = this.calendar.get(2);
        this.year = this.calendar.get(1);
        // Without a locale, SimpleDateFormat uses the default one, and the title gets the
        // upper-cased short month name.
        DateFormat formatter = new SimpleDateFormat("MMM");
        formatter.setTimeZone(General.timeZone);
        String displayMonth = formatter.format(this.calendar.getTime()).toUpperCase(Locale.getDefault());
        title.setText(displayMonth);
        // monthLabel is given the formatted year, not a month.
        this.monthLabel.setText(General.formatYearLabel(this.year));
        monthPicker.setValue(this.month);
        this.yearPicker.setValue(this.year);
        NumberPickerWithColor picker = this.yearPicker;
        TextView monthLabel = this.monthLabel;
        title.setOnClickListener(new MonthTitleClickListener(monthPicker, picker, monthLabel, title));
        monthLabel.setOnClickListener(new NoteInputClickListener(this, picker, monthPicker, title, monthLabel, 1));
        // Each value listener receives this dialog and one label: the month picker gets the title,
        // and the year picker gets the year label.
        monthPicker.setOnValueChangedListener(new MonthValueListener(this, title));
        picker.setOnValueChangedListener(new YearValueListener(this, monthLabel));
        // Both buttons route to onClick on this object.
        this.dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.ok), this);
        this.dialogBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel), this);

        this.dialog = this.dialogBuilder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is -2 for the negative button and -1 for the positive one, matching
        // DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
        switch(which) {
            case -2:
                dialog.cancel();
                break;
            case -1:
                if (this.callback != null) {
                    int yr = this.year;
                    int mo = this.month;
                    // The callback must be an ObjectHolder whose value is an EventDialogCallbacks,
                    // or the casts throw ClassCastException.
                    ObjectHolder holder = (ObjectHolder)this.callback;
                    // Jump the calendar to the first day of the chosen month
                    Calendar selected = Calendar.getInstance(General.timeZone);
                    // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. For example, month 1
                    // with year y gives February 1 of y, and the time of day stays the current
                    // one.
                    selected.set(1, yr);
                    selected.set(2, mo);
                    selected.set(5, 1);
                    new SimpleDateFormat("MMMM yyyy").setTimeZone(General.timeZone);
                    EventDialogCallbacks owner = (EventDialogCallbacks) holder.value;
                    owner.activity.calendarFragment.moveToDate(selected.getTime());
                    // The view is moved to the date first and then refreshed.
                    owner.activity.calendarFragment.refreshCalendar(true);
                    General.refreshBadgeCount(owner.activity);
                    General.refreshWidgets(owner.activity);
                }
        }

    }

    /**
     * Builds the twelve short names on first use and caches them. Each name is day 1 of that month
     * in a fixed year, formatted in the default locale and upper-cased.
     */
    static String[] getMonthNames() {
        if (monthNames == null) {
            int[] months = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
            // This local array shadows the static field until it is stored at the end.
            String[] monthNames = new String[12];

            for(int i = 0; i < 12; ++i) {
                Calendar cal = Calendar.getInstance(General.timeZone);
                DateFormat formatter = new SimpleDateFormat("MMM", Locale.getDefault());
                formatter.setTimeZone(General.timeZone);
                // Day 1 is set so that a current day such as 31 cannot roll a shorter month over
                // into the next one.
                cal.set(5, 1);
                cal.set(2, months[i]);
                // The year only carries the month, and any year gives the same names.
                cal.set(1, 2020);
                String monthName = formatter.format(cal.getTime()).toUpperCase(Locale.getDefault());
                monthNames[i] = monthName;
            }

            MonthYearPickerDialog.monthNames = monthNames;
        }

        return monthNames;
    }

    /**
     * Shows the dialog created in the constructor, and each call reuses it.
     */
    public void show() {
        this.dialog.show();
    }
}
