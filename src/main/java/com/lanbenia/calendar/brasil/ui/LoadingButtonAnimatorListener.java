/*
 * Returns a loading button to idle once its animation finishes. Only the end event does any work.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.Animator;

final class LoadingButtonAnimatorListener implements Animator.AnimatorListener {
    final LoadingButton button;

    LoadingButtonAnimatorListener(LoadingButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingButton button = this.button;
        // performClick fires before the reset, so the click handler runs while the button still
        // shows its loading state. Progress then returns to 0 and a redraw is requested.
        button.performClick();
        button.stopLoading();
        button.resetLabel();
        button.animationProgress = 0.0f;
        button.invalidate();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
