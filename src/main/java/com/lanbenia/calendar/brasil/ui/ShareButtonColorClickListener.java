/*
 * Stores the held share button, its id, the current share button color and the key
 * btnMainShareBackColor in the category's selection fields, then opens the color picker. The
 * clicked view parameter is replaced by the held button.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class ShareButtonColorClickListener implements View.OnClickListener {
    final ExpButton button;
  final MainCategory category;

  ShareButtonColorClickListener(
      final MainCategory category,
      final ExpButton button) {this.category = category;this.button=button;}

  @Override public final void onClick(View view) {
    view=button;
    category.spareIndex = view.getId();
    category.selectedView = view;
    category.currentKey = "btnMainShareBackColor";
    category.selectedColor = category.shareButtonColor;
    MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
  }
}
