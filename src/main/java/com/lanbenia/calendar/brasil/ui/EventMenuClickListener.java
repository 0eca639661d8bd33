/*
 * Acts on the item chosen from a popup menu: copy the held entries to the clipboard as delimited
 * text, delete the entries on the date, paste clipboard records back as entries on the date, or
 * share the held text. Each branch reaches the activity through DialogCallbacks and returns early
 * on any exception. Delete and paste go on to a widget refresh after the switch, while copy, share
 * and unknown ids return before it. Every path returns true, so the menu treats the click as
 * handled.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.ClipData;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.calendar.ui.CalendarEvent;

import java.util.ArrayList;
import java.util.Date;

final class EventMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final EventDialogCallbacks DialogCallbacks;
    /**
     * Raw list that the copy branch casts element by element to CalendarEvent; an element of
     * another type throws, and the copy then ends with nothing written.
     */
    final ArrayList entries;
    /**
     * Passed unchanged to CalendarActivity.shareEvents by the share item.
     */
    final String text;
    /**
     * Day that the delete and paste items act on; paste also stores it as the activity's start
     * date.
     */
    final Date date;
    EventMenuClickListener(EventDialogCallbacks dialogcallbacks, ArrayList e, Date d, String s) {
        super();
        DialogCallbacks = dialogcallbacks;
        entries = e; date = d; text = s;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem) {
        ArrayList arraylist = entries;
        int i;
        try {
            i = menuitem.getItemId();
        } catch (Exception exception) {
            return true;
        }
        // Starts empty so the first record is stored without a leading SHARP_S.
        String copied = "";
        Date date1 = date;
        CalendarActivity calendaractivity;
        switch (i) {
            default:
                return true;

            // Copies the entries as text. Each record holds image, title, colour, type and status.
            // The list is walked from last to first, so entries A, B are copied as "B",
            // entrySeparator, "A".
            case 2131296427: 
                int j;
                try {
                    // one line per entry, fields joined by the field separator
                    for (int k = arraylist.size() - 1; k >= 0; k--) {
                        CalendarEvent event = (CalendarEvent) arraylist.get(k);
                        String record = event.getIconPath() + General.THORN + event.getTitle()
                                + General.THORN + event.getColor() + General.THORN
                                + event.getType() + General.THORN + event.getStatus();
                        if (copied.length() == 0) {
                            copied = record;
                        } else {
                            copied = copied + General.SHARP_S + record;
                        }
                    }
                    // Read inside the same try, so a failure here also leaves the clipboard
                    // untouched.
                    j = DialogCallbacks.activity.sdkVersion;
                } catch (Exception exception2) {
                    return true;
                }
                calendaractivity = DialogCallbacks.activity;
                try {
                    // API levels below 11 only offer the plain text clipboard
                    if (j < 11) {
                        calendaractivity.legacyClipboard.setText(copied);
                    } else {
                        calendaractivity.clipData = ClipData.newPlainText(General.packageName, copied);
                        calendaractivity.clipboardManager.setPrimaryClip(calendaractivity.clipData);
                    }
                    // Shown only after the clipboard write succeeded.
                    com.sdsmdg.tastytoast.TastyToast.makeText(calendaractivity, calendaractivity.getResources().getString(R.string.item_copied_to_clipboard), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 1);
                } catch (Exception exception9) {
                    return true;
                }
                return true;

            // Passes the date to General.deleteEntriesOnDate, then redraws the calendar and the
            // badge; any failure returns before the widget refresh that follows the switch.
            case 2131296454: 
                try {
                    calendaractivity = DialogCallbacks.activity;
                    General.deleteEntriesOnDate(date1);
                    calendaractivity.calendarFragment.refreshCalendar(true);
                    General.refreshBadgeCount(calendaractivity);
                } catch (Exception exception8) {
                    return true;
                }
                break;

            // Pastes text in the copy format: records are split on SHARP_S and fields on THORN,
            // and each record becomes one new entry on the date. String.split reads both
            // separators as regular expressions.
            case 2131296703: 
                calendaractivity = DialogCallbacks.activity;
                try {
                    String clipboard = calendaractivity.getClipboardText();
                    // An empty clipboard adds nothing and also skips the widget refresh.
                    if (clipboard.length() <= 0) {
                        return true;
                    }
                    String[] records = clipboard.split(General.SHARP_S);
                    for (int k = 0; k < records.length; k++) {
                        String[] fields = records[k].split(General.THORN);
                        String image;
                        String type;
                        String text;
                        String color;
                        // A record with one field is taken as a bare title. With more fields, the
                        // order is image, title, optional colour and optional type. The type
                        // defaults to the first entryTypeValues. Fields past the fourth are
                        // ignored.
                        if (fields.length > 1) {
                            image = fields[0];
                            text = fields[1];
                            type = General.entryTypeValues[0];
                            color = fields.length > 2 ? fields[2] : "";
                            if (fields.length > 3) {
                                type = fields[3];
                            }
                            // drop the image name when no such asset exists
                            try {
                                calendaractivity.getResources().getAssets().open(image).close();
                            } catch (Exception exception4) {
                                image = "";
                            }
                        } else {
                            text = fields[0];
                            image = "";
                            color = "";
                            type = "";
                        }
                        // Example: a five-field record made by the copy item pastes its first four
                        // fields as image, title, colour and type and drops the status; start and
                        // end are both the menu's date.
                        General.addEntries(date, date, 0, 1, true, image, text, color, type, "");
                    }
                    // Moves the activity to the pasted day before the calendar is redrawn.
                    calendaractivity.startDate = date;
                    calendaractivity.calendarFragment.refreshCalendar(true);
                    General.refreshBadgeCount(calendaractivity);
                } catch (Exception exception) {
                    return true;
                }
                break;

            // Sharing returns directly, so widgets are not refreshed.
            case 2131296800: 
                try {
                    CalendarActivity.shareEvents(DialogCallbacks.activity, text);
                } catch (Exception exception1) {
                    return true;
                }
                return true;
        }
        // Reached only after a delete or a paste of non-empty clipboard text; a failure here is
        // ignored and the click still counts as handled.
        try {
            General.refreshWidgets(DialogCallbacks.activity);
        } catch (Exception exception1) {
        }
        return true;
    }
}
