/*
 * Runs on every turn of the wheel, so dialog.year always holds the last value shown, and the label
 * gets General.formatYearLabel's text for that year rather than the raw number.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The year wheel of MonthYearPickerDialog: keeps the chosen year and shows it.
 */
final class YearValueListener implements NumberPicker.OnValueChangeListener {
    final MonthYearPickerDialog dialog;
    final TextView label;

    YearValueListener(MonthYearPickerDialog dialog, TextView label) {
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        dialog.year = newVal;
        label.setText(General.formatYearLabel(newVal));
    }
}
