/*
 * Opens the colour picker for the drawer-handle icon when clicked. It records the icon's id, the
 * view, the key "ivDrawerHandleTextColor" and the current drawerIconColor on the MainCategory,
 * then hands the same id and colour to showColorPicker.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.ImageView;

final class DrawerHandleColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ImageView icon;

    DrawerHandleColorClickListener(MainCategory category, ImageView icon) {
        this.category = category;
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        View iv = this.icon;
        int id = iv.getId();
        category.spareIndex = id;
        category.selectedView = iv;
        category.currentKey = "ivDrawerHandleTextColor";
        category.selectedColor = category.drawerIconColor;
        MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
