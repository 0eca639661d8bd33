/*
 * Starts a calendar background colour edit: the button's id and the button go into the shared
 * MainCategory, currentKey becomes "btnMainCalBackColor", selectedColor is seeded from
 * calButtonColor, and the fill_color picker opens with those values.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/** Opens a colour picker for the main calendar background. */
final class CalBackColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton button;

    @Override
    public final void onClick(View v) {
        this.category.spareIndex = this.button.getId();
        this.category.selectedView = this.button;
        this.category.currentKey = "btnMainCalBackColor";
        this.category.selectedColor = this.category.calButtonColor;
        MainCategory.showColorPicker(this.category, this.category.spareIndex, this.category.selectedColor, R.string.fill_color);
    }

    CalBackColorClickListener(MainCategory mainCategory, ExpButton btnMainSetting) {
        this.category = mainCategory;
        this.button = btnMainSetting;
    }
}
