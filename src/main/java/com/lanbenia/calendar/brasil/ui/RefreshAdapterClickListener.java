/*
 * Reloads the category items and replaces the category list's adapter with a new EventListAdapter
 * over them, then redraws the list.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class RefreshAdapterClickListener implements View.OnClickListener {
    final MainCategory category;

    RefreshAdapterClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        MainCategory category = this.category;
        // Loading must come first so that the new adapter wraps the freshly loaded categoryItems.
        MainCategory.loadCategories(category);
        EventListAdapter adapter = new EventListAdapter(category, category.categoryItems);
        category.categoryAdapter = adapter;
        category.categoryList.setAdapter(adapter);
        category.categoryList.invalidate();
    }
}
