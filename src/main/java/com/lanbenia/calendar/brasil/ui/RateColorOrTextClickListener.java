/*
 * Handles clicks with two actions on a MainCategory screen. Action 0 treats the view as an
 * ExpButton and stores it, its id, the rate button color and the key btnMainRateBackColor in the
 * category's shared selection fields, then opens the color picker. Any other action opens the
 * search dialog for the view as a TextView, and any exception is swallowed.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

final class RateColorOrTextClickListener implements View.OnClickListener {
    public final View view;
  final MainCategory category;

  @Override public final void onClick(View p1) {
      switch (action) {
          case 0: {
              ExpButton button = (ExpButton)view;
              category.spareIndex = button.getId();
              category.selectedView = button;
              category.currentKey = "btnMainRateBackColor";
              category.selectedColor = category.rateButtonColor;
              MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
              break;
          }
          default: {
              try {
                  MainCategory.showSearchDialog(category, (TextView) view);
              } catch (Exception e) {
              }
      }
    }
  }

    public RateColorOrTextClickListener(MainCategory category, View view, int whichOne) {
      this.action = whichOne;
      this.category = category;
    this.view = view;
  }
    public final int action;
}
