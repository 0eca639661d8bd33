/*
 * Copies each animation frame's float value into the button's progress field and requests a
 * redraw, so the next draw uses the new progress.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.ValueAnimator;

final class LoadingButtonAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingButton button;

    LoadingButtonAnimatorUpdateListener(LoadingButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        float progress = ((Float) animation.getAnimatedValue()).floatValue();
        button.animationProgress = progress;
        button.invalidate();
    }
}
