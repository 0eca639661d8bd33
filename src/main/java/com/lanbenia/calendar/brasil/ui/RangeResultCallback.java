package com.lanbenia.calendar.brasil.ui;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

final class RangeResultCallback implements ResultCallback {
    final BirthdayFilterCheckListener outer;

    RangeResultCallback(BirthdayFilterCheckListener outer) {
        this.outer = outer;
    }

    /**
     * Jumps the calendar to the result's value, then closes the search dialog if it is open. If
     * moveToDate throws, the dialog stays open.
     */
    @Override
    public final void onResult(ConsentForm params) {
        try {
            outer.activity.calendarFragment.moveToDate(params.date);
            if (outer.activity.popupDialog.isShowing()) {
                outer.activity.popupDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
