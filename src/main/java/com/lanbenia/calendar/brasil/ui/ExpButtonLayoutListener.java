/*
 * After each global layout pass, copies the button's on-screen visible rectangle into
 * visibleBounds, so those bounds follow any later layout change.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.ViewTreeObserver;

final class ExpButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ExpButton button;
    ExpButtonLayoutListener(ExpButton expbutton) {
        super();
        button = expbutton;
    }

    @Override
    public final void onGlobalLayout() {
        button.getGlobalVisibleRect(button.visibleRect);
        button.visibleBounds.set(button.visibleRect.left, button.visibleRect.top, button.visibleRect.right, button.visibleRect.bottom);
    }
}
