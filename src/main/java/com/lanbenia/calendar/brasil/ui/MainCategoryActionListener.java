/*
 * Handles two main-screen buttons chosen by the action code. Code 0 spins the second menu button
 * through one full turn, opens the calendar activity and applies the enter and exit animations.
 * Any other code shows a modal dialog titled for clearing custom events, whose confirm button gets
 * a DialogConfirmListener with code 1 and whose cancel button gets a DialogDismissListener.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

final class MainCategoryActionListener implements android.view.View.OnClickListener {
	public final int action;
	final MainCategory category;

	public MainCategoryActionListener(MainCategory main_category, int a) {
		super();
		action = a; category = main_category; 
	} 

    @Override
    public final void onClick(View view) {
    	MainCategory main_category;
    	switch (action) {
    		case 0:
			      category.secondMenuButton.animate().rotationBy(360F).setDuration(500L).setInterpolator(new LinearInterpolator()).start();
			      category.startActivity(new Intent().setClass(category, CalendarActivity.class));
			      category.overridePendingTransition(R.anim.enter, R.anim.exit);
   				  return;
			default:
			  			main_category = category;
			  			try {
			  				// Any failure while building or showing the dialog is swallowed, so
			  				// the click then does nothing.
			  				View view1 = View.inflate(main_category, R.layout.dialog_create_custom_events, null);
			  				Dialog dialog = new Dialog(main_category);
			  				// Feature 1 removes the title bar; it must be requested before the
			  				// content view is set.
			  				dialog.requestWindowFeature(1);
			  				// The back key cannot cancel it, so it is left through its buttons.
			  				dialog.setCancelable(false);
			  				dialog.setContentView(view1);
			  				Window window = dialog.getWindow();
			  				// -2 by -2 is wrap-content in both directions, and gravity 17 centres
			  				// the dialog; dimAmount 0.7 darkens the screen behind it.
			  				window.setLayout(-2, -2);
			  				window.setGravity(17);
			  				dialog.getWindow().getAttributes().dimAmount = 0.7F;
			  				TextView dialog_title = (TextView)dialog.findViewById(R.id.dialog_title);
			  				Button create_btn = (Button)dialog.findViewById(R.id.confirm_button);
			  				Button cancel_btn = (Button)dialog.findViewById(R.id.cancel_button);
			  				// The shared dialog layout gets its title here; the button texts come
			  				// from the layout.
			  				dialog_title.setText(R.string.clear_custom_events);
			  				create_btn.setOnClickListener(new DialogConfirmListener(main_category, dialog, 1));
			  				cancel_btn.setOnClickListener(new DialogDismissListener(dialog));
			  				dialog.show();
			  			} catch (Exception exception3) {}
			  		return;

	    }
	}
}
