package com.lanbenia.calendar.brasil.ui;

import android.animation.ValueAnimator;

final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedPanel panel;

    AnimationUpdateListener(AnimatedPanel animatedPanel) {
        this.panel = animatedPanel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The ripple grows to maxRippleRadius as the animated value goes to 1, so the animator must
        // emit Float values.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.panel.host.indicator.position = this.panel.maxRippleRadius * floatValue;
    }
}
