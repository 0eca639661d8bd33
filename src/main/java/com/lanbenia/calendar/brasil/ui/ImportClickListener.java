/*
 * On click, this sets the category's pendingAction to 2 before calling importEvents, so that value
 * is already in place when the import runs.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class ImportClickListener implements View.OnClickListener {
    final MainCategory category;

    ImportClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        category.pendingAction = 2;
        category.importEvents();
    }
}
