/*
 * Opens the fill-colour picker for the search icon: the icon's id and view, the key
 * ivSearchTextColor and the current searchIconColor are stored on the owner, then the id and
 * colour are passed to showColorPicker.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.ImageView;

final class SearchColorClickListener implements android.view.View.OnClickListener {
	final MainCategory category;
    final ImageView icon;

    SearchColorClickListener(MainCategory main_category, ImageView view) {
      super();
      category = main_category;
      icon = view;
    }

    @Override
    public final void onClick(View view) {
      	category.spareIndex = icon.getId();
      	category.selectedView = icon;
      	category.currentKey = "ivSearchTextColor";
      	category.selectedColor = category.searchIconColor;
      	MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
