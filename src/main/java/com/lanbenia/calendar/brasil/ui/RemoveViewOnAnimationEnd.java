/*
 * When the animation ends, removes the button's overlay image from the group. The overlay is read
 * at that moment, not when the listener is built. Other animator callbacks come from
 * EmptyAnimatorListener.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

final class RemoveViewOnAnimationEnd extends EmptyAnimatorListener {
    final ExpButton button;
    final ViewGroup group;

    RemoveViewOnAnimationEnd(ExpButton button, ViewGroup group) {
        this.button = button;
        this.group = group;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ExpButton button = this.button;
        ImageView exp = button.overlayView;
        ViewGroup group = this.group;
        group.removeView(exp);
    }
}
