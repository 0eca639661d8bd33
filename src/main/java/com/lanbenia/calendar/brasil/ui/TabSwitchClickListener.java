/*
 * Switches to the second of four panels. On click it shows layoutSecond, hides the other three as
 * INVISIBLE so they keep their space, and removes the activity's first, share and export buttons.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class TabSwitchClickListener implements View.OnClickListener {
	final RelativeLayout layoutFirst;
	final RelativeLayout layoutSecond;
	final RelativeLayout layoutThird;
	final RelativeLayout layoutFourth;
	final EventDialogCallbacks owner;

	TabSwitchClickListener(EventDialogCallbacks owner, RelativeLayout layoutFirst,
						   RelativeLayout layoutSecond, RelativeLayout layoutThird, RelativeLayout layoutFourth) {
		this.owner = owner;
		this.layoutFirst = layoutFirst;
		this.layoutSecond = layoutSecond;
		this.layoutThird = layoutThird;
		this.layoutFourth = layoutFourth;
	}

	@Override
	public final void onClick(View view) {
		this.layoutFirst.setVisibility(View.INVISIBLE);
		this.layoutSecond.setVisibility(View.VISIBLE);
		this.layoutThird.setVisibility(View.INVISIBLE);
		this.layoutFourth.setVisibility(View.INVISIBLE);
		// These buttons use GONE rather than INVISIBLE, so they give up their space;
		// EventDetailsCallback hides the same three.
		this.owner.activity.btnFirst.setVisibility(View.GONE);
		this.owner.activity.btnShare.setVisibility(View.GONE);
		this.owner.activity.btnExport.setVisibility(View.GONE);
	}
}
