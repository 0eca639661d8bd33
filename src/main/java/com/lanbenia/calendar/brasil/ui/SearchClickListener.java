/*
 * Forwards a click to the fragment's dateListener as onSearchClicked. The listener is read at
 * click time, and nothing happens while it is null.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final CalendarFragment owner;

    SearchClickListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.dateListener != null) {
            owner.dateListener.onSearchClicked();
        }
    }
}
