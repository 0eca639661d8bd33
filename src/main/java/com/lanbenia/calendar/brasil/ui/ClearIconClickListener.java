/*
 * Handles a tap on an icon's clear button: both branches show the orange pin drawable, hide the
 * clear button and empty the activity's editName. They differ only in how that activity is reached
 * from owner.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Resets the icon and clears editName. Kind 0 expects owner to be a CalendarActivity; any other
 * kind expects an EventDialogCallbacks, or the cast throws.
 */
final class ClearIconClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 selects the default branch.
     */
    public final int kind;
    final Object owner;
    final ImageView icon;
    final ImageView clearButton;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                icon.setImageResource(R.drawable.pin_icon_orange);
                icon.invalidate();
                clearButton.setVisibility(View.GONE);
                ((CalendarActivity) owner).editName = "";
                break;

            default:
                icon.setImageResource(R.drawable.pin_icon_orange);
                icon.invalidate();
                clearButton.setVisibility(View.GONE);
                ((EventDialogCallbacks) owner).activity.editName = "";
                break;
        }
    }

    /**
     * The owner's type is not checked here; a mismatch surfaces only on click.
     */
    public ClearIconClickListener(Object outer, ImageView icon, ImageView clearButton, int kind) {
        this.kind = kind;
        this.owner = outer;
        this.icon = icon;
        this.clearButton = clearButton;
    }
}
