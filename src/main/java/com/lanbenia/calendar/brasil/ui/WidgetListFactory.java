/*
 * Feeds a home-screen collection widget with the coming week's events: onCreate and
 * onDataSetChanged rebuild the list from General's shared settings, and getViewAt turns each event
 * into a row. The list covers now through seven days ahead, is filtered by the saved event filter
 * and sorted with NameComparator, and gets a placeholder entry for today when it does not already
 * start on today. Each row shows the title or alternate name, an icon or a colored date label, an
 * optional status icon and a weekday header that appears only when its date differs from the row
 * before.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.calendar.ui.CalendarEvent;
import app.calendar.ui.NameComparator;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

final class WidgetListFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context;
    /**
     * Holds CalendarEvent objects; getCount and getViewAt read it, and refreshEvents clears and
     * refills it in place.
     */
    private ArrayList events = new ArrayList();

    public WidgetListFactory(Context context, Intent intent) {
        this.context = context;
        intent.getIntExtra("appWidgetId", 0);
    }

    @Override
    public int getCount() {
        return this.events.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the widget host use its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int i) {
        ((CalendarEvent) this.events.get(i)).getClass();
        ((CalendarEvent) this.events.get(i)).getClass();
        ((CalendarEvent) this.events.get(i)).getClass();
        String name = ((CalendarEvent) this.events.get(i)).getTitle().trim();
        String imagePath = ((CalendarEvent) this.events.get(i)).getIconPath().trim();
        String colorString = ((CalendarEvent) this.events.get(i)).getColor().trim();
        String status = ((CalendarEvent) this.events.get(i)).getStatus();
        String alternateName = ((CalendarEvent) this.events.get(i)).getAlternateName().trim();
        // Every row inflates widget_row_layout and gets a fill-in intent carrying its position as
        // EXTRA_ITEM, which Android merges into the collection's click template.
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.widget_row_layout);
        Bundle bundle = new Bundle();
        bundle.putInt("com.lanbenia.calendar.brasil.g01.EXTRA_ITEM", i);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        remoteViews.setOnClickFillInIntent(R.id.row_item, intent);
        if (!alternateName.isEmpty()) {
            name = alternateName;
        }
        // Only events whose type equals "T", ignoring case, show the status icon.
        boolean showStatus = ((CalendarEvent) this.events.get(i)).getType().compareToIgnoreCase("T") == 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        simpleDateFormat.setTimeZone(General.timeZone);
        Calendar instance = Calendar.getInstance(General.timeZone);
        String currentYear = simpleDateFormat.format(instance.getTime()).substring(0, 4);
        // Keys longer than eight characters keep only their first eight, the date part.
        String date = ((CalendarEvent) this.events.get(i)).getKey().trim();
        if (date.length() > 8) {
            date = date.substring(0, 8).trim();
        }
        // A four-character date has no year and is taken as in the current year
        String fullDate = date.length() == 4 ? currentYear + date : date;
        // A key that does not parse leaves the row with its click intent but no text set, and the
        // exception is only logged.
        try {
            Date parsedDate = simpleDateFormat.parse(fullDate);
            // The label is the weekday from pattern "E", a comma, then the default-locale medium
            // date from getDateInstance(2), both in General.timeZone.
            DateFormat dateInstance = DateFormat.getDateInstance(2, Locale.getDefault());
            dateInstance.setTimeZone(General.timeZone);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("E", Locale.getDefault());
            simpleDateFormat2.setTimeZone(General.timeZone);
            instance.setTime(parsedDate);
            String dateText = simpleDateFormat2.format(parsedDate) + ", " + General.formatDate(parsedDate, dateInstance);
            if (imagePath.length() == 0) {
                remoteViews.setViewVisibility(R.id.tv_eventdatetime, 0);
                remoteViews.setViewVisibility(R.id.icon_coverimage, 4);
                // color stays 0 when the string is empty or unparsable; the contrast text color is
                // then chosen against the cal_event_item_bgcolor resource.
                int color = 0;
                if (colorString.length() > 0) {
                    color = General.parseColorString(colorString);
                    if (color == 0) {
                        remoteViews.setInt(R.id.tv_eventdatetime, "setBackgroundColor", 0);
                    } else {
                        remoteViews.setInt(R.id.tv_eventdatetime, "setBackgroundColor", color);
                    }
                } else {
                    remoteViews.setInt(R.id.tv_eventdatetime, "setBackgroundColor", 0);
                }
                remoteViews.setTextColor(R.id.tv_eventdatetime, General.contrastTextColor(color == 0 ? this.context.getResources().getColor(R.color.cal_event_item_bgcolor) : color));
            } else {
                remoteViews.setViewVisibility(R.id.icon_coverimage, 0);
                Bitmap bitmap = null;
                // The icon is read from app assets by its path; a missing or unreadable asset
                // leaves bitmap null, and the stream is closed either way.
                try (InputStream asset = this.context.getAssets().open(imagePath)) {
                    bitmap = BitmapFactory.decodeStream(asset);
                } catch (IOException ignored) {
                }
                remoteViews.setImageViewBitmap(R.id.icon_coverimage, bitmap);
                remoteViews.setViewVisibility(R.id.tv_eventdatetime, 0);
                // With an icon, the label background follows the same color rule, but the text
                // color is left unchanged.
                if (colorString.length() > 0) {
                    int color = General.parseColorString(colorString);
                    if (color == 0) {
                        remoteViews.setInt(R.id.tv_eventdatetime, "setBackgroundColor", 0);
                    } else {
                        remoteViews.setInt(R.id.tv_eventdatetime, "setBackgroundColor", color);
                    }
                } else {
                    remoteViews.setInt(R.id.tv_eventdatetime, "setBackgroundColor", 0);
                }
            }
            if (showStatus) {
                remoteViews.setViewVisibility(R.id.icon_lifestatus, 0);
                remoteViews.setInt(R.id.icon_lifestatus, "setBackgroundResource", General.getStatusIconRes(this.context, status));
            } else {
                remoteViews.setViewVisibility(R.id.icon_lifestatus, 8);
            }
            // The icon strip is removed entirely only when there is neither an icon nor a status
            // icon.
            if (imagePath.length() == 0 && !showStatus) {
                remoteViews.setViewVisibility(R.id.layout_icons, 8);
            } else {
                remoteViews.setViewVisibility(R.id.layout_icons, 0);
            }
            remoteViews.setTextViewText(R.id.tv_eventname, name);
            remoteViews.setViewVisibility(R.id.tv_weekday, 0);
            // The previous row's key is normalized the same way: cut to eight characters, or
            // prefixed with the current year when it has four.
            int previousIndex = i - 1;
            if (i > 0) {
                String previousDate = ((CalendarEvent) this.events.get(previousIndex)).getKey().trim();
                if (previousDate.length() > 8) {
                    previousDate = previousDate.substring(0, 8).trim();
                } else if (previousDate.length() == 4) {
                    previousDate = currentYear + previousDate;
                }
                // The weekday header is only shown for the first event of a day
                if (fullDate.compareToIgnoreCase(previousDate) == 0) {
                    remoteViews.setViewVisibility(R.id.tv_weekday, 8);
                } else {
                    remoteViews.setViewVisibility(R.id.tv_weekday, 0);
                }
            } else {
                remoteViews.setViewVisibility(R.id.tv_weekday, 0);
            }
            remoteViews.setTextViewText(R.id.tv_weekday, dateText);
            // getStatusIndex turns the status into an index into entryStatusDisplays, whose entry
            // becomes the status view's text.
            remoteViews.setTextViewText(R.id.icon_lifestatus, General.entryStatusDisplays[General.getStatusIndex(status)]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return remoteViews;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change when the list is rebuilt.
        return false;
    }

    /**
     * Asks General for events from now until seven days later, Calendar field 5 being
     * Calendar.DATE, using the saved SETTINGS_FILTER_EVENT value or the default filter.
     */
    private static ArrayList loadEvents() {
        Date time = Calendar.getInstance(General.timeZone).getTime();
        Calendar instance = Calendar.getInstance(General.timeZone);
        instance.setTime(time);
        instance.add(5, 7);
        return General.getEventsInRange(General.appContext, time, instance.getTime(), General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilter()), "SETB");
    }

    private void refreshEvents() {
        try {
            // These calls fill General's static state that loadEvents and getViewAt read, so they
            // must run before the list is rebuilt.
            General.loadDefaultValues(this.context);
            General.filterEventKeys = this.context.getResources().getStringArray(R.array.Filter_Event_Key_Value);
            General.initPreferences(this.context);
            General.initLookupData(this.context);
            General.calendarType = General.getCalendarTypeSetting();
            Date time = Calendar.getInstance(General.timeZone).getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            simpleDateFormat.setTimeZone(General.timeZone);
            String today = simpleDateFormat.format(time);
            this.events.clear();
            this.events.addAll(loadEvents());
            Collections.sort(this.events, new NameComparator());
            // The placeholder is keyed with today's yyyyMMdd string and titled with
            // General.noEventsText.
            CalendarEvent calendarEvent = new CalendarEvent(today, General.noEventsText);
            if (this.events.size() > 0) {
                String firstDate = ((CalendarEvent) this.events.get(0)).getKey();
                if (firstDate.length() > 8) {
                    firstDate = firstDate.substring(0, 8).trim();
                }
                // When the earliest event is already on today the placeholder is left out;
                // otherwise it is added and the re-sort places it by NameComparator order.
                if (firstDate.compareToIgnoreCase(today) == 0) {
                    return;
                }
                this.events.add(calendarEvent);
                Collections.sort(this.events, new NameComparator());
                return;
            }
            this.events.add(calendarEvent);
            Collections.sort(this.events, new NameComparator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        refreshEvents();
    }

    @Override
    public void onDataSetChanged() {
        refreshEvents();
    }

    @Override
    public void onDestroy() {
        this.events.clear();
    }
}
