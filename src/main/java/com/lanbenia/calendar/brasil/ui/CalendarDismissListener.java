/*
 * When a dialog is dismissed, redraws the activity's calendar fragment with refreshCalendar(true),
 * then refreshes the badge count and the widgets through General.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.DialogInterface;

final class CalendarDismissListener implements DialogInterface.OnDismissListener{
  final CalendarActivity activity;
  CalendarDismissListener(final CalendarActivity activity){this.activity=activity;}

  @Override public final void onDismiss(DialogInterface p1) {
    activity.calendarFragment.refreshCalendar(true);
    General.refreshBadgeCount(activity);
    General.refreshWidgets(activity);
  }
}
