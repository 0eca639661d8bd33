/*
 * Saves one new entry for each date picked in the form. Title, type, status and dates come from
 * the NoteInputClickListener's views, and the icon name and colour come from the CalendarActivity
 * in params.target. Each entry is a pipe-joined string stored in General.prefs under a key from
 * General.buildEntryKey, and a per-day counter supplies the slot number. Whatever the outcome, the
 * run ends by posting DismissDialogsRunnable to the UI thread to close the dialogs.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Persists all event entries on a background thread. */
final class SaveEventsRunnable implements Runnable {
    final NoteInputClickListener params;

    @Override
    public final void run() {
        String eventTitle = ((EditText) this.params.viewA).getText().toString().trim();
        ArrayList<Date> dateList = new ArrayList<>();
        // Spinner positions index straight into General.entryTypeValues and entryStatusValues, so
        // their orders must match.
        String eventType = General.entryTypeValues[((MaterialSpinner) this.params.viewB).getSelectedIndex()];
        String eventStatus = General.entryStatusValues[((MaterialSpinner) this.params.label).getSelectedIndex()];
        // With no selected dates nothing is written; only the dialogs are dismissed.
        if (((DatePickerView) this.params.viewC).getSelectedDates().size() > 0) {
            for (int i = 0; i < ((DatePickerView) this.params.viewC).getSelectedDates().size(); i++) {
                dateList.add((Date) ((DatePickerView) this.params.viewC).getSelectedDates().get(i));
            }
            String strTmpEventImage = ((CalendarActivity) this.params.target).editName;
            String strTmpEventColor = ((CalendarActivity) this.params.target).editColor;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
            formatter.setTimeZone(General.timeZone);
            String dayDate = "";
            if (dateList.size() > 0) {
                dayDate = formatter.format((Date) dateList.get(0));
            }
            General.bumpEntryCounters(dayDate);
            SharedPreferences.Editor editor = General.prefs.edit();
            // One millisecond timestamp serves as the uid for every entry saved in this run.
            String uid = Long.valueOf(System.currentTimeMillis()).toString();
            strTmpEventImage = strTmpEventImage.trim();
            strTmpEventColor = strTmpEventColor.trim();
            try {
                for (int i2 = 0; i2 < dateList.size(); i2++) {
                    Date date = (Date) dateList.get(i2);
                    dayDate = formatter.format(date);
                    // The day's counter defaults to "1" and names the slot, then is stored one
                    // higher: a day holding "3" gets buildEntryKey(date, 3) and its counter
                    // becomes "4". A non-numeric value throws, is caught below and skips the
                    // commit.
                    int numberEvents = Integer.valueOf(General.prefs.getString(dayDate, "1")).intValue();
                    String key = General.buildEntryKey(date, numberEvents);
                    // Stored form: icon|title|colour|uid|type|status.
                    StringBuilder sb = new StringBuilder();
                    sb.append(strTmpEventImage);
                    sb.append("|");
                    sb.append(eventTitle.trim());
                    sb.append("|");
                    sb.append(strTmpEventColor);
                    sb.append("|");
                    sb.append(uid);
                    sb.append("|");
                    sb.append(eventType);
                    sb.append("|");
                    sb.append(eventStatus);
                    editor.putString(key, sb.toString());
                    editor.putString(dayDate, String.valueOf(numberEvents + 1));
                }
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((CalendarActivity) this.params.target).startDate = (Date) dateList.get(0);
            ((CalendarActivity) this.params.target).updateButtons();
            // Badge and widgets are refreshed after the save attempt.
            General.refreshBadgeCount((CalendarActivity) this.params.target);
            General.refreshWidgets((CalendarActivity) this.params.target);
        }
        ((CalendarActivity) this.params.target).runOnUiThread(new DismissDialogsRunnable(this));
    }

    SaveEventsRunnable(NoteInputClickListener eventsViewController) {
        this.params = eventsViewController;
    }
}
