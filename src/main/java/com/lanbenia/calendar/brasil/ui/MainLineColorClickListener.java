/*
 * Starts a line-colour edit on the shared MainCategory: it stores the image view's id and the
 * view, sets currentKey to "ivMainLineColor", seeds selectedColor from mainLineColor, and opens
 * the picker titled with R.string.line_color.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.ImageView;

/** Opens a colour picker for the line colour of the main page. */
final class MainLineColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ImageView colorView;

    @Override
    public final void onClick(View v) {
        this.category.spareIndex = this.colorView.getId();
        this.category.selectedView = this.colorView;
        this.category.currentKey = "ivMainLineColor";
        this.category.selectedColor = this.category.mainLineColor;
        MainCategory.showColorPicker(this.category, this.category.spareIndex, this.category.selectedColor, R.string.line_color);
    }

    MainLineColorClickListener(MainCategory mainCategory, ImageView currentIV) {
        this.category = mainCategory;
        this.colorView = currentIV;
    }
}
