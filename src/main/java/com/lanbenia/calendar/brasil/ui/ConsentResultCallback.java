package com.lanbenia.calendar.brasil.ui;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

/**
 * Applies the form's value to the calendar fragment and then closes the loading dialog.
 */
final class ConsentResultCallback implements ResultCallback {
    final RangeFilterCheckListener listener;

    ConsentResultCallback(RangeFilterCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(ConsentForm result) {
        // Every exception is swallowed. If applyResult throws, the loading dialog is not
        // dismissed.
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
