package com.lanbenia.calendar.brasil.ui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * Widget with the entries of the coming seven days; WeeklyWidgetUpdateTask binds its list to
 * WidgetServiceWeekly.
 */
public class WidgetProviderWeekly extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new WeeklyWidgetUpdateTask(this).execute((Object[]) new String[]{""});
    }
}
