/*
 * Shares the events of one day. It formats the date as a yyyyMMdd key in the app time zone, using
 * Locale.US digits, and passes it to the activity's shareEvents. Any exception is swallowed, so a
 * failure has no visible effect.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class SelectDateClickListener implements View.OnClickListener {
    final EventDialogCallbacks owner;
    final Date date;

    SelectDateClickListener(EventDialogCallbacks owner, Date date) {
        this.owner = owner;
        this.date = date;
    }

    @Override
    public final void onClick(View view) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            dateFormat.setTimeZone(General.timeZone);
            CalendarActivity.shareEvents(owner.activity, dateFormat.format(date));
        } catch (Exception e) {
        }
    }
}
