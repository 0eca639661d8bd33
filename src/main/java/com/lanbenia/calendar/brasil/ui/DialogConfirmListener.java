package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Action 1: confirms "clear custom events": removes every saved entry, refreshes the home lists,
 * the badge and the widgets, closes.
 */
final class DialogConfirmListener implements View.OnClickListener {
    public final int action;
    final MainCategory category;
    final Dialog dialog;

    DialogConfirmListener(MainCategory category, Dialog dialog, int action) {
        this.action = action;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (action == 1) {
            General.removeDateKeys();
            category.refreshEventLists();
            General.refreshBadgeCount(category);
            General.refreshWidgets(category);
        }
        dialog.dismiss();
    }
}
