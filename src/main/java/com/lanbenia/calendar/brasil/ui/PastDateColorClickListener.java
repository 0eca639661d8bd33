/*
 * Opens the color picker for the past-date fill color swatch. It first records on the category
 * screen the swatch's view id, the view itself, the key string and the current past-date color,
 * and then passes them to the picker with the fill color title.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.ImageView;

final class PastDateColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ImageView view;

    PastDateColorClickListener(MainCategory category, ImageView view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        view = this.view;
        int viewId = view.getId();
        MainCategory category = this.category;
        category.spareIndex = viewId;
        category.selectedView = view;
        category.currentKey = "ivPastDateBackColor";
        category.selectedColor = category.pastDateBackColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
