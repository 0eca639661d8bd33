/*
 * When the drawer opens, marks the fragment's settings as shown, sets the on icon, updates the
 * activity's buttons and refreshes the calendar with false; no month list is reloaded here.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.ImageView;

final class SettingsOnCallback implements hollowsoft.slidingdrawer.OnDrawerOpenListener {
    final CalendarActivity activity;
    final ImageView icon;

    SettingsOnCallback(CalendarActivity activity1, ImageView imageview) {
    	activity = activity1;
    	icon = imageview;
    }

    @Override
    public final void onDrawerOpened() {
    	activity.calendarFragment.setSettingsShown(true);
        icon.setImageResource(R.drawable.settings_on_icon);
        activity.updateButtons();
        activity.calendarFragment.refreshCalendar(false);
    }
}
