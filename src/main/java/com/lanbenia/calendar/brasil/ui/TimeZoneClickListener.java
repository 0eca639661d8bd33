package com.lanbenia.calendar.brasil.ui;

import android.view.View;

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
        // Selects today in the device's default time zone, but only when an options listener is
        // set.
        if (owner.optionsListener != null) {
            owner.selectDate(date.CalendarDay.today(TimeZone.getDefault()));
        }
    }
}
