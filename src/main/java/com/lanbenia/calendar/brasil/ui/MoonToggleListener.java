/*
 * Each click reads the check box and shows the spinner when it is checked. When it is unchecked,
 * the spinner is set to GONE, so it also leaves the layout.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class MoonToggleListener implements View.OnClickListener {
    final CheckBox checkBox;
    final MaterialSpinner spinner;

    MoonToggleListener(CheckBox checkBox, MaterialSpinner spinner) {
        this.checkBox = checkBox;
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View view) {
            boolean isChecked;
            // Exceptions from either step are printed and not rethrown, so a failure leaves the
            // spinner's visibility as it was.
            try {
                isChecked = checkBox.isChecked();
                try {
                    if (isChecked) {
                        spinner.setVisibility(View.VISIBLE);
                    } else {
                        spinner.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
    }
}
