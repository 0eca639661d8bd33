/*
 * On dialog dismissal the activity's buttons are updated first, then its calendar fragment is
 * redrawn with refreshCalendar(false).
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.DialogInterface;

/** Refreshes the calendar when the dialog is dismissed. */
final class RefreshOnDismissListener implements DialogInterface.OnDismissListener {
    final CalendarActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.updateButtons();
        this.activity.calendarFragment.refreshCalendar(false);
    }

    RefreshOnDismissListener(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }
}
