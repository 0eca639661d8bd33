/*
 * Filters the icon grid when the search text changes or is submitted. Each event builds a new
 * AssetImageAdapter over the activity's icon list with the query, stores its asset paths in
 * activity.colorNames and installs it on the grid. Both handlers return false, so the SearchView
 * keeps its default handling.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.GridView;
import android.widget.SearchView;

import app.calendar.ui.AssetImageAdapter;

final class QueryTextListener implements SearchView.OnQueryTextListener {
    final CalendarActivity activity;
    final GridView gridView;

    QueryTextListener(CalendarActivity activity, GridView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        CalendarActivity activity = this.activity;
        AssetImageAdapter adapter = new AssetImageAdapter(activity, activity.iconList, newText);
        // colorNames must be replaced together with the adapter, because ImageItemClickListener
        // reads it by grid position.
        activity.colorNames = adapter.getAssetPaths();
        GridView gridView = this.gridView;
        gridView.setAdapter(adapter);
        gridView.invalidate();
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        CalendarActivity activity = this.activity;
        AssetImageAdapter adapter = new AssetImageAdapter(activity, activity.iconList, query);
        activity.colorNames = adapter.getAssetPaths();
        GridView gridView = this.gridView;
        gridView.setAdapter(adapter);
        gridView.invalidate();
        return false;
    }
}
