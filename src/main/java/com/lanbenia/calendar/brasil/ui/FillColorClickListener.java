/*
 * Starts a colour edit for one category row. On the adapter's MainCategory it records the value
 * view's id and the view, a per-category key, the row's current colour and its position, then
 * opens the fill-colour picker.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

import app.calendar.ui.CategoryItem;

/** Opens the colour picker when the value view is clicked. */
final class FillColorClickListener implements View.OnClickListener {
    final EventListAdapter holder;
    final TextViewHolder views;
    final CategoryItem option;
    final int position;

    @Override
    public final void onClick(View v) {
        EventListAdapter category = this.holder;
        category.category.spareIndex = this.views.valueView.getId();
        TextView valueView = this.views.valueView;
        category.category.selectedView = valueView;
        // The key is "CATEGORY_BACKCOLOR_" plus the item key, e.g. key "7" gives
        // "CATEGORY_BACKCOLOR_7".
        category.category.currentKey = "CATEGORY_BACKCOLOR_" + this.option.key;
        category.category.selectedColor = this.option.color;
        // categoryIndex ties the picked colour back to this row position.
        category.category.categoryIndex = this.position;
        MainCategory.showColorPicker(category.category, category.category.spareIndex, category.category.selectedColor, R.string.fill_color);
    }

    FillColorClickListener(EventListAdapter colorPickerHolder, TextViewHolder categoryItem, CategoryItem pos, int categoryOption) {
        this.holder = colorPickerHolder;
        this.views = categoryItem;
        this.option = pos;
        this.position = categoryOption;
    }
}
