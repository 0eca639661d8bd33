/*
 * Closes the activity's popupDialog on any click, whatever view was clicked; popupDialog must
 * already be set.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final CalendarActivity activity;
	DismissClickListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.popupDialog.dismiss();
	}
}
