/*
 * Chooses how to store an event from unit and repeatMode: unit 0 and repeat mode 0 hand the dates
 * to General.addEntries, while repeat mode 1 writes count occurrences itself. The dates, name,
 * colour and key being edited come from the activity behind views.callbacks, and the note and
 * end-of-month box from views. In the repeat loops each occurrence's key is taken from a per-day
 * counter read from General.prefs, and the entry and the advanced counter go into one editor that
 * is committed once. A DataLoadRunnable is posted to the UI thread at the end on every path.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Saves an event, or its repeats, to SharedPreferences on a worker thread, then notifies the UI
 * thread.
 */
final class EventEditorHolder implements Runnable {
    /**
     * Source of the note field, the end-of-month box and, through callbacks.activity, the dates
     * and texts being saved.
     */
    final AddEventClickListener views;
    /**
     * 0 one day, 1 days, 2 weeks, 3 months, 4 years, as the switches below read it.
     */
    final int unit;
    /**
     * How many units lie between occurrences; multiplied by 7 for weeks.
     */
    final int interval;
    final String entryType;
    final String entryStatus;
    /**
     * 0 saves the minDate..maxDate span; 1 writes count occurrences.
     */
    final int repeatMode;
    /**
     * Number of occurrences written in repeat mode 1; zero writes none, though the counters are
     * still bumped and an empty commit runs.
     */
    final int count;

    @Override
    public final void run() {
        // This editor is used only to remove the key being edited.
        SharedPreferences.Editor editor = General.prefs.edit();
        Calendar.getInstance(General.timeZone);
        int dayStep = 0;
        // When editing, the old entry key is removed and committed before any new entry is
        // written.
        if (views.callbacks.activity.editDescription.length() > 0) {
            editor.remove(views.callbacks.activity.editDescription);
            editor.commit();
        }
        // The note is trimmed here and again before the repeat loops, so surrounding spaces never
        // reach the stored value.
        String note = views.noteField.getText().toString().trim();
        // Passed to addEntries on the first two paths; in repeat mode 1 it decides month-end
        // handling for units 3 and 4.
        boolean isChecked = views.endOfMonthBox.isChecked();
        // Unit 0 saves one day: minDate is both start and end.
        switch (unit) {
            case 0:
                General.addEntries(views.callbacks.activity.minDate, views.callbacks.activity.minDate, unit, interval,
                        isChecked, views.callbacks.activity.editName, note,
                        views.callbacks.activity.editColor, entryType, entryStatus);
                break;
            default:
                // Mode 0 saves the minDate..maxDate span. Mode 1 writes count occurrences here.
                // Any other mode saves nothing, but the UI is still notified.
                switch (repeatMode) {
                    case 0:
                        General.addEntries(views.callbacks.activity.minDate, views.callbacks.activity.maxDate, unit,
                                interval, isChecked, views.callbacks.activity.editName,
                                note, views.callbacks.activity.editColor, entryType, entryStatus);
                        break;
                    case 1:
                        Date minDate = views.callbacks.activity.minDate;
                        String editName = views.callbacks.activity.editName;
                        String editColor = views.callbacks.activity.editColor;

                        Calendar calendar = Calendar.getInstance(General.timeZone);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        simpleDateFormat.setTimeZone(General.timeZone);
                        // Called once with the first date's yyyyMMdd key, before any occurrence is
                        // written.
                        General.bumpEntryCounters(simpleDateFormat.format(minDate));
                        SharedPreferences.Editor edit = General.prefs.edit();
                        // One timestamp is shared by every occurrence of this save.
                        String timestamp = Long.valueOf(System.currentTimeMillis()).toString();
                        // Name, note and colour are trimmed once and reused for every occurrence.
                        String trimmedName = editName.trim();
                        String trimmedNote = note.trim();
                        String trimmedColor = editColor.trim();
                        calendar.setTime(minDate);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Normalises the start to 00:00:01 on its own day, so every generated date
                        // carries that time.
                        calendar.set(year, month, day, 0, 0, 1);
                        Date time = calendar.getTime();
                        // Day step: unit 1 is interval days, unit 2 is interval weeks (interval 2
                        // gives 14). Units 3 and 4 step by months and years instead.
                        switch (unit) {
                            case 0:
                                dayStep = 1;
                                break;
                            case 1:
                                dayStep = interval;
                                break;
                            case 2:
                                dayStep = interval * 7;
                                break;
                            default:
                                break;
                        }
                        int repeatCount = count;
                        String type = entryType;
                        String status = entryStatus;
                        switch (unit) {
                            case 3:
                                calendar.setTime(time);
                                // Each pass writes the occurrence at the calendar's current date,
                                // then moves the calendar to the next one.
                                for (int index = 0; index < repeatCount; index++) {
                                    Date entryDate = calendar.getTime();
                                    String dayKey = simpleDateFormat.format(entryDate);
                                    // The yyyyMMdd key holds the next free index for that day,
                                    // starting at "1". The entry goes under that index, then the
                                    // counter advances.
                                    int entryIndex = Integer.valueOf(General.prefs.getString(dayKey, "1")).intValue();
                                    String entryKey = General.buildEntryKey(entryDate, entryIndex);
                                    // Stored value is name|note|color|timestamp|type|status.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(trimmedName);
                                    sb.append("|");
                                    sb.append(trimmedNote);
                                    sb.append("|");
                                    sb.append(trimmedColor);
                                    sb.append("|");
                                    sb.append(timestamp);
                                    sb.append("|");
                                    sb.append(type);
                                    sb.append("|");
                                    sb.append(status);
                                    edit.putString(entryKey, sb.toString());
                                    edit.putString(dayKey, String.valueOf(entryIndex + 1));
                                    // add pins the day to the new month's last day when that month
                                    // is shorter, so 31 Jan becomes 29 Feb; the saved day value is
                                    // what brings 31 back later.
                                    calendar.add(Calendar.MONTH, interval);
                                    // A shorter month either clamps to its last day or is skipped
                                    int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                    // Checked: the day is clamped to the month's last day, and the
                                    // original day returns in longer months (31 Jan, 29 Feb, 31
                                    // Mar). Unchecked: too-short months are skipped without using
                                    // up the count (31 Jan, 31 Mar, 31 May).
                                    if (isChecked) {
                                        if (actualMaximum < day) {
                                            calendar.set(Calendar.DAY_OF_MONTH, actualMaximum);
                                        } else {
                                            calendar.set(Calendar.DAY_OF_MONTH, day);
                                        }
                                    } else if (actualMaximum < day) {
                                        // Each skip adds interval months from the clamped date.
                                        // Example: day 31, interval 2: Jul, then Sep (30 days),
                                        // skipped to Nov (30 days), skipped to Jan.
                                        while (actualMaximum < day) {
                                            calendar.add(Calendar.MONTH, interval);
                                            actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                        }
                                        calendar.set(Calendar.DAY_OF_MONTH, day);
                                    } else {
                                        calendar.set(Calendar.DAY_OF_MONTH, day);
                                    }
                                }
                                break;
                            case 4:
                                calendar.setTime(time);
                                // Same as the month loop, but each step is interval years, which
                                // only changes the month length for 29 February.
                                for (int index = 0; index < repeatCount; index++) {
                                    Date entryDate = calendar.getTime();
                                    String dayKey = simpleDateFormat.format(entryDate);
                                    int entryIndex = Integer.valueOf(General.prefs.getString(dayKey, "1")).intValue();
                                    String entryKey = General.buildEntryKey(entryDate, entryIndex);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(trimmedName);
                                    sb.append("|");
                                    sb.append(trimmedNote);
                                    sb.append("|");
                                    sb.append(trimmedColor);
                                    sb.append("|");
                                    sb.append(timestamp);
                                    sb.append("|");
                                    sb.append(type);
                                    sb.append("|");
                                    sb.append(status);
                                    edit.putString(entryKey, sb.toString());
                                    edit.putString(dayKey, String.valueOf(entryIndex + 1));
                                    // add pins 29 Feb to 28 Feb in a common year; the checks below
                                    // decide whether to keep it or skip on.
                                    calendar.add(Calendar.YEAR, interval);
                                    // A shorter month either clamps to its last day or is skipped
                                    int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                    // Checked: 29 Feb 2024 repeats on 28 Feb 2025. Unchecked with
                                    // interval 1: years are skipped until February has 29 days
                                    // again, so the next date is 29 Feb 2028.
                                    if (isChecked) {
                                        if (actualMaximum < day) {
                                            calendar.set(Calendar.DAY_OF_MONTH, actualMaximum);
                                        } else {
                                            calendar.set(Calendar.DAY_OF_MONTH, day);
                                        }
                                    } else if (actualMaximum < day) {
                                        while (actualMaximum < day) {
                                            calendar.add(Calendar.YEAR, interval);
                                            actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                        }
                                        calendar.set(Calendar.DAY_OF_MONTH, day);
                                    } else {
                                        calendar.set(Calendar.DAY_OF_MONTH, day);
                                    }
                                }
                                break;
                            default:
                                // Units 1 and 2 step by dayStep days.
                                calendar.setTime(time);
                                for (int index = 0; index < repeatCount; index++) {
                                    Date entryDate = calendar.getTime();
                                    String dayKey = simpleDateFormat.format(entryDate);
                                    int entryIndex = Integer.valueOf(General.prefs.getString(dayKey, "1")).intValue();
                                    String entryKey = General.buildEntryKey(entryDate, entryIndex);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(trimmedName);
                                    sb.append("|");
                                    sb.append(trimmedNote);
                                    sb.append("|");
                                    sb.append(trimmedColor);
                                    sb.append("|");
                                    sb.append(timestamp);
                                    sb.append("|");
                                    sb.append(type);
                                    sb.append("|");
                                    sb.append(status);
                                    edit.putString(entryKey, sb.toString());
                                    edit.putString(dayKey, String.valueOf(entryIndex + 1));
                                    // Adding days keeps the 00:00:01 wall-clock time across
                                    // daylight saving changes and crosses year ends. Example:
                                    // start 3 Mar, unit 2, interval 2, count 3 gives 3 Mar, 17 Mar
                                    // and 31 Mar.
                                    calendar.add(Calendar.DAY_OF_YEAR, dayStep);
                                }
                                break;
                        }
                        // All occurrences are committed together in one write.
                        edit.commit();
                        break;
                }
        }
        // Posted last, after every commit in this method has returned, on every unit and mode.
        views.callbacks.activity.runOnUiThread(new DataLoadRunnable(this));
    }

    /**
     * Every value is captured when the runnable is built, so later changes in the UI do not alter
     * a save already started.
     */
    EventEditorHolder(AddEventClickListener views, int unit, int interval, String entryType, String entryStatus, int repeatMode, int count) {
        this.views = views;
        this.unit = unit;
        this.interval = interval;
        this.entryType = entryType;
        this.entryStatus = entryStatus;
        this.repeatMode = repeatMode;
        this.count = count;
    }
}
