/*
 * For action 0, points the category's shared picker fields at the stored layout, then opens the
 * fill-colour picker; other actions do nothing.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.RelativeLayout;

/** Action 0 opens the colour picker for the preview's calendar status bar, starting from calStatusBarColor. */
final class RelativeRowClickListener implements View.OnClickListener {
    public final int action;
    final MainCategory category;
    final RelativeLayout layout;

    RelativeRowClickListener(MainCategory category, RelativeLayout layout, int action) {
        this.action = action;
        this.category = category;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            // The clicked view is ignored; showColorPicker gets the id and colour read back from
            // the fields set just before.
            category.spareIndex = layout.getId();
            category.selectedView = layout;
            category.currentKey = "relCalStatusBarBackColor";
            category.selectedColor = category.calStatusBarColor;
            MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
        }
    }
}
