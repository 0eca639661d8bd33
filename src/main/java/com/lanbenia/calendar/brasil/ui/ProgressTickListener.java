package com.lanbenia.calendar.brasil.ui;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Same as ProgressDismissListener, except b calls the spinner's t instead of s. a expects a
 * SearchQueryListener target and b expects a DeleteMenuBuilder target.
 */
final class ProgressTickListener implements m2.h0_2, m2.o_2 {
    final Object target;

    public ProgressTickListener(Object target) {
        this.target = target;
    }

    /**
     * Errors while handling the result or closing the dialog are ignored.
     */
    @Override
    public final void a(m2.c0_2 status) {
        try {
            SearchQueryListener listener = (SearchQueryListener) this.target;
            CalendarFragment fragment = listener.activity.calendarFragment;
            fragment.handleResult(status.b);
            CalendarActivity act = listener.activity;
            if (act.progressDialog.isShowing()) {
                listener.activity.progressDialog.dismiss();
            }
        } catch(Exception err){}
    }

    @Override
    public final void b(int position) {
        DeleteMenuBuilder builder = (DeleteMenuBuilder) this.target;
        MaterialSpinner spinner = builder.spinner;
        spinner.t(position);
    }
}
