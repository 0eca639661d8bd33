/*
 * Filters the icon grid as the user types: every text change is handled as a submit, which builds
 * an AssetImageAdapter for the query, stores its asset paths on the activity and swaps it into the
 * grid.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.GridView;
import android.widget.SearchView;

import app.calendar.ui.AssetImageAdapter;

final class IconQueryListener implements SearchView.OnQueryTextListener {
    final GridView gridView;
    final EventDialogCallbacks owner;

    IconQueryListener(EventDialogCallbacks calendarScreen, GridView gridView) {
        this.owner = calendarScreen;
        this.gridView = gridView;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        AssetImageAdapter assetImageAdapter = new AssetImageAdapter(this.owner.activity, this.owner.activity.iconList, s);
        this.owner.activity.colorNames = assetImageAdapter.getAssetPaths();
        this.gridView.setAdapter(assetImageAdapter);
        this.gridView.invalidate();
        // Returning false lets the SearchView run its own default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return onQueryTextSubmit(s);
    }
}
