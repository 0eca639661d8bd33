/*
 * Shows on each home-screen widget of a subclass how many days remain until its fixed month and
 * day, redrawn whenever the system calls onUpdate. onUpdate takes today's date at midnight in
 * General.timeZone (or the device zone when that is null), passes it to daysUntil, and writes the
 * same count, label text and tap action into every widget id it receives.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The countdown widgets: the days left until a day of the year (0 on the day itself), counted in
 * General.timeZone; a tap opens Splash.
 */
abstract class CountdownWidget extends AppWidgetProvider {
    /**
     * Set once by a subclass through the constructor; the layout must hold the views cd_days,
     * cd_label and cd_root, month is 0-based as in Calendar, and labelId is a string resource.
     */
    private final int layoutId;
    private final int labelId;
    private final int month;
    private final int dayOfMonth;

    CountdownWidget(int layoutId, int labelId, int month, int dayOfMonth) {
        this.layoutId = layoutId;
        this.labelId = labelId;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Puts the target on today's year with today's time of day, and moves it to next year once
     * this year's date has passed. Example: today 26 Dec, target 25 Dec, so next year's 25 Dec,
     * 364 or 365 days ahead; a target equal to today is not before it and gives 0.
     */
    static int daysUntil(Calendar today, int month, int dayOfMonth) {
        Calendar target = (Calendar) today.clone();
        target.set(today.get(Calendar.YEAR), month, dayOfMonth);
        if (target.before(today)) {
            target.add(Calendar.YEAR, 1);
        }
        // Rounded, so that a daylight saving change on the way does not cost a day.
        return Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / 86400000f);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Calendar today = Calendar.getInstance(General.timeZone == null ? TimeZone.getDefault() : General.timeZone);
        // Moves today to midnight, so the difference in daysUntil is a whole number of days apart
        // from a daylight saving shift.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        String days = String.valueOf(daysUntil(today, month, dayOfMonth));
        // One intent with request code 0 is built once and shared by every widget in this update.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, Splash.class), PendingIntent.FLAG_IMMUTABLE);
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
            remoteViews.setTextViewText(R.id.cd_days, days);
            remoteViews.setTextViewText(R.id.cd_label, context.getString(labelId));
            remoteViews.setOnClickPendingIntent(R.id.cd_root, open);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }
}
