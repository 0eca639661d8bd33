/*
 * Pairs an ExpButton with a ViewGroup in a BlurCallback that declares no methods of its own.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.ViewGroup;

final class ButtonGroupHolder implements callbacks.BlurCallback {
    final ExpButton button;
    final ViewGroup group;

    ButtonGroupHolder(ExpButton button, ViewGroup group) {
        this.button = button;
        this.group = group;
    }
}
