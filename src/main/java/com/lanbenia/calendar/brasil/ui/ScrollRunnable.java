/*
 * Moves the DatePickerView to a position when run. shouldSmoothScroll is always false from the
 * only constructor, so setSelection jumps there without animation.
 */
package com.lanbenia.calendar.brasil.ui;

final class ScrollRunnable implements Runnable {
    final boolean shouldSmoothScroll;
    final DatePickerView target;
    final int position;

    ScrollRunnable(DatePickerView target, int position) {
        this.target = target;
        this.shouldSmoothScroll = false;
        this.position = position;
    }

    @Override
    public final void run() {
        if (shouldSmoothScroll) {
            target.smoothScrollToPosition(position);
        } else {
            target.setSelection(position);
        }
    }
}
