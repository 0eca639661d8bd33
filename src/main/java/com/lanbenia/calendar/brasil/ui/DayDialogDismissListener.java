/*
 * On a dialog's dismissal, reaches the activity through the EventDialogCallbacks owner, redraws
 * its calendar fragment with refreshCalendar(true), then refreshes the badge count and the
 * widgets.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.DialogInterface;

final class DayDialogDismissListener implements DialogInterface.OnDismissListener {
  final EventDialogCallbacks owner;
  DayDialogDismissListener(final EventDialogCallbacks owner){this.owner=owner;}
    @Override public final void onDismiss(DialogInterface dialog) {
        owner.activity.calendarFragment.refreshCalendar(true);
            General.refreshBadgeCount(owner.activity);
            General.refreshWidgets(owner.activity);
    }
}
