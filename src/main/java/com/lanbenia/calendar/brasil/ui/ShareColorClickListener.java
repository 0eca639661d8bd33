/*
 * Opens the fill-colour picker for the share icon: the icon's id and view, the key
 * ivShareTextColor and the current shareIconColor are stored on the owner, then the id and colour
 * go to showColorPicker.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.ImageView;

final class ShareColorClickListener implements android.view.View.OnClickListener {
	final MainCategory category;
    final ImageView view;

    ShareColorClickListener(MainCategory main_category, ImageView imageview) {
      super();
      category = main_category;
      view = imageview;
    }

    @Override
    public final void onClick(View view) {
      	// The parameter shadows the field, so this.view is the stored icon, not the clicked view.
      	category.spareIndex = this.view.getId();
      	category.selectedView = this.view;
      	category.currentKey = "ivShareTextColor";
      	category.selectedColor = category.shareIconColor;
      	MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
