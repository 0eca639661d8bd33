/*
 * Shows a bitmap handed over by its BlurRunnable as a full-size overlay on a view group and fades
 * it in, then adds the button's content panel above it and starts that panel. Everything is
 * reached through outer.outer.callback, which must be a ButtonGroupHolder holding the button and
 * the group. If that callback is null, the run does nothing.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.ViewGroup;

final class BitmapShowRunnable implements Runnable {
    final BlurRunnable outer;
    final Bitmap bitmap;

    @Override
    public final void run() {
        if (outer.outer.callback != null) {
            // The cast assumes the callback is a ButtonGroupHolder, and any other type throws
            // ClassCastException.
            ButtonGroupHolder tag = (ButtonGroupHolder)outer.outer.callback;
            ExpButton button = tag.button;
            button.overlayView.setImageBitmap(bitmap);
            ViewGroup group = tag.group;
            group.setDrawingCacheEnabled(false);
            // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the overlay covers the
            // whole group.
            group.addView(button.overlayView, new ViewGroup.LayoutParams(-1, -1));
            // Fade the captured snapshot in over the group
            button.fadeAnimator = ObjectAnimator.ofFloat(button.overlayView, "alpha", new float[]{0.0F, 1.0F}).setDuration(button.fadeDuration);
            if (button.fadeListener != null) {
                button.fadeAnimator.removeListener(button.fadeListener);
            }
            button.fadeAnimator.start();
            // The content view is added after the overlay, so it is drawn on top of it.
            group.addView(button.contentView);
            // The attached flag is set before the panel is prepared, bound and started.
            button.panelAttached = true;
            AnimatedPanel.prepare(button.contentView);
            AnimatedPanel.bind(button.contentView);
            button.contentView.start();
        }
    }

    BitmapShowRunnable(BlurRunnable outer, Bitmap bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }
}
