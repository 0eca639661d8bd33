/*
 * Opens the color picker for the event's preview image: it records the preview view and its id as
 * the pick target on the activity, marks the kind as "ivColor", then starts the picker from the
 * current edit color.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class ColorPickerClickListener implements View.OnClickListener {
    final EventDialogCallbacks owner;

    ColorPickerClickListener(EventDialogCallbacks calendarScreen) {
        this.owner = calendarScreen;
    }

    @Override
    public final void onClick(View view) {
        String color;
        int target;
        EventDialogCallbacks calendarScreen = this.owner;
        CalendarActivity activity = calendarScreen.activity;
        activity.pendingTarget = activity.ivPreview.getId();
        CalendarActivity current = calendarScreen.activity;
        current.colorTarget = current.ivPreview;
        current.pendingColorKind = "ivColor";
        // parseColorString returning 0 counts as no usable color, so the picker starts from
        // General.toHexColor(-1) instead.
        if (General.parseColorString(current.editColor) != 0) {
            target = current.pendingTarget;
            color = current.editColor;
        } else {
            target = current.pendingTarget;
            color = General.toHexColor(-1);
        }
        CalendarActivity.showColorPicker(current, target, color);
    }
}
