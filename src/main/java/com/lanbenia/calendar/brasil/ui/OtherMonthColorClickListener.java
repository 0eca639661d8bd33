/*
 * Opens the color picker for a row. Before that, it stores the row's id, the row view, a key and
 * the current other-month background color on the category.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.LinearLayout;

final class OtherMonthColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final LinearLayout row;

    OtherMonthColorClickListener(MainCategory category, LinearLayout row) {
        this.category = category;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        category.spareIndex = row.getId();
        category.selectedView = row;
        // All four fields are set before showColorPicker, so they already hold this row's values
        // when the picker opens.
        category.currentKey = "llCellOtherMonthBackColor";
        category.selectedColor = category.otherMonthBackColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
