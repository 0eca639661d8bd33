package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

/**
 * mode 0 (an event row): hands the row's ConsentForm (target) to the ResultCallback (source), if
 * any. Any other mode (settings): shows the time-zone line (target) while the lock box (source) is
 * checked, and hides it otherwise.
 */
final class TimeZoneToggleListener implements View.OnClickListener {
    public final int mode;
    final Object owner;
    final Object source;
    final Object target;

    TimeZoneToggleListener(Object owner, Object source, Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (source != null) {
                    ((ResultCallback) source).onResult((ConsentForm) target);
                }
                break;
            default:
                ((TextView) target).setVisibility(((CheckBox) source).isChecked() ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
