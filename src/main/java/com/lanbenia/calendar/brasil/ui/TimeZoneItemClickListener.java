package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.calendar.ui.TimeZoneInfo;

/**
 * Time-zone search: the picked zone becomes the settings dialog's zone (saved by its Save button),
 * its line shows "(offset) city", and the search dialog closes.
 */
final class TimeZoneItemClickListener implements AdapterView.OnItemClickListener {
    final MainCategory category;
    final ListView resultList;
    final TextView label;

    TimeZoneItemClickListener(MainCategory category, ListView resultList, TextView label) {
        this.category = category;
        this.resultList = resultList;
        this.label = label;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TimeZoneInfo timeZoneInfo = (TimeZoneInfo) resultList.getAdapter().getItem(position);
        category.timeZoneId = timeZoneInfo.getTimeZoneId();
        label.setText(String.format("(%s) %s", timeZoneInfo.getOffset(), timeZoneInfo.getTitle()));
        category.searchDialog.dismiss();
    }
}
