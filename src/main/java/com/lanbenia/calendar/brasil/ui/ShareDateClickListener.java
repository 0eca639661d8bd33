package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/**
 * The share icon of an event row: shares, as text, the entries of the row's day. The key is cut
 * to its yyyyMMdd part; a four-character MMdd key (a yearly event) gets the given year in front.
 */
final class ShareDateClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final String dateKey;
    final String year;
    final String text;

    ShareDateClickListener(EventAdapter adapter, String dateKey, String year, String text) {
        this.adapter = adapter;
        this.dateKey = dateKey;
        this.year = year;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        String day = dateKey.trim();
        if (day.length() > 8) {
            day = day.substring(0, 8);
        } else if (day.length() == 4) {
            day = year + day;
        }
        CalendarActivity.shareEvents((CalendarActivity) adapter.context, day);
    }
}
