/*
 * Supplies the swipe actions for a calendar list row: two ActionTab buttons, one to delete and one
 * to delete the series, each with its own fixed color and its own listener built around this
 * callback.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.Color;

import app.calendar.ui.ActionTab;
import app.calendar.ui.SwipeActionCallback;

import java.util.ArrayList;

final class DeleteMenuBuilder extends SwipeActionCallback {
    final CalendarActivity activity;

    DeleteMenuBuilder(CalendarActivity calendarActivity, Context context) {
        super(context);
        this.activity = calendarActivity;
    }

    @Override // app.calendar.ui.SwipeActionCallback
    public final void initButtons(ArrayList arrayList) {
        CalendarActivity calendarActivity = this.activity;
        // Tabs are appended in this order, single delete first, then series delete.
        arrayList.add(new ActionTab(calendarActivity.getResources().getString(R.string.delete), Color.parseColor("#FF3C30"), new ProgressDismissListener(this)));
        arrayList.add(new ActionTab(calendarActivity.getResources().getString(R.string.delete_series), Color.parseColor("#FF9502"), new ProgressTickListener(this)));
    }
}
