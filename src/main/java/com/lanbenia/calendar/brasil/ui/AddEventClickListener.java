/*
 * Reads the event dialog's spinners and text fields and checks the note, then the interval, then
 * the repeat count, stopping at the first failure with a short toast. When all checks pass, it
 * shows the activity's progress dialog and starts an EventEditorHolder on a new thread. The parsed
 * values and this listener go to that worker. Its package-visible fields carry the date, rows,
 * label, icons and end-of-month box, which onClick itself never reads.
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
 * Validates the add-event form and saves it through EventEditorHolder on a new thread.
 */
final class AddEventClickListener implements View.OnClickListener {
    /**
     * Supplies the activity used for toast context, string lookup and the progress dialog.
     */
    final EventDialogCallbacks callbacks;
    final MaterialSpinner unitSpinner;
    final MaterialSpinner repeatSpinner;
    final MaterialSpinner typeSpinner;
    final MaterialSpinner statusSpinner;
    final EditText intervalField;
    final EditText noteField;
    final EditText countField;
    final CheckBox endOfMonthBox;
    /**
     * Not read by onClick; it reaches the worker only through the listener handed to
     * EventEditorHolder.
     */
    final Date date;

    /**
     * None of the row, label or icon views are touched here; they are stored only for later use
     * through this listener.
     */
    final RelativeLayout rowUnit;
    final LinearLayout rowRepeat;
    final LinearLayout rowCount;
    final RelativeLayout rowEnd;
    final RelativeLayout rowType;
    final RelativeLayout rowStatus;
    final RelativeLayout rowNote;
    final RelativeLayout rowColor;

    final TextView label;
    final ImageView iconImage;

    final ImageView iconContainer;

    @Override
    public final void onClick(View view) {
        // Index 0 of the unit spinner is the one case that skips the positive-interval check
        // below.
        int unit = unitSpinner.getSelectedIndex();
        int repeatMode = repeatSpinner.getSelectedIndex();
        // Spinner indices select from General.entryTypeValues and entryStatusValues, so they must
        // stay within those arrays.
        String entryType = General.entryTypeValues[typeSpinner.getSelectedIndex()];
        String entryStatus = General.entryStatusValues[statusSpinner.getSelectedIndex()];

        int interval = 0;
        // The text is trimmed first, so " 3 " gives 3, while an empty field throws and takes the
        // catch path.
        try {
            // On a parse failure, interval stays 0 while the field shows "1".
            interval = Integer.parseInt(intervalField.getText().toString().trim());
        } catch (NumberFormatException e) {
            intervalField.setText("1");
        }

        // A note that is empty after trimming stops the save with a toast.
        int len1 = noteField.getText().toString().trim().length();
        // The note is checked before the interval, so an empty note with a bad interval shows only
        // the note toast.
        if (len1 == 0) {
            // Every validation toast here uses the same TastyToast type argument and returns
            // without touching the progress dialog.
            com.sdsmdg.tastytoast.TastyToast.makeText(callbacks.activity.getApplicationContext(), callbacks.activity.getString(R.string.please_specify_icon_and_note), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 2);
            return;
        }

        // Any unit other than 0 needs interval > 0. Unit 0 accepts any interval, including 0 after
        // a failed parse.
        if (unit != 0 && interval <= 0)
        {
            // With unit 2 and interval text "abc", interval is 0 and this toast ends the click.
            com.sdsmdg.tastytoast.TastyToast.makeText(callbacks.activity.getApplicationContext(), callbacks.activity.getString(R.string.invalid_interval), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 2);
            return;
        }
        boolean canProceed = true;
        int count = 0;
        // Only repeat mode 1 reads a count. A non-number leaves it at 0, which is then rejected.
        if (repeatMode == 1) {
            try {
                String sCount = countField.getText().toString().trim();
                count = Integer.parseInt(sCount);
            } catch (NumberFormatException e) {
                // A negative entry such as "-2" parses without throwing, so the field keeps its
                // text but is still rejected below.
                countField.setText("1");
            }
            if (count <= 0) {
                com.sdsmdg.tastytoast.TastyToast.makeText(callbacks.activity.getApplicationContext(), callbacks.activity.getString(R.string.invalid_repeat_times), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 2);
                canProceed = false;
            }
        }

        // For any repeat mode other than 1, count stays 0 and is passed on as 0.
        if (!canProceed) return;

        // The progress dialog is shown before the worker starts saving.
        callbacks.activity.progressDialog.show();
        // The worker is started only after the dialog is shown and gets the validated values as
        // plain arguments.
        new Thread(new EventEditorHolder(this, unit, interval, entryType, entryStatus, repeatMode, count)).start();
    }

    /**
     * References are stored without checks, so a null view fails only when onClick reads it.
     */
    AddEventClickListener(EventDialogCallbacks callbacks, MaterialSpinner unitSpinner, MaterialSpinner repeatSpinner, MaterialSpinner typeSpinner, MaterialSpinner statusSpinner, EditText intervalField, EditText noteField, EditText countField, CheckBox endOfMonthBox, Date date, RelativeLayout rowUnit, LinearLayout rowRepeat, LinearLayout rowCount, RelativeLayout rowEnd, RelativeLayout rowType, RelativeLayout rowStatus, RelativeLayout rowNote, RelativeLayout rowColor, TextView label, ImageView iconImage, ImageView iconContainer) {
        this.callbacks = callbacks;
        this.unitSpinner = unitSpinner;
        this.repeatSpinner = repeatSpinner;
        this.typeSpinner = typeSpinner;
        this.statusSpinner = statusSpinner;
        this.intervalField = intervalField;
        this.noteField = noteField;
        this.countField = countField;
        this.endOfMonthBox = endOfMonthBox;
        this.date = date;
        this.rowUnit = rowUnit;
        this.rowRepeat = rowRepeat;
        this.rowCount = rowCount;
        this.rowEnd = rowEnd;
        this.rowType = rowType;
        this.rowStatus = rowStatus;
        this.rowNote = rowNote;
        this.rowColor = rowColor;
        this.label = label;
        this.iconImage = iconImage;
        this.iconContainer = iconContainer;
    }
}
