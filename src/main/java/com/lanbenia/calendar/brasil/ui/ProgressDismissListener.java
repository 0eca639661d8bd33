package com.lanbenia.calendar.brasil.ui;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * One class serves two callbacks, and the target's type depends on which one fires. a needs a
 * SearchQueryListener and b needs a DeleteMenuBuilder.
 */
final class ProgressDismissListener implements m2.h0_2, m2.o_2 {
    final Object onResult;

    public ProgressDismissListener(Object target) {
        this.onResult = target;
    }

    /**
     * Passes the result to the calendar fragment, then closes the progress dialog only while it is
     * showing. Any failure is ignored and may leave the dialog up.
     */
    @Override
    public final void a(m2.c0_2 status) {
        try {
            SearchQueryListener listener = (SearchQueryListener) this.onResult;
            CalendarFragment fragment = listener.activity.calendarFragment;
            fragment.handleResult(status.b);
            CalendarActivity act = listener.activity;
            if (act.progressDialog.isShowing()) {
                listener.activity.progressDialog.dismiss();
            }
        } catch(Exception err){}
    }

    /**
     * This cast is unguarded, so a target of another type throws here.
     */
    @Override
    public final void b(int position) {
        DeleteMenuBuilder builder = (DeleteMenuBuilder) this.onResult;
        MaterialSpinner spinner = builder.spinner;
        spinner.s(position);
    }
}
