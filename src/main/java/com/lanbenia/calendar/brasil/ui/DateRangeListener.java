/*
 * Saves the date picked in the picker as one end of the calendar activity's date range, then
 * updates the matching text view. If the new end inverts the range, the other end is set to the
 * same date. The selection panel is then shown, and the other panels and three activity buttons
 * are hidden.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class DateRangeListener implements View.OnClickListener {
    final EventDialogCallbacks state;
    final TextView startDateView;
    final DatePickerView picker;
    final TextView endDateView;
    final RelativeLayout hintPanel;
    final RelativeLayout selectionPanel;
    final RelativeLayout monthPanel;
    final RelativeLayout buttonPanel;

    @Override
    public final void onClick(View v) {
        // Style 2 is DateFormat.MEDIUM. Both the formatter and the calendar use General.timeZone,
        // so the shown text follows the same zone as the stored dates.
        DateFormat displayFormat = DateFormat.getDateInstance(2, Locale.getDefault());
        displayFormat.setTimeZone(General.timeZone);
        Calendar calendar = Calendar.getInstance(General.timeZone);
        EventDialogCallbacks stateRef = this.state;
        CalendarActivity activity = stateRef.activity;
        int selectedStart = activity.selectedRange;
        TextView startTextView = this.startDateView;
        Date selectedDate = null;
        // The activity's selectedRange holds the id of the view being edited. A match with the
        // start view edits minDate; any other id edits maxDate.
        boolean isStartSelection = selectedStart == startTextView.getId();
        CalendarActivity activityRef = stateRef.activity;
        TextView endTextView = this.endDateView;
        DatePickerView datePickerView = this.picker;
        if (isStartSelection) {
            ArrayList selectedDates = datePickerView.selectedDates;
            // Only the first picked date is used.
            activityRef.minDate = selectedDates.size() > 0 ? ((Calendar) selectedDates.get(0)).getTime() : selectedDate;
            calendar.setTime(activityRef.minDate);
            startTextView.setText(General.formatDate(activityRef.minDate, displayFormat));
            Date minDate = activityRef.minDate;
            Date maxDate = activityRef.maxDate;
            // The range is clamped rather than rejected: a start of 10 Mar against an end of 5 Mar
            // moves the end to 10 Mar, giving a one-day range.
            if (minDate.after(maxDate)) {
                activityRef.maxDate = activityRef.minDate;
                calendar.setTime(activityRef.maxDate);
                endTextView.setText(General.formatDate(activityRef.maxDate, displayFormat));
            }
        } else {
            ArrayList selectedDates2 = datePickerView.selectedDates;
            activityRef.maxDate = selectedDates2.size() > 0 ? ((Calendar) selectedDates2.get(0)).getTime() : selectedDate;
            calendar.setTime(activityRef.maxDate);
            endTextView.setText(General.formatDate(activityRef.maxDate, displayFormat));
            Date minDate2 = activityRef.minDate;
            Date maxDate2 = activityRef.maxDate;
            // This mirrors the start case: an end before the start pulls the start down to it.
            if (minDate2.after(maxDate2)) {
                activityRef.minDate = activityRef.maxDate;
                calendar.setTime(activityRef.minDate);
                startTextView.setText(General.formatDate(activityRef.minDate, displayFormat));
            }
        }
        // 4 is INVISIBLE and 0 is VISIBLE, so only the selection panel shows, and the hidden
        // panels keep their layout space.
        this.hintPanel.setVisibility(4);
        this.selectionPanel.setVisibility(0);
        this.monthPanel.setVisibility(4);
        this.buttonPanel.setVisibility(4);
        // 8 is GONE, so these buttons also give up their space.
        activityRef.btnFirst.setVisibility(8);
        activityRef.btnShare.setVisibility(8);
        activityRef.btnExport.setVisibility(8);
    }

    DateRangeListener(EventDialogCallbacks state, TextView startDateView, DatePickerView picker, TextView endDateView, RelativeLayout hintPanel, RelativeLayout selectionPanel, RelativeLayout monthPanel, RelativeLayout buttonPanel) {
        this.state = state;
        this.startDateView = startDateView;
        this.picker = picker;
        this.endDateView = endDateView;
        this.hintPanel = hintPanel;
        this.selectionPanel = selectionPanel;
        this.monthPanel = monthPanel;
        this.buttonPanel = buttonPanel;
    }
}
