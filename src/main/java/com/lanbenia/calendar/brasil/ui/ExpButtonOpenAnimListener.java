/*
 * Keeps the button's state in step with an expand animation: at start it sets animating and runs
 * prepareExpand, and at end it clears animating and sets expanded.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.Animator;

final class ExpButtonOpenAnimListener extends EmptyAnimatorListener {
    final ExpButton button;
    ExpButtonOpenAnimListener(ExpButton expbutton) {
        super();
        button = expbutton;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        button.animating = false;
        button.expanded = true;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        button.animating = true;
        ExpButton.prepareExpand(button);
    }
}
