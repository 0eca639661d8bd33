/*
 * Closes the category screen's search dialog when the clicked view is tapped.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final MainCategory category;

    DismissDialogClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        category.searchDialog.dismiss();
    }
}
