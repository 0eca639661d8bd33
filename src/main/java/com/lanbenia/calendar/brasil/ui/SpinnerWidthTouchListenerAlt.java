package com.lanbenia.calendar.brasil.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SpinnerWidthTouchListenerAlt implements View.OnTouchListener {
	final MaterialSpinner spinner;

	SpinnerWidthTouchListenerAlt(MaterialSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		MaterialSpinner spinner = this.spinner;
		// Pins the spinner to its current width and left offset, with wrap-content height (-2).
		// Returning false leaves the touch to the spinner.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(spinner.getWidth(), -2);
		params.leftMargin = spinner.getLeft();
		spinner.setLayoutParams(params);
		return false;
	}
}
