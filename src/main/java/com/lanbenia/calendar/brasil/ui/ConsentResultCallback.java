package com.lanbenia.calendar.brasil.ui;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

/**
 * Moves the calendar to the tapped row's date and then closes the search dialog.
 */
final class ConsentResultCallback implements ResultCallback {
    final RangeFilterCheckListener listener;

    ConsentResultCallback(RangeFilterCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(ConsentForm result) {
        // Every exception is swallowed. If moveToDate throws, the search dialog stays open.
        try {
            listener.activity.calendarFragment.moveToDate(result.date);
            if (listener.activity.popupDialog.isShowing())
            {
                listener.activity.popupDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
