/*
 * Finishes a collapse when an animation ends while the button is not expanded and its current size
 * is still below its full size.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.Animator;

final class ExpButtonStopAnimListener extends EmptyAnimatorListener {

    final ExpButton button;
    
    ExpButtonStopAnimListener(ExpButton expbutton) {
        super();
        button = expbutton;
    }

    @Override
    public final void onAnimationEnd(Animator a) {
        if (!button.expanded && button.currentSize < button.fullSize) {
            ExpButton.finishCollapse(button);
        }
    }
}
