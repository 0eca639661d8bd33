/*
 * Reacts to a choice of entry type. The font spinner and its label are shown only when the chosen
 * entry type value is "T", ignoring case, and are removed from layout otherwise.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SpinnerVisibilityListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    final MaterialSpinner spinner;
    final TextView label;

    SpinnerVisibilityListener(MaterialSpinner spinner, TextView label) {
        this.spinner = spinner;
        this.label = label;
    }

    @Override
    public final void onItemSelected(MaterialSpinner parent, int pos, long id, Object item) {
        MaterialSpinner spnEntryFont = spinner;
        // The reset to index 0 runs for every selection, before the type check, so even a "T"
        // choice restarts the font.
        spnEntryFont.setSelectedIndex(0);
        if("T".compareToIgnoreCase(General.entryTypeValues[pos]) == 0)
        {
            label.setVisibility(View.VISIBLE);
            spnEntryFont.setVisibility(View.VISIBLE);
        }
        else
        {
            label.setVisibility(View.GONE);
            spnEntryFont.setVisibility(View.GONE);
        }
    }
}
