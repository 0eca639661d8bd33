package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/**
 * Mode 0: the save button of the add-event form (target = CalendarActivity, viewA = name
 * EditText, viewB = type spinner, label = status spinner, viewC = DatePickerView); the entries are
 * written by SaveEventsRunnable on a worker thread while the progress dialog shows.
 * Mode 1: the year label of MonthYearPickerDialog (viewA = year wheel, viewB = month wheel,
 * label = month title, viewC = year label); it shows the year wheel instead of the month wheel.
 */
final class NoteInputClickListener implements View.OnClickListener {
    final Object target;
    final Object viewA;
    final Object viewB;
    final Object label;
    final Object viewC;
    final int mode;

    NoteInputClickListener(Object target, Object viewA, Object viewB, Object label, Object viewC, int mode) {
        this.target = target;
        this.viewA = viewA;
        this.viewB = viewB;
        this.label = label;
        this.viewC = viewC;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            ((CalendarActivity) target).progressDialog.show();
            new Thread(new SaveEventsRunnable(this)).start();
            return;
        }
        View yearPicker = (View) viewA;
        if (yearPicker.getVisibility() == View.GONE) {
            yearPicker.setVisibility(View.VISIBLE);
            ((View) viewB).setVisibility(View.GONE);
            ((View) label).setAlpha(0.39f);
            ((View) viewC).setAlpha(1.0f);
        }
    }
}
