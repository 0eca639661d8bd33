/*
 * Points MainCategory's shared colour-picker state at the filter button, then opens the
 * fill-colour picker on it.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/** Opens the colour picker for the preview's btnMainFilterBackColor, starting from filterButtonColor. */
final class FilterBackColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton view;

    FilterBackColorClickListener(MainCategory category, ExpButton view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // These four fields are overwritten on every click, so only the latest click's target is
        // kept when the picker opens.
        category.spareIndex = view.getId();
        category.selectedView = view;
        category.currentKey = "btnMainFilterBackColor";
        category.selectedColor = category.filterButtonColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
