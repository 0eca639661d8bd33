/*
 * Serves two click handlers, chosen by mode. Mode 0 forwards a share request to a
 * CalendarFragment's dateListener; any other value opens the colour picker for a MainCategory's
 * first day-of-week cell under the key "tvDOW1".
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    final Object holder;

    @Override
    public final void onClick(View v) {
        // holder's type must match the mode, or the cast in the chosen branch throws
        // ClassCastException.
        switch (mode) {
            case 0:
                CalendarFragment fragment = (CalendarFragment) holder;
                if (fragment.dateListener != null) {
                    fragment.dateListener.onShareClicked();
                }
                break;
            default:
                MainCategory category = (MainCategory) holder;
                int id = category.dowView1.getId();
                category.spareIndex = id;
                category.selectedView = category.dowView1;
                // the view's tag holds a 1-based index into the day colors
                int dow = ((Integer) category.dowView1.getTag()).intValue();
                // With a tag of 3 the picker starts from dowColors[2]; a tag of 0 or one past the
                // array's length throws.
                category.selectedColor = category.dowColors[dow - 1];
                category.currentKey = "tvDOW1";
                MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
                break;
        }
    }

    public ModeClickListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }
}
