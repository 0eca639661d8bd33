/*
 * Opens the colour picker for the add-event button when clicked. It stores the button's id, the
 * view, the key "btnCalAddEventBackColor" and the current addEventButtonColor on the MainCategory,
 * then passes that same id and colour to showColorPicker.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class AddEventColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton button;

    AddEventColorClickListener(MainCategory category, ExpButton button) {
        this.category = category;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        View btn = this.button;
        int id = btn.getId();
        category.spareIndex = id;
        category.selectedView = btn;
        category.currentKey = "btnCalAddEventBackColor";
        category.selectedColor = category.addEventButtonColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
