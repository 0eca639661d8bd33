/*
 * Serves two uses, chosen by action: pointing MainCategory's shared colour-picker state at a
 * header TextView and opening the text-colour picker, or closing a dialog.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Action 0 opens the colour picker for the preview's header text (target a TextView). Any other
 * action dismisses the target as a dialog.
 */
final class HeaderColorOrDismissListener implements View.OnClickListener {
    public final int action;
    final MainCategory category;
    /**
     * Typed as KeyEvent.Callback because both View and Dialog implement it, so one field can hold
     * either target.
     */
    final KeyEvent.Callback target;

    HeaderColorOrDismissListener(MainCategory category, KeyEvent.Callback target, int action) {
        this.action = action;
        this.category = category;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Action 0 needs a TextView target; any other target makes this cast throw
                // ClassCastException.
                TextView header = (TextView) target;
                category.spareIndex = header.getId();
                category.selectedView = header;
                category.currentKey = "tvHeader";
                category.selectedColor = category.headerTextColor;
                MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.text_color);
                break;
            default:
                // If the target is not a Dialog, the cast throws and the catch swallows the
                // exception, so the click does nothing.
                try {
                    ((Dialog) target).dismiss();
                } catch (Exception ignored) {
                }
        }
    }
}
