/*
 * Handles a tapped search result. It moves the calendar to the result's date and then closes the
 * popup if it is showing. Exceptions are dropped, so a failure before the dismiss leaves the popup
 * open.
 */
package com.lanbenia.calendar.brasil.ui;

import java.util.Date;

import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

final class SearchResultCallback implements ResultCallback {
	final RangeChangeListener outer;

	SearchResultCallback(RangeChangeListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onResult(ConsentForm result) {
		RangeChangeListener outer = this.outer;
		try {
			final Date date = result.date;

			outer.activity.calendarFragment.moveToDate(date);
			if (outer.activity.popupDialog.isShowing()) {
				outer.activity.popupDialog.dismiss();
			}
		} catch (Exception ignored) {
		}
	}
}
