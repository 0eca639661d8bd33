package com.lanbenia.calendar.brasil.ui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.calendar.ui.CalendarEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Widget with today's date and the first entry of today and tomorrow. WidgetUpdateTask fills it
 * from the lists that loadItems builds.
 */
public class WidgetViewTwoDays extends AppWidgetProvider {
    final int layoutId = R.layout.widget_two_days;
    // Today and tomorrow: day number, weekday name.
    final List dateItems = new ArrayList();
    // The entries of today, then tomorrow: name, date; a "no events" item when there is none.
    final List eventItems = new ArrayList();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new WidgetUpdateTask(this).execute("");
    }

    /**
     * Rebuilds both lists in General.timeZone, with the saved category filter or the default one.
     * General must be loaded first (WidgetUpdateTask does it).
     */
    static void loadItems(WidgetViewTwoDays widget) {
        widget.dateItems.clear();
        widget.eventItems.clear();
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        dayFormat.setTimeZone(General.timeZone);
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        weekdayFormat.setTimeZone(General.timeZone);
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        dateFormat.setTimeZone(General.timeZone);
        String filter = General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilter());
        Calendar day = Calendar.getInstance(General.timeZone);
        for (int i = 0; i < 2; i++) {
            Date date = day.getTime();
            widget.dateItems.add(new WidgetItem(dayFormat.format(date), weekdayFormat.format(date)));
            for (CalendarEvent event : General.getFilteredEvents(General.appContext, date, filter)) {
                String name = event.getAlternateName().isEmpty() ? event.getTitle() : event.getAlternateName();
                widget.eventItems.add(new WidgetItem(name, General.formatDate(date, dateFormat)));
            }
            day.add(Calendar.DATE, 1);
        }
        if (widget.eventItems.isEmpty()) {
            widget.eventItems.add(new WidgetItem(General.noEventsText, ""));
        }
    }

    static String getDayOfWeekText(WidgetViewTwoDays widget) {
        return ((WidgetItem) widget.dateItems.get(0)).getDescription();
    }

    /** The date of the first entry with that name, or "" when there is none. */
    static String getEventTime(WidgetViewTwoDays widget, String title) {
        for (Object item : widget.eventItems) {
            if (((WidgetItem) item).getTitle().equals(title)) {
                return ((WidgetItem) item).getDescription();
            }
        }
        return "";
    }
}
