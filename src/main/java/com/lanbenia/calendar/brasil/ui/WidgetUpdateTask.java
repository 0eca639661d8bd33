/*
 * Refreshes every instance of the two-day widget off the main thread: it rebuilds General's shared
 * state, has WidgetViewTwoDays load its items, then for each widget id builds a RemoteViews with
 * the first date item, the weekday text and the first event with its time, and pushes it. It
 * returns an empty string on success and on failure the exception message, or an empty string when
 * there is none; onPostExecute ignores the result.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RemoteViews;

final class WidgetUpdateTask extends AsyncTask<String, Void, String> {
    final WidgetViewTwoDays widget;

    WidgetUpdateTask(WidgetViewTwoDays widgetViewTwoDays) {
        this.widget = widgetViewTwoDays;
    }

    @Override // android.os.AsyncTask
    protected final String doInBackground(String[] params) {
        WidgetViewTwoDays widgetViewTwoDays = this.widget;
        String message = "";
        try {
            General.loadDefaultValues(General.appContext);
            General.filterEventKeys = General.appContext.getResources().getStringArray(R.array.Filter_Event_Key_Value);
            General.initPreferences(General.appContext);
            General.initLookupData(General.appContext);
            General.calendarType = General.getCalendarTypeSetting();
            // loadItems must run before the loop, which reads index 0 of dateItems and eventItems;
            // an empty list throws on the first widget, so no widget is updated and the catch
            // below takes over.
            WidgetViewTwoDays.loadItems(widgetViewTwoDays);
            ComponentName componentName = new ComponentName(General.appContext, widgetViewTwoDays.getClass());
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(General.appContext);
            // Ids come from the manager for this provider's component, so only widgets of this
            // class are updated.
            for (int widgetId : appWidgetManager.getAppWidgetIds(componentName)) {
                RemoteViews remoteViews = new RemoteViews(General.appContext.getPackageName(), widgetViewTwoDays.layoutId);
                remoteViews.setTextViewText(R.id.tvDateDay, ((WidgetItem) widgetViewTwoDays.dateItems.get(0)).getTitle());
                remoteViews.setTextViewText(R.id.tvDeyOfWeek, WidgetViewTwoDays.getDayOfWeekText(widgetViewTwoDays));
                String title = ((WidgetItem) widgetViewTwoDays.eventItems.get(0)).getTitle();
                remoteViews.setTextViewText(R.id.tvEventItem1, title);
                remoteViews.setTextViewText(R.id.tvEventTime1, WidgetViewTwoDays.getEventTime(widgetViewTwoDays, title));
                // Tapping the row opens Splash.
                Intent intent = new Intent(General.appContext, Splash.class);
                // Request code 0 with the same intent means all widgets share one PendingIntent.
                remoteViews.setOnClickPendingIntent(R.id.row_item, PendingIntent.getActivity(General.appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE));
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getMessage() != null) {
                message = e.getMessage();
            }
            return message;
        }
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(String str) {
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
    }

    @Override // android.os.AsyncTask
    protected final void onProgressUpdate(Void[] voidArr) {
    }
}
