package com.lanbenia.calendar.brasil.ui;

import android.view.View;

/**
 * The add button of the calendar screen: opens the add-event form.
 */
final class AddFormClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    AddFormClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarActivity.showEditDialog(activity);
    }
}
