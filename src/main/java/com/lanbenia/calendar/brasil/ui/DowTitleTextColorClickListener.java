/*
 * Records on MainCategory which view, preference key and starting colour are being edited before
 * the picker opens with the text colour title, so those shared fields describe the swatch tapped
 * last.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.LinearLayout;

/** Opens the colour picker for the preview's llDOWTitleTextColor, starting from dowTitleTextColor. */
final class DowTitleTextColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final LinearLayout view;

    DowTitleTextColorClickListener(MainCategory category, LinearLayout view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The view's id is both kept in spareIndex and passed as the picker's id argument.
        category.spareIndex = view.getId();
        category.selectedView = view;
        category.currentKey = "llDOWTitleTextColor";
        category.selectedColor = category.dowTitleTextColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.text_color);
    }
}
