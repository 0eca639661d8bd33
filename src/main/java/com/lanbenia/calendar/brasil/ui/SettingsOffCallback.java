/*
 * When the drawer closes, marks the fragment's settings as hidden, reloads the month list with the
 * key SETB, swaps the icon to its off image and refreshes the calendar with false.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.ImageView;

final class SettingsOffCallback implements hollowsoft.slidingdrawer.OnDrawerCloseListener {
	final CalendarActivity activity;
    final ImageView icon;
    
    SettingsOffCallback(CalendarActivity activity1, ImageView imageview) {
      activity = activity1;
      icon = imageview;
    }

    @Override
    public final void onDrawerClosed() {
    	CalendarActivity calendaractivity = activity;
    	calendaractivity.calendarFragment.setSettingsShown(false);
    	CalendarActivity.loadMonthList(calendaractivity, "SETB");
    	icon.setImageResource(R.drawable.settings_off_icon);
    	calendaractivity.calendarFragment.refreshCalendar(false);
    }
}
