/*
 * Selects dowView3 for color editing and records the key tvDOW3 before the color picker opens. Its
 * tag, a 1-based integer, picks its current color from dowColors, so tag 1 reads index 0.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class WeekdayThreeColorListener implements View.OnClickListener {
  final MainCategory category;

  WeekdayThreeColorListener(final MainCategory category) {this.category = category;}

  @Override public final void onClick(View view) {
    category.spareIndex = category.dowView3.getId();
    category.selectedView = category.dowView3;
    category.selectedColor =
        category.dowColors[(int) category.dowView3.getTag() - 1];
    category.currentKey = "tvDOW3";
    MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
  }
}
