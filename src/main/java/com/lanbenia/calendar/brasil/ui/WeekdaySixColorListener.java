/*
 * Opens the fill-colour picker for the sixth weekday label, storing its id, view, colour and the
 * key tvDOW6 on the owner. The colour is dowColors at the label's Integer tag minus one, so a tag
 * of 6 reads index 5.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class WeekdaySixColorListener implements android.view.View.OnClickListener {
  final MainCategory category;

  WeekdaySixColorListener(MainCategory main_category) {
    super();
    category = main_category;
  }

    @Override
    public final void onClick(View view) {
      category.spareIndex = category.dowView6.getId();
      category.selectedView = category.dowView6;
      category.selectedColor = category.dowColors[(Integer) category.dowView6.getTag() - 1];
      category.currentKey = "tvDOW6";
      MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
