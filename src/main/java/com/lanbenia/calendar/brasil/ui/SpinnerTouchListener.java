/*
 * On each touch, this replaces the spinner's layout params with its current width, a wrap-content
 * height and a left margin equal to its current left edge. Returning false leaves the touch
 * unconsumed, so the spinner still handles it.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SpinnerTouchListener implements View.OnTouchListener {
    final MaterialSpinner spinner;

    SpinnerTouchListener(MaterialSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(spinner.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = spinner.getLeft();
        spinner.setLayoutParams(params);
        return false;
    }
}
