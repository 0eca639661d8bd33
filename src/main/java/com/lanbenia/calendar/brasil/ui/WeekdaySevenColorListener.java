/*
 * Opens the fill-colour picker for the seventh weekday label, storing its id, view, colour and the
 * key tvDOW7 on the owner. The colour is dowColors at the label's Integer tag minus one, so a tag
 * of 7 reads index 6.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class WeekdaySevenColorListener implements android.view.View.OnClickListener {
  final MainCategory category;

  WeekdaySevenColorListener(MainCategory main_category) {
    super();
    category = main_category;
  }

    @Override
    public final void onClick(View view) {
      category.spareIndex = category.dowView7.getId();
      category.selectedView = category.dowView7;
      category.selectedColor = category.dowColors[(Integer) category.dowView7.getTag() - 1];
      category.currentKey = "tvDOW7";
      MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }
}
