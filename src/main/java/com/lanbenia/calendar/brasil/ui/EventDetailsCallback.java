/*
 * Loads a tapped event into the editor panel and skips events of type "S". For any other type, it
 * copies the date, key and title into the activity and editor views and sets the type and status
 * spinners. It hides the repeat rows and the top buttons, shows the status controls only for type
 * "T", and loads the icon and color preview. The chosen icon name and color are stored on the
 * activity. Every exception is caught and dropped, so a failure part-way leaves the editor partly
 * filled.
 */
package com.lanbenia.calendar.brasil.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import app.calendar.ui.CalendarEvent;
import app.calendar.ui.ConsentForm;
import app.calendar.ui.ResultCallback;

final class EventDetailsCallback implements ResultCallback {
	final DataLoadRunnable outer;

	EventDetailsCallback(DataLoadRunnable outer) {
		this.outer = outer;
	}

	@Override
	public final void onResult(ConsentForm result) {
		try {
			// Result and event are used without null checks, and a null throws into the outer
			// catch, which ignores it.
			CalendarEvent event = result.event;
			// Events of type "S" are not opened in the editor
			if(event.getType().compareToIgnoreCase("S") != 0) {
            // Both date bounds are set to the editor's single date.
            outer.outer.views.callbacks.activity.minDate = outer.outer.views.date;
            outer.outer.views.callbacks.activity.maxDate = outer.outer.views.date;
            outer.outer.views.callbacks.activity.editDescription = event.getKey();
            outer.outer.views.noteField.setText(event.getTitle());
            outer.outer.views.callbacks.activity.getResources().getStringArray(R.array.event_interval);
            // Repeat and unit spinners go back to their first entry, and their rows are hidden
            // below.
            outer.outer.views.repeatSpinner.setSelectedIndex(0);
            outer.outer.views.unitSpinner.setSelectedIndex(0);
            // The type and status codes of the event are mapped to spinner positions through
            // General.
            outer.outer.views.typeSpinner.setSelectedIndex(General.getTypeIndex(event.getType()));
            outer.outer.views.statusSpinner.setSelectedIndex(General.getStatusIndex(event.getStatus()));
            outer.outer.views.rowUnit.setVisibility(View.GONE);
            outer.outer.views.rowRepeat.setVisibility(View.GONE);
            outer.outer.views.rowCount.setVisibility(View.GONE);
            outer.outer.views.rowEnd.setVisibility(View.GONE);
            outer.outer.views.endOfMonthBox.setVisibility(View.GONE);
            // This is the reverse of the row layout DataLoadRunnable sets: the status row shows
            // and the type, note and color rows are hidden.
            outer.outer.views.rowType.setVisibility(View.INVISIBLE);
            outer.outer.views.rowStatus.setVisibility(View.VISIBLE);
            outer.outer.views.rowNote.setVisibility(View.INVISIBLE);
            outer.outer.views.rowColor.setVisibility(View.INVISIBLE);
            outer.outer.views.callbacks.activity.btnFirst.setVisibility(View.GONE);
            outer.outer.views.callbacks.activity.btnShare.setVisibility(View.GONE);
            outer.outer.views.callbacks.activity.btnExport.setVisibility(View.GONE);
            int index;
				
				// Only type "T", in any case, shows the status label and spinner.
				if(event.getType().compareToIgnoreCase("T") != 0) {
                    outer.outer.views.label.setVisibility(View.GONE);
                    outer.outer.views.statusSpinner.setVisibility(View.GONE);
				} else {
                    outer.outer.views.label.setVisibility(View.VISIBLE);
                    outer.outer.views.statusSpinner.setVisibility(View.VISIBLE);
					}
					
				// getIconPath must not be null; an empty path skips asset loading and goes to the
				// reset branch.
				if(event.getIconPath().length() > 0) {
					// Try-with-resources closes the asset stream even when decoding fails.
					try (InputStream stream = General.assetManager.open(event.getIconPath())) {
						Bitmap bitmap =BitmapFactory.decodeStream(stream);
                        outer.outer.views.iconImage.setImageBitmap(bitmap);
                        outer.outer.views.iconContainer.setVisibility(View.VISIBLE);
						// editName is set only when the path matches an entry of
						// General.iconNames, ignoring case, and with no match it keeps its
						// previous value.
						for(index = 0; index < General.iconNames.length; ++index) {
							if(event.getIconPath().compareToIgnoreCase(General.iconNames[index]) == 0) {
								outer.outer.views.callbacks.activity.editName = General.iconNames[index];
								break;
							}
						}
					}catch(IOException e) {
                        // An asset that cannot be opened leads to the same reset as an empty icon
                        // path.
                        outer.outer.views.iconImage.setImageResource(2131230839);
                        outer.outer.views.iconImage.invalidate();
                        outer.outer.views.iconContainer.setVisibility(View.GONE);
                        outer.outer.views.callbacks.activity.editName = "";
					}
				} else {
                outer.outer.views.iconImage.setImageResource(2131230839);
                outer.outer.views.iconImage.invalidate();
                outer.outer.views.iconContainer.setVisibility(View.GONE);
                outer.outer.views.callbacks.activity.editName = "";
				}
				
				// The parsed color int is kept in index. A result of 0 is taken as no color, so a
				// color that parses to 0 (transparent) also takes the else branch.
				index = General.parseColorString(event.getColor());
				if(index != 0) {
					try {
						String color = event.getColor().trim();
                        outer.outer.views.callbacks.activity.ivPreview.setBackgroundColor(index);
                        outer.outer.views.callbacks.activity.ivPreview.setImageBitmap(null);
                        outer.outer.views.callbacks.activity.ivColorClear.setVisibility(View.VISIBLE);
                        // The return skips the editColor reset at the end, so only a color that
                        // parsed and applied keeps editColor set.
                        outer.outer.views.callbacks.activity.editColor = color;
						return;
					}catch(Exception e) {
                    // If applying the color throws, the preview returns to its default image and
                    // background, and execution falls through to clear editColor.
                    outer.outer.views.callbacks.activity.ivPreview.setImageResource(2131230872);
					// View.setBackground only exists from API 16, so older versions use
					// setBackgroundDrawable.
					if(outer.outer.views.callbacks.activity.sdkVersion < 16) {
                        outer.outer.views.callbacks.activity.ivPreview.setBackgroundDrawable(outer.outer.views.callbacks.activity.getResources().getDrawable(2131230930));
                    } else {
                        outer.outer.views.callbacks.activity.ivPreview.setBackground(outer.outer.views.callbacks.activity.getResources().getDrawable(2131230930));
                    }

                    outer.outer.views.callbacks.activity.ivPreview.invalidate();
                    outer.outer.views.callbacks.activity.ivColorClear.setVisibility(View.GONE);
					}
				} else {
                outer.outer.views.callbacks.activity.ivPreview.setImageResource(2131230872);
				if(outer.outer.views.callbacks.activity.sdkVersion < 16) {
					outer.outer.views.callbacks.activity.ivPreview.setBackgroundDrawable(outer.outer.views.callbacks.activity.getResources().getDrawable(2131230930));
                    } else {
                    outer.outer.views.callbacks.activity.ivPreview.setBackground(outer.outer.views.callbacks.activity.getResources().getDrawable(2131230930));
                    }

                    outer.outer.views.callbacks.activity.ivPreview.invalidate();
                    outer.outer.views.callbacks.activity.ivColorClear.setVisibility(View.GONE);
				}
				
				// Reached from the no-color branch and from the failed color branch, so editColor
				// is empty in both.
				outer.outer.views.callbacks.activity.editColor = "";
				return;
			}
		} catch (Exception ignored) {
		}

	}
}
