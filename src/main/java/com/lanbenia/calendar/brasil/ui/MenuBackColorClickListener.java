/*
 * Points MainCategory's shared colour-picker state at the menu button, then opens the fill-colour
 * picker on it.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/** Opens the colour picker for the preview's btnMainMenuBackColor, starting from menuButtonColor. */
final class MenuBackColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton view;

    MenuBackColorClickListener(MainCategory category, ExpButton view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The view's id doubles as the picker's id; these fields are set before the picker opens
        // and replace any earlier click's target.
        category.spareIndex = view.getId();
        category.selectedView = view;
        category.currentKey = "btnMainMenuBackColor";
        category.selectedColor = category.menuButtonColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
