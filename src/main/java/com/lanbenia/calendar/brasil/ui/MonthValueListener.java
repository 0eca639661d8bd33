package com.lanbenia.calendar.brasil.ui;

import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The month wheel of MonthYearPickerDialog: keeps the chosen month (0..11) and shows its name.
 */
final class MonthValueListener implements NumberPicker.OnValueChangeListener {
    final MonthYearPickerDialog dialog;
    final TextView title;

    MonthValueListener(MonthYearPickerDialog dialog, TextView title) {
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        dialog.month = newVal;
        title.setText(MonthYearPickerDialog.getMonthNames()[newVal]);
    }
}
