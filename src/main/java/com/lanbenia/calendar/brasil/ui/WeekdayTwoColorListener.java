/*
 * Selects dowView2 for color editing and records the key tvDOW2 before the color picker opens. Its
 * tag, a 1-based integer, picks the current color from dowColors, so tag 2 reads index 1.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class WeekdayTwoColorListener implements View.OnClickListener {
  final MainCategory category;

  WeekdayTwoColorListener(final MainCategory category) {this.category = category;}

  @Override public final void onClick(View view) {
    category.spareIndex = category.dowView2.getId();
    category.selectedView = category.dowView2;
    category.selectedColor =
        category.dowColors[(int) category.dowView2.getTag() - 1];
    category.currentKey = "tvDOW2";
    MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
  }
}
