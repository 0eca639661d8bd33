/*
 * Keeps the button's state in step with a collapse animation: at start it flags the button as
 * animating, runs prepareCollapse and hides the overlay view; at end it clears both flags and
 * calls finishCollapse.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.Animator;

final class ExpButtonCloseAnimListener extends EmptyAnimatorListener {
    final ExpButton button;
    ExpButtonCloseAnimListener(ExpButton expbutton) {
        super();
        button = expbutton;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        button.animating = false;
        button.expanded = false;
        // Finishing is skipped while a follow-up animator exists and the button is still below
        // full size.
        if (button.followUpAnimator != null) {
            if (button.currentSize < button.fullSize) {
                return;
            }
        }
        ExpButton.finishCollapse(button);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        button.animating = true;
        ExpButton.prepareCollapse(button);
        AnimatedPanel.hide(button.overlayView);
    }
}
