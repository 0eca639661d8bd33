package com.lanbenia.calendar.brasil.ui;

import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;

import app.calendar.ui.TimeZoneAdapter;

/** Time-zone search: each query rebinds the result list to the zones whose text contains it. */
final class TimeZoneQueryListener implements SearchView.OnQueryTextListener {
    final MainCategory category;
    final ArrayList timeZones;
    final ListView resultList;

    TimeZoneQueryListener(MainCategory category, ArrayList timeZones, ListView resultList) {
        this.category = category;
        this.timeZones = timeZones;
        this.resultList = resultList;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // An empty query gives the whole list (TimeZoneAdapter treats it as no filter).
        resultList.setAdapter(new TimeZoneAdapter(category, timeZones, newText));
        resultList.invalidate();
        return false;
    }
}
