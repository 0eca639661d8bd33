/*
 * Copies the events stored for one day to the clipboard as one delimited string. The day is
 * formatted as a yyyyMMdd key in the app time zone, and entries are loaded under that key and
 * serialized. The text goes to the clipboard through the API that matches the device's SDK level.
 * The activity's buttons are then refreshed and a toast confirms the copy.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.ClipData;
import android.view.View;

import app.calendar.ui.CalendarEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

final class CopyEventsClickListener implements View.OnClickListener {
    final EventDialogCallbacks owner;
    final Date date;

    CopyEventsClickListener(EventDialogCallbacks owner, Date date) {
        this.owner = owner;
        this.date = date;
    }

    @Override
    public final void onClick(View v) {
        // Locale.US keeps the key in ASCII digits whatever the device locale is. The app time zone
        // decides which calendar day the date falls on.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        dateFormat.setTimeZone(General.timeZone);
        String key = dateFormat.format(date);
        ArrayList<CalendarEvent> events = General.loadEntries(key, "SETB");
        // Entries are walked from last to first, so the copied text lists them in reverse load
        // order. An empty list leaves the buffer as an empty string.
        int idx = events.size() - 1;
        String buffer = "";
        // Entries are joined with General.SHARP_S, their fields with General.THORN.
        for (int i = idx; i >= 0; i--) {
            String icon = events.get(i).getIconPath();
            String title = events.get(i).getTitle();
            String color = events.get(i).getColor();
            String type = events.get(i).getType();
            String status = events.get(i).getStatus();
            StringBuilder sb;
            // The first entry written starts the buffer without a leading separator. Each later
            // entry is prefixed with the entry separator.
            if (buffer.length() == 0) {
                sb = new StringBuilder(icon);
            } else {
                sb = new StringBuilder(buffer);
                sb.append(General.SHARP_S);
                sb.append(icon);
            }
            sb.append(General.THORN);
            sb.append(title);
            sb.append(General.THORN);
            sb.append(color);
            sb.append(General.THORN);
            sb.append(type);
            sb.append(General.THORN);
            sb.append(status);
            buffer = sb.toString();
        }
        CalendarActivity activity = owner.activity;
        int sdk = activity.sdkVersion;
        // Below API 11 the older text-only clipboard is used, because ClipData and setPrimaryClip
        // need API 11.
        if (sdk < 11) {
            activity.legacyClipboard.setText(buffer);
        } else {
            activity.clipData = ClipData.newPlainText(General.packageName, buffer);
            activity.clipboardManager.setPrimaryClip(activity.clipData);
        }
        activity.updateButtons();
        com.sdsmdg.tastytoast.TastyToast.makeText(activity, activity.getResources().getString(R.string.item_copied_to_clipboard), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 1);
    }
}
