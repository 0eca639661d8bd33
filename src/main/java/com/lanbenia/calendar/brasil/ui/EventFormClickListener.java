/*
 * Turns the clipboard text of the dialog's activity into entries on the stored date, then rebuilds
 * the activity's event list for that date. Only dialog and date feed onClick. The other views are
 * held so that the EventEditCallback built around this listener can reach the form. Entries are
 * added before the reload, so the pasted ones appear in the new list.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Date;

/**
 * The paste button of the day dialog: saves the entries held in the clipboard on the dialog's day
 * (records split on General.SHARP_S, fields on General.THORN, read as the day menu's paste reads
 * them: icon, text, colour, type), then reloads the day's list. It also holds the entry form's
 * views for EventEditCallback, which fills the form when a row of the reloaded list is tapped.
 */
final class EventFormClickListener implements View.OnClickListener {
    final EventDialogCallbacks dialog;
    final Date date;
    /**
     * These form views are kept only for EventEditCallback; onClick itself never touches them.
     */
    final EditText editText;
    final MaterialSpinner spinnerFirst;
    final MaterialSpinner spinnerSecond;
    final MaterialSpinner spinnerThird;
    final MaterialSpinner spinnerFourth;
    final RelativeLayout layoutFirst;
    final LinearLayout layoutSecond;
    final LinearLayout layoutThird;
    final RelativeLayout layoutFourth;
    final CheckBox checkBox;
    final RelativeLayout layoutFifth;
    final RelativeLayout layoutSixth;
    final RelativeLayout layoutSeventh;
    final RelativeLayout layoutEighth;
    final TextView titleView;
    final ImageView imageFirst;
    final ImageView imageSecond;

    EventFormClickListener(EventDialogCallbacks dialog, Date date, EditText editText, MaterialSpinner spinnerFirst,
                           MaterialSpinner spinnerSecond, MaterialSpinner spinnerThird, MaterialSpinner spinnerFourth,
                           RelativeLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
                           RelativeLayout layoutFourth, CheckBox checkBox, RelativeLayout layoutFifth,
                           RelativeLayout layoutSixth, RelativeLayout layoutSeventh, RelativeLayout layoutEighth,
                           TextView titleView, ImageView imageFirst, ImageView imageSecond) {
        this.dialog = dialog;
        this.date = date;
        this.editText = editText;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.spinnerFourth = spinnerFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.checkBox = checkBox;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.titleView = titleView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    @Override
    public final void onClick(View view) {
        CalendarActivity activity = dialog.activity;
        String clipboard = activity.getClipboardText();
        // An empty clipboard adds nothing but still falls through to the reload below.
        if (clipboard.length() > 0) {
            // Each record becomes one entry; String.split treats both SHARP_S and THORN as regular
            // expressions.
            for (String record : clipboard.split(General.SHARP_S)) {
                String[] fields = record.split(General.THORN);
                String image = "";
                // With a single field, the whole record is the text, and icon, colour and type all
                // stay empty.
                String text = fields[0];
                String color = "";
                String type = "";
                if (fields.length > 1) {
                    image = fields[0];
                    text = fields[1];
                    color = fields.length > 2 ? fields[2] : "";
                    // Example: a record of two fields gives icon fields[0], text fields[1], an
                    // empty colour and type entryTypeValues[0]; a fourth field replaces that type.
                    type = fields.length > 3 ? fields[3] : General.entryTypeValues[0];
                    // an icon that is not among the assets is dropped
                    try {
                        // Opening the asset only tests that it exists and closes it at once; any
                        // failure keeps the entry but drops its icon.
                        activity.getAssets().open(image).close();
                    } catch (Exception e) {
                        image = "";
                    }
                }
                // Start and end are both the dialog's day; the remaining arguments are the same
                // fixed values for every pasted entry.
                General.addEntries(date, date, 0, 1, true, image, text, color, type, "");
            }
        }
        activity.startDate = date;
        // The list is re-queried through the activity's current filter before the adapter is
        // built, so the adapter sees the new entries.
        activity.events = General.getFilteredEvents(activity, date, activity.eventFilter);
        // Passing this lets a tapped row reach the form views stored here.
        activity.eventAdapter = new EventAdapter(activity, activity.events, false, new EventEditCallback(this));
        activity.eventRecycler.setAdapter(activity.eventAdapter);
        activity.listController.attachTo(activity.eventRecycler, activity.eventAdapter, activity.events);
        activity.eventRecycler.invalidate();
        // The badge count, widgets and buttons are refreshed after the data change so they reflect
        // the pasted entries.
        General.refreshBadgeCount(activity);
        General.refreshWidgets(activity);
        activity.updateButtons();
    }
}
