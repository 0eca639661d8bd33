/*
 * A click handler that points the category's shared picker fields at the stored button under its
 * key and starting colour, then opens the fill-colour picker with them.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/** Opens the colour picker for the preview's btnMainThemeBackColor, starting from themeButtonColor. */
final class ThemeBackColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton view;

    ThemeBackColorClickListener(MainCategory category, ExpButton view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The stored button is used; the clicked view v is ignored.
        category.spareIndex = view.getId();
        category.selectedView = view;
        category.currentKey = "btnMainThemeBackColor";
        category.selectedColor = category.themeButtonColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
