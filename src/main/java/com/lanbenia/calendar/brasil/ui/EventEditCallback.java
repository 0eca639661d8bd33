/*
 * Fills the event dialog's edit form from the delivered event, doing the same work as
 * EventDetailCallback. Unlike that class, it reads every view, the spinners and the date from an
 * EventFormClickListener instead of holding them. Type "S" events are ignored. Otherwise the
 * activity's date range, key, icon name and colour fields are set, the form rows and share/export
 * buttons are hidden, and the icon and colour previews are rebuilt. All exceptions are caught
 * silently, so a failure stops the fill wherever it happened.
 */
package com.lanbenia.calendar.brasil.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import app.calendar.ui.CalendarEvent;
import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/** Fills the edit form from the selected event. */
final class EventEditCallback implements ResultCallback {
    /**
     * Every view, the date and the dialog come from here and are read when onResult runs, not when
     * this callback is built.
     */
    final EventFormClickListener holder;

    EventEditCallback(EventFormClickListener workerThread) {
        this.holder = workerThread;
    }

    @Override
    public final void onResult(ConsentForm cf) {
        Date startDate = this.holder.date;
        MaterialSpinner eventRecurringPicker = this.holder.spinnerFourth;
        try {
            CalendarEvent calendarEvent = cf.event;
            // Type S, ignoring case, leaves the form and the activity unchanged.
            if (calendarEvent.getType().compareToIgnoreCase("S") == 0) {
                return;
            }
            try {
                // The same date on both bounds makes the range a single day.
                this.holder.dialog.activity.minDate = startDate;
                this.holder.dialog.activity.maxDate = startDate;
                // The key goes to editDescription while the title fills the text field.
                this.holder.dialog.activity.editDescription = calendarEvent.getKey();
                this.holder.editText.setText(calendarEvent.getTitle());
                String[] recurring = this.holder.dialog.activity.getResources().getStringArray(R.array.event_interval);
                // The first two spinners reset to index 0; the third and the recurring picker take
                // the event's type and status.
                this.holder.spinnerFirst.setSelectedIndex(0);
                this.holder.spinnerSecond.setSelectedIndex(0);
                this.holder.spinnerThird.setSelectedIndex(General.getTypeIndex(calendarEvent.getType()));
                eventRecurringPicker.setSelectedIndex(General.getStatusIndex(calendarEvent.getStatus()));
                // Layouts one to four and the check box are GONE and free their space; the fifth,
                // seventh and eighth are INVISIBLE and keep it, while the sixth is made VISIBLE.
                this.holder.layoutFirst.setVisibility(View.GONE);
                this.holder.layoutSecond.setVisibility(View.GONE);
                this.holder.layoutThird.setVisibility(View.GONE);
                this.holder.layoutFourth.setVisibility(View.GONE);
                this.holder.checkBox.setVisibility(View.GONE);
                this.holder.layoutFifth.setVisibility(View.INVISIBLE);
                this.holder.layoutSixth.setVisibility(View.VISIBLE);
                this.holder.layoutSeventh.setVisibility(View.INVISIBLE);
                this.holder.layoutEighth.setVisibility(View.INVISIBLE);
                this.holder.dialog.activity.btnFirst.setVisibility(View.GONE);
                this.holder.dialog.activity.btnShare.setVisibility(View.GONE);
                this.holder.dialog.activity.btnExport.setVisibility(View.GONE);
                // Only type T shows the title view and the recurring picker.
                if (calendarEvent.getType().compareToIgnoreCase("T") == 0) {
                    this.holder.titleView.setVisibility(View.VISIBLE);
                    eventRecurringPicker.setVisibility(View.VISIBLE);
                } else {
                    this.holder.titleView.setVisibility(View.GONE);
                    eventRecurringPicker.setVisibility(View.GONE);
                }
                // A loaded icon stays visible; otherwise the default icon is shown and the name cleared.
                imageLoaded:
                {
                    // No icon path means the default ic_tag icon, with no asset access.
                    if (calendarEvent.getIconPath().length() > 0) {
                        try (InputStream stream = General.assetManager.open(calendarEvent.getIconPath())) {
                            this.holder.imageFirst.setImageBitmap(BitmapFactory.decodeStream(stream));
                            this.holder.imageSecond.setVisibility(View.VISIBLE);
                            // Case-insensitive search of General.iconNames; a match stores the
                            // array's spelling in editName, and no match leaves editName as it
                            // was.
                            int j = 0;
                            while (true) {
                                if (j >= General.iconNames.length) {
                                    break;
                                } else if (calendarEvent.getIconPath().compareToIgnoreCase(General.iconNames[j]) == 0) {
                                    this.holder.dialog.activity.editName = General.iconNames[j];
                                    break;
                                } else {
                                    j++;
                                }
                            }
                            break imageLoaded;
                        } catch (IOException e) {
                            this.holder.imageFirst.setImageResource(R.drawable.ic_tag);
                        }
                    } else {
                        this.holder.imageFirst.setImageResource(R.drawable.ic_tag);
                    }
                    this.holder.imageFirst.invalidate();
                    this.holder.imageSecond.setVisibility(View.GONE);
                    this.holder.dialog.activity.editName = "";
                }
                // A result of 0 from parseColorString is read as no colour and leads to the
                // pattern fallback.
                int iEventColor = General.parseColorString(calendarEvent.getColor());
                if (iEventColor != 0) {
                    try {
                        // The trimmed text, not the int, becomes editColor.
                        String strTmpEventColor = calendarEvent.getColor().trim();
                        this.holder.dialog.activity.ivPreview.setBackgroundColor(iEventColor);
                        this.holder.dialog.activity.ivPreview.setImageBitmap(null);
                        this.holder.dialog.activity.ivColorClear.setVisibility(View.VISIBLE);
                        this.holder.dialog.activity.editColor = strTmpEventColor;
                        // Returns so the final clearing of editColor is skipped.
                        return;
                    } catch (Exception e2) {
                        this.holder.dialog.activity.ivPreview.setImageResource(R.drawable.trans_pattern);
                        // Below API 16 setBackgroundDrawable is used because setBackground was
                        // added in API 16.
                        if (this.holder.dialog.activity.sdkVersion < 16) {
                            this.holder.dialog.activity.ivPreview.setBackgroundDrawable(this.holder.dialog.activity.getResources().getDrawable(R.drawable.blank_button));
                            this.holder.dialog.activity.ivPreview.invalidate();
                            this.holder.dialog.activity.ivColorClear.setVisibility(View.GONE);
                        } else {
                            this.holder.dialog.activity.ivPreview.setBackground(this.holder.dialog.activity.getResources().getDrawable(R.drawable.blank_button));
                            this.holder.dialog.activity.ivPreview.invalidate();
                            this.holder.dialog.activity.ivColorClear.setVisibility(View.GONE);
                        }
                    }
                } else if (this.holder.dialog.activity.sdkVersion < 16) {
                    this.holder.dialog.activity.ivPreview.setImageResource(R.drawable.trans_pattern);
                    this.holder.dialog.activity.ivPreview.setBackgroundDrawable(this.holder.dialog.activity.getResources().getDrawable(R.drawable.blank_button));
                    this.holder.dialog.activity.ivPreview.invalidate();
                    this.holder.dialog.activity.ivColorClear.setVisibility(View.GONE);
                } else {
                    this.holder.dialog.activity.ivPreview.setImageResource(R.drawable.trans_pattern);
                    this.holder.dialog.activity.ivPreview.setBackground(this.holder.dialog.activity.getResources().getDrawable(R.drawable.blank_button));
                    this.holder.dialog.activity.ivPreview.invalidate();
                    this.holder.dialog.activity.ivColorClear.setVisibility(View.GONE);
                }
                // Every branch without an applied colour ends with editColor cleared.
                this.holder.dialog.activity.editColor = "";
            } catch (Exception e3) {
            }
        } catch (Exception e4) {
        }
    }
}
