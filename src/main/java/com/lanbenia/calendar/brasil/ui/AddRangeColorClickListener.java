/*
 * Opens the color picker for the add-range color swatch. Before that, it records on the activity
 * which view, view id and color kind the picked color belongs to.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class AddRangeColorClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    AddRangeColorClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pendingTarget = activity.ivDateClear.getId();
        activity.colorTarget = activity.ivDateClear;
        activity.pendingColorKind = "ivColorAddRange";
        // A nonzero parse of the stored edit color seeds the picker with that color. An empty or
        // unparsable value starts the picker from the hex form of -1 instead.
        if (General.parseColorString(activity.editColor) != 0) {
            CalendarActivity.showColorPicker(activity, activity.pendingTarget, activity.editColor);
        } else {
            CalendarActivity.showColorPicker(activity, activity.pendingTarget, General.toHexColor(-1));
        }
    }
}
