/*
 * Resets the owning panel's host indicator position to zero when the animation ends, then calls
 * AnimatedPanel.onAnimationFinished with that panel.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.Animator;

final class AnimationEndListener extends EmptyAnimatorListener {
    final AnimatedPanel host;

    AnimationEndListener(AnimatedPanel host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatedPanel panel = this.host;
        panel.host.indicator.position = 0.0f;
        AnimatedPanel.onAnimationFinished(panel);
    }
}
