package com.lanbenia.calendar.brasil.ui;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

/**
 * A tapped row of the drawer's month list (mode 0) or of the search results (mode 1): the calendar
 * shows the month of that entry, then the drawer, or the search form, closes.
 */
final class ItemSelectListener implements ResultCallback {
    final CalendarActivity activity;
    final int mode;

    ItemSelectListener(CalendarActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onResult(ConsentForm result) {
        activity.calendarFragment.moveToDate(result.date);
        if (mode == 0) {
            if (activity.drawer.isOpened()) {
                activity.drawer.animateClose();
            }
        } else if (activity.popupDialog.isShowing()) {
            activity.popupDialog.dismiss();
        }
    }
}
