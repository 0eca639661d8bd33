/*
 * Switches the event dialog into edit mode for the event delivered to onResult, using views it was
 * handed at construction. Events of type "S" are skipped. For any other event, the activity's date
 * range is pinned to the given date and its key, icon name and colour are written to the activity.
 * The title and spinners are then loaded, and the creation rows and the btnFirst, share and export
 * buttons are hidden. The icon and colour previews are rebuilt from the event's icon path and
 * colour string. Any exception is caught and ignored, so a failure part-way leaves the earlier
 * steps applied.
 */
package com.lanbenia.calendar.brasil.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import app.calendar.ui.CalendarEvent;
import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/** Fills the edit form from the selected event. */
final class EventDetailCallback implements ResultCallback {
    /**
     * Its selected index is set from the event's status, and it is shown only for type T events.
     */
    final MaterialSpinner intervalSpinner;
    final RelativeLayout fourthRow;
    final TextView colorLabel;
    final ImageView imageView;
    final RelativeLayout extraPanel;
    final RelativeLayout bottomPanelLeft;
    final RelativeLayout bottomPanelRight;
    final CheckBox alarmCheck;
    final EditText descriptionInput;
    final MaterialSpinner categorySpinner;
    /**
     * Gives access to the activity whose minDate, maxDate, editDescription, editName and editColor
     * this callback fills in.
     */
    final EventDialogCallbacks screen;
    final RelativeLayout firstRow;
    final LinearLayout secondRow;
    final RelativeLayout tintPanel;
    final MaterialSpinner subcategorySpinner;
    final ImageView imageContainer;
    /**
     * The day being edited; it becomes both ends of the activity's date range.
     */
    final Date date;
    final LinearLayout thirdRow;
    final MaterialSpinner stateSpinner;

    @Override
    public final void onResult(ConsentForm cf) {
        Date eventDate = this.date;
        MaterialSpinner secondPicker = this.intervalSpinner;
        try {
            CalendarEvent event = cf.event;
            // Type S, compared ignoring case, returns before any view or activity field changes.
            if (event.getType().compareToIgnoreCase("S") == 0) {
                return;
            }
            try {
                // Both bounds get the same date, giving a one-day range.
                this.screen.activity.minDate = eventDate;
                this.screen.activity.maxDate = eventDate;
                // The event's key, not its title, goes into editDescription; the title goes to the
                // text field.
                this.screen.activity.editDescription = event.getKey();
                this.descriptionInput.setText(event.getTitle());
                // Category and subcategory always restart at index 0; only the state and interval
                // spinners take values from the event.
                this.categorySpinner.setSelectedIndex(0);
                this.subcategorySpinner.setSelectedIndex(0);
                this.stateSpinner.setSelectedIndex(General.getTypeIndex(event.getType()));
                secondPicker.setSelectedIndex(General.getStatusIndex(event.getStatus()));
                // GONE removes the four rows and the alarm check from the layout, while tintPanel
                // and both bottom panels use INVISIBLE and keep their space.
                this.firstRow.setVisibility(View.GONE);
                this.secondRow.setVisibility(View.GONE);
                this.thirdRow.setVisibility(View.GONE);
                this.fourthRow.setVisibility(View.GONE);
                this.alarmCheck.setVisibility(View.GONE);
                this.tintPanel.setVisibility(View.INVISIBLE);
                this.extraPanel.setVisibility(View.VISIBLE);
                this.bottomPanelLeft.setVisibility(View.INVISIBLE);
                this.bottomPanelRight.setVisibility(View.INVISIBLE);
                this.screen.activity.btnFirst.setVisibility(View.GONE);
                this.screen.activity.btnShare.setVisibility(View.GONE);
                this.screen.activity.btnExport.setVisibility(View.GONE);
                // Only type T, ignoring case, shows the colour label and interval spinner; any
                // other type hides both.
                if (event.getType().compareToIgnoreCase("T") == 0) {
                    this.colorLabel.setVisibility(View.VISIBLE);
                    secondPicker.setVisibility(View.VISIBLE);
                } else {
                    this.colorLabel.setVisibility(View.GONE);
                    secondPicker.setVisibility(View.GONE);
                }
                // A loaded icon stays visible; otherwise the default icon is shown and the name cleared.
                imageLoaded:
                {
                    // An empty icon path goes straight to the default ic_tag icon without touching
                    // the assets.
                    if (event.getIconPath().length() > 0) {
                        try (InputStream stream = General.assetManager.open(event.getIconPath())) {
                            this.imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
                            this.imageContainer.setVisibility(View.VISIBLE);
                            // Case-insensitive linear search of General.iconNames; on a match
                            // editName takes the array's own spelling, e.g. path "ABC" matching
                            // entry "abc" stores "abc". With no match editName keeps whatever it
                            // held before.
                            int j = 0;
                            while (true) {
                                if (j >= General.iconNames.length) {
                                    break;
                                } else if (event.getIconPath().compareToIgnoreCase(General.iconNames[j]) == 0) {
                                    this.screen.activity.editName = General.iconNames[j];
                                    break;
                                } else {
                                    j++;
                                }
                            }
                            break imageLoaded;
                        } catch (IOException e) {
                            this.imageView.setImageResource(R.drawable.ic_tag);
                        }
                    } else {
                        this.imageView.setImageResource(R.drawable.ic_tag);
                    }
                    this.imageView.invalidate();
                    this.imageContainer.setVisibility(View.GONE);
                    this.screen.activity.editName = "";
                }
                // A parsed value of 0 takes the no-colour branch: transparent pattern,
                // blank_button background and a hidden clear button.
                int iEventColor = General.parseColorString(event.getColor());
                if (iEventColor != 0) {
                    try {
                        // The trimmed string, not the parsed int, is kept as editColor for the
                        // later save.
                        String strTmpEventColor = event.getColor().trim();
                        this.screen.activity.ivPreview.setBackgroundColor(iEventColor);
                        this.screen.activity.ivPreview.setImageBitmap(null);
                        this.screen.activity.ivColorClear.setVisibility(View.VISIBLE);
                        this.screen.activity.editColor = strTmpEventColor;
                        // Returning skips the editColor reset at the end of the method.
                        return;
                    } catch (Exception e2) {
                        this.screen.activity.ivPreview.setImageResource(R.drawable.trans_pattern);
                        // Below API 16 setBackgroundDrawable is used, since View.setBackground
                        // only exists from API 16; both branches otherwise do the same.
                        if (this.screen.activity.sdkVersion < 16) {
                            this.screen.activity.ivPreview.setBackgroundDrawable(this.screen.activity.getResources().getDrawable(R.drawable.blank_button));
                            this.screen.activity.ivPreview.invalidate();
                            this.screen.activity.ivColorClear.setVisibility(View.GONE);
                        } else {
                            this.screen.activity.ivPreview.setBackground(this.screen.activity.getResources().getDrawable(R.drawable.blank_button));
                            this.screen.activity.ivPreview.invalidate();
                            this.screen.activity.ivColorClear.setVisibility(View.GONE);
                        }
                    }
                } else if (this.screen.activity.sdkVersion < 16) {
                    this.screen.activity.ivPreview.setImageResource(R.drawable.trans_pattern);
                    this.screen.activity.ivPreview.setBackgroundDrawable(this.screen.activity.getResources().getDrawable(R.drawable.blank_button));
                    this.screen.activity.ivPreview.invalidate();
                    this.screen.activity.ivColorClear.setVisibility(View.GONE);
                } else {
                    this.screen.activity.ivPreview.setImageResource(R.drawable.trans_pattern);
                    this.screen.activity.ivPreview.setBackground(this.screen.activity.getResources().getDrawable(R.drawable.blank_button));
                    this.screen.activity.ivPreview.invalidate();
                    this.screen.activity.ivColorClear.setVisibility(View.GONE);
                }
                // Reached on every path where no colour was applied, so editColor never keeps a
                // previous value here.
                this.screen.activity.editColor = "";
            } catch (Exception e3) {
            }
        } catch (Exception e4) {
        }
    }

    /**
     * Parameter and field names differ; the assignments below decide the mapping, e.g.
     * eventStatusPicker becomes stateSpinner and eventRecurringPicker becomes intervalSpinner.
     */
    EventDetailCallback(EventDialogCallbacks recurringDialog, Date currentDate, EditText eventTitle, MaterialSpinner eventTypePicker, MaterialSpinner eventGroupPicker, MaterialSpinner eventStatusPicker, MaterialSpinner eventRecurringPicker, RelativeLayout eventTypeLayout, LinearLayout dateSelectionLayout, LinearLayout eventRecurringLayout, RelativeLayout layoutEightLayout, CheckBox addReminderCheckBox, RelativeLayout calendarResultsLayout, RelativeLayout previousCalResultsLayout, RelativeLayout eventTitleLayout, RelativeLayout dateSelectionResultsLayout, TextView eventRecurringTypePickerLabel, ImageView currentIconIV, ImageView eventImageIcon) {
        this.screen = recurringDialog;
        this.date = currentDate;
        this.descriptionInput = eventTitle;
        this.categorySpinner = eventTypePicker;
        this.subcategorySpinner = eventGroupPicker;
        this.stateSpinner = eventStatusPicker;
        this.intervalSpinner = eventRecurringPicker;
        this.firstRow = eventTypeLayout;
        this.secondRow = dateSelectionLayout;
        this.thirdRow = eventRecurringLayout;
        this.fourthRow = layoutEightLayout;
        this.alarmCheck = addReminderCheckBox;
        this.tintPanel = calendarResultsLayout;
        this.extraPanel = previousCalResultsLayout;
        this.bottomPanelLeft = eventTitleLayout;
        this.bottomPanelRight = dateSelectionResultsLayout;
        this.colorLabel = eventRecurringTypePickerLabel;
        this.imageView = currentIconIV;
        this.imageContainer = eventImageIcon;
    }
}
