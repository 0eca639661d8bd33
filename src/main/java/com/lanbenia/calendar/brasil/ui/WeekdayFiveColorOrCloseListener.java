package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/**
 * mode 0: holder is an EventDialogCallbacks; closes its day dialog. Any other mode: holder is a
 * MainCategory; opens the colour picker for the fifth day cell (dowView5, tag 1..7).
 */
final class WeekdayFiveColorOrCloseListener implements View.OnClickListener {
    public final int mode;
    final Object holder;

    WeekdayFiveColorOrCloseListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((EventDialogCallbacks) holder).activity.popupDialog.dismiss();
                break;
            default:
                MainCategory category = (MainCategory) holder;
                category.spareIndex = category.dowView5.getId();
                category.selectedView = category.dowView5;
                category.selectedColor = category.dowColors[(Integer) category.dowView5.getTag() - 1];
                category.currentKey = "tvDOW5";
                MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
                break;
        }
    }
}
