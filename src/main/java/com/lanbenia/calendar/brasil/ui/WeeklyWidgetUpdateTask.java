/*
 * Rebuilds every placed weekly widget off the UI thread. For each id it makes a RemoteViews whose
 * list is filled by WidgetServiceWeekly, tells the manager the list data changed, sets a click
 * template that opens Splash, and pushes the views. It returns an empty string or the error
 * message, which is then ignored.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.RemoteViews;

final class WeeklyWidgetUpdateTask extends AsyncTask<Object, Object, Object> {
    final WidgetProviderWeekly widget;

    WeeklyWidgetUpdateTask(WidgetProviderWeekly widget) {
        super();
        this.widget = widget;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String res = "";
        try
        {
            ComponentName widgetComponent = new ComponentName(General.appContext, widget.getClass());
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(General.appContext);
            int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
            for (int widgetId : widgetIds)
            {
                RemoteViews remoteViews = new RemoteViews(General.appContext.getPackageName(), R.layout.widget_weekly);
                Intent intentService = new Intent(General.appContext, WidgetServiceWeekly.class);
                intentService.putExtra("appWidgetId", widgetId);
                // Putting the intent's own URI in its data makes each widget's service intent
                // distinct, since Intent equality ignores extras.
                intentService.setData(Uri.parse(intentService.toUri(Intent.URI_INTENT_SCHEME)));
                remoteViews.setRemoteAdapter(R.id.widgetList, intentService);
                // Receives the whole id array, not just widgetId, on every pass.
                widgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.widgetList);

                Intent mainIntent = new Intent(General.appContext, Splash.class);
                // Request code 0 and the same intent on each pass, so all widgets share one
                // PendingIntent that opens Splash.
                PendingIntent pendingIntent = PendingIntent.getActivity(General.appContext, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setPendingIntentTemplate(R.id.widgetList, pendingIntent);
                widgetManager.updateAppWidget(widgetId, remoteViews);
            }
        } catch(Exception err){
            err.printStackTrace();
            // A null message becomes the text "null".
            res = String.valueOf(err.getMessage());
        }
        return res;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
    }

    @Override
    protected void onPreExecute() {
    }


    @Override
    protected void onPostExecute(Object result) {
    }
}
