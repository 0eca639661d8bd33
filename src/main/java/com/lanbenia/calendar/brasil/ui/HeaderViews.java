package com.lanbenia.calendar.brasil.ui;

import android.widget.TextView;

/**
 * The three labels a date picker fills with the month, day and year of a tapped day
 * (DatePickerView.setHeaderViews; read back by DatePickerRowView).
 */
final class HeaderViews {
    final TextView monthText;
    final TextView dayText;
    final TextView yearText;

    HeaderViews(TextView monthText, TextView dayText, TextView yearText) {
        this.monthText = monthText;
        this.dayText = dayText;
        this.yearText = yearText;
    }
}
