/*
 * A click handler that writes the target view, its id, its key and its starting colour into the
 * category's shared picker fields, then opens the text-colour picker with them.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

/** Opens the colour picker for the preview's tvContent, starting from contentTextColor. */
final class SecondaryTextClickListener implements View.OnClickListener {
    final MainCategory category;
    final TextView view;

    SecondaryTextClickListener(MainCategory category, TextView view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Uses the stored view, not the clicked one v.
        category.spareIndex = view.getId();
        category.selectedView = view;
        category.currentKey = "tvContent";
        category.selectedColor = category.contentTextColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.text_color);
    }
}
