/*
 * Handles a tapped result from the filter list. It moves the activity's calendar to the result's
 * date and closes the popup if it is still showing. Any exception, such as one from a null result,
 * is dropped.
 */
package com.lanbenia.calendar.brasil.ui;

import java.util.Date;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

final class ResultCallbackWithDismiss implements ResultCallback {
    final FilterCheckListener outer;

    ResultCallbackWithDismiss(FilterCheckListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onResult(ConsentForm result) {
        FilterCheckListener dialog = this.outer;
        try {
            final Date date = result.date;

            dialog.activity.calendarFragment.moveToDate(date);

            // Dismiss only runs on a dialog that is still showing.
            if (dialog.activity.popupDialog.isShowing()) {
                dialog.activity.popupDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
