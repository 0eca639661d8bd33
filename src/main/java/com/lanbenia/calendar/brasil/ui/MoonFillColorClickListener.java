/*
 * Starts a moon fill-colour edit on the shared MainCategory: the moon view's id and the view are
 * stored, currentKey becomes "mdvMoonFillColor", selectedColor is seeded from moonFillColor, and
 * the fill_color picker opens.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/** Opens a colour picker for the moon fill colour. */
final class MoonFillColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final MoonDayView moonView;

    @Override
    public final void onClick(View v) {
        this.category.spareIndex = this.moonView.getId();
        this.category.selectedView = this.moonView;
        this.category.currentKey = "mdvMoonFillColor";
        this.category.selectedColor = this.category.moonFillColor;
        MainCategory.showColorPicker(this.category, this.category.spareIndex, this.category.selectedColor, R.string.fill_color);
    }

    MoonFillColorClickListener(MainCategory mainCategory, MoonDayView mdvFlagFillColor) {
        this.category = mainCategory;
        this.moonView = mdvFlagFillColor;
    }
}
