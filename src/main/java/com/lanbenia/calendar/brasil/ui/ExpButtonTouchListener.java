/*
 * Forwards every touch event to ExpButton.handleTouch, whose return value decides whether the
 * event counts as consumed.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.MotionEvent;
import android.view.View;

final class ExpButtonTouchListener implements View.OnTouchListener {
    final ExpButton button;

    ExpButtonTouchListener(ExpButton button) {
        super();
        this.button=button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return button.handleTouch(v, event);
    }
}
