/*
 * On click, selects today's date in the device's default time zone on the calendar fragment, but
 * only while a date listener is set.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

final class TimeZoneClickListener
    implements android.view.View.OnClickListener {
    final CalendarFragment owner;

    TimeZoneClickListener(CalendarFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (owner.dateListener != null) {
            owner.selectDate(DateTime.today(TimeZone.getDefault()));
        }
    }
}
