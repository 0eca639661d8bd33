/*
 * Forwards two kinds of callback to the target. A consent-form result moves the calendar to the
 * result's date, then closes the activity's popup if it is showing. A selection removes the item
 * at that position from the delete menu's adapter.
 */
package com.lanbenia.calendar.brasil.ui;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;
import app.calendar.ui.SelectionListener;

/**
 * One class serves two callbacks, and the target's type depends on which one fires. onResult
 * needs a SearchQueryListener and onSelected a DeleteMenuBuilder.
 */
final class ProgressDismissListener implements ResultCallback, SelectionListener {
    final Object onResult;

    public ProgressDismissListener(Object target) {
        this.onResult = target;
    }

    @Override
    public final void onResult(ConsentForm status) {
        // Every failure is swallowed, including a target of the wrong type, so the date may have
        // moved while the popup stays open.
        try {
            SearchQueryListener listener = (SearchQueryListener) this.onResult;
            CalendarFragment fragment = listener.activity.calendarFragment;
            fragment.moveToDate(status.date);
            CalendarActivity act = listener.activity;
            if (act.popupDialog.isShowing()) {
                listener.activity.popupDialog.dismiss();
            }
        } catch(Exception err){}
    }

    @Override
    public final void onSelected(int position) {
        // There is no try here, so a target that is not a DeleteMenuBuilder throws
        // ClassCastException to the caller.
        DeleteMenuBuilder builder = (DeleteMenuBuilder) this.onResult;
        EventAdapter adapter = builder.dataSource;
        adapter.removeItem(position);
    }
}
