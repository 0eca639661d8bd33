/*
 * Opens the color picker for the calendar line color swatch. It first records on the category
 * screen the swatch's view id, the view itself, the key string and the current line color, and
 * then passes that id and color with the line color title.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.ImageView;

final class LineColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ImageView view;

    LineColorClickListener(MainCategory category, ImageView view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        int viewId = target.getId();
        MainCategory category = this.category;
        category.spareIndex = viewId;
        category.selectedView = target;
        category.currentKey = "ivCalLineColor";
        category.selectedColor = category.calLineColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.line_color);
    }
}
