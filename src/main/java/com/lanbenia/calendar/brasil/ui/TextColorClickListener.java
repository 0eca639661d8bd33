/*
 * Opens the color picker for a text label. Before that, it stores the label's id, the label view,
 * a key and the current today text color on the category.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

final class TextColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final TextView label;

    TextColorClickListener(MainCategory category, TextView label) {
        this.category = category;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        category.spareIndex = label.getId();
        category.selectedView = label;
        category.currentKey = "tvToday";
        category.selectedColor = category.todayTextColor;
        // The fields are set before this call, so they already hold this label's values when the
        // picker opens.
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
