/*
 * Opens the fill-colour picker for the fourth weekday label, storing its id, view, colour and the
 * key tvDOW4 on the owner. The colour is dowColors at the label's Integer tag minus one, so a tag
 * of 1 reads index 0.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class WeekdayFourColorListener implements android.view.View.OnClickListener {
	final MainCategory category;

	WeekdayFourColorListener(MainCategory main_category) {
		super();
		category = main_category;
	}

    @Override
    public final void onClick(View view) {
    	category.spareIndex = category.dowView4.getId();
    	category.selectedView = category.dowView4;
    	category.selectedColor = category.dowColors[(Integer) category.dowView4.getTag() - 1];
    	category.currentKey = "tvDOW4";
    	MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
    }

}
