/*
 * Reacts to a new type selection: the picker spinner is reset to its first entry, then it and its
 * label are shown only if the type value at the chosen position in General.entryTypeValues equals
 * "T", ignoring case.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

/** Shows the label and spinner only for entries of type "T", hides them for others. */
final class SpinnerSelectionListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    final MaterialSpinner spinner;
    final TextView view;

    @Override
    public final void onItemSelected(MaterialSpinner parent, int pos, long id, Object item) {
        // The reset runs before the check, so a hidden picker still holds index 0.
        this.spinner.setSelectedIndex(0);
        if (General.entryTypeValues[pos].compareToIgnoreCase("T") == 0) {
            this.view.setVisibility(View.VISIBLE);
            this.spinner.setVisibility(View.VISIBLE);
        } else {
            this.view.setVisibility(View.GONE);
            this.spinner.setVisibility(View.GONE);
        }
    }

    SpinnerSelectionListener(MaterialSpinner pickerSpinner, TextView labelView) {
        this.spinner = pickerSpinner;
        this.view = labelView;
    }
}
