/*
 * On a click, asks the fragment's date listener to load events for the displayed month and year,
 * doing nothing when no listener is set or callbacks are disabled.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class PanelClickListener implements View.OnClickListener {
    final CalendarFragment fragment;

    PanelClickListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.dateListener == null || !this.fragment.callbackEnabled) {
            return;
        }
        this.fragment.dateListener.loadMonthEvents(this.fragment.displayMonth, this.fragment.displayYear);
    }
}
