package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
    final CalendarFragment owner;

    ActionClickListener2(CalendarFragment owner) {
        this.owner = owner;
    }

    /**
     * The click does nothing while the fragment has no action handler set.
     */
    @Override
    public final void onClick(View v) {
        CalendarFragment owner = this.owner;
        if (owner.dateListener != null) {
            owner.dateListener.onSearchClicked();
        }
    }
}
