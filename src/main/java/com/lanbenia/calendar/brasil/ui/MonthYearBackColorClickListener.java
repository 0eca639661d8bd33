/*
 * Opens the fill color picker for the month-year title layout. On click, it records the layout's
 * id, the layout itself, the key "relMonthYearTitle" and the current back color on the category,
 * and then shows the picker with those values.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class MonthYearBackColorClickListener implements View.OnClickListener {
	final MainCategory category;
	final RelativeLayout layout;

	MonthYearBackColorClickListener(MainCategory category, RelativeLayout layout) {
		this.category = category;
		this.layout = layout;
	}

	@Override
	public final void onClick(View ignored) {
		// The clicked view is ignored, and the layout passed at construction is always the target.
		int viewId = this.layout.getId();
		this.category.spareIndex = viewId;
		this.category.selectedView = this.layout;
		this.category.currentKey = "relMonthYearTitle";
		this.category.selectedColor = this.category.monthYearBackColor;
		MainCategory.showColorPicker(this.category, this.category.spareIndex, this.category.selectedColor, R.string.fill_color);
	}
}
