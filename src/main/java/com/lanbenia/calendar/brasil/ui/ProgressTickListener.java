/*
 * On a consent-form result, moves the calendar to the result's date and closes the activity's
 * popup if it is open. On a selection, removes the whole group at that position from the delete
 * menu's adapter.
 */
package com.lanbenia.calendar.brasil.ui;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;
import app.calendar.ui.SelectionListener;

/**
 * Same as ProgressDismissListener, except onSelected calls removeGroup, not removeItem.
 * onResult expects a SearchQueryListener target and onSelected a DeleteMenuBuilder target.
 */
final class ProgressTickListener implements ResultCallback, SelectionListener {
    final Object target;

    public ProgressTickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(ConsentForm status) {
        // Any exception is swallowed, including a cast failure on a wrong target, so a partial
        // update such as a moved date with the popup still open is possible.
        try {
            SearchQueryListener listener = (SearchQueryListener) this.target;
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
        // Unguarded cast: a target of another type throws ClassCastException to whoever calls
        // onSelected.
        DeleteMenuBuilder builder = (DeleteMenuBuilder) this.target;
        EventAdapter adapter = builder.dataSource;
        adapter.removeGroup(position);
    }
}
