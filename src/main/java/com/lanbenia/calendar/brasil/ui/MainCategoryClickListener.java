/*
 * Action 0 does nothing; any other action sets the owner's pendingAction to 1 and then calls
 * exportEvents, in that order.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class MainCategoryClickListener implements android.view.View.OnClickListener {
	public final int action;
	final MainCategory category;

	public MainCategoryClickListener(MainCategory main_category, int a) {
		super();
		action = a; category = main_category; 
	} 

    @Override
    public final void onClick(View view) {
    	switch (action) {
    		case 0:
					return;
			default:
					category.pendingAction = 1;
					category.exportEvents();
					return;
		}
	}
}
