/*
 * Switches between two pickers on click: if the expanded picker is GONE, it becomes visible, the
 * other picker is hidden and the two labels swap emphasis.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

final class MonthTitleClickListener implements View.OnClickListener {
    final NumberPickerWithColor expandedPicker;
    final NumberPickerWithColor collapsedPicker;
    final TextView dimmedLabel;
    final TextView activeLabel;

    MonthTitleClickListener(NumberPickerWithColor expandedPicker, NumberPickerWithColor collapsedPicker, TextView dimmedLabel, TextView activeLabel) {
        this.expandedPicker = expandedPicker;
        this.collapsedPicker = collapsedPicker;
        this.dimmedLabel = dimmedLabel;
        this.activeLabel = activeLabel;
    }

    @Override
    public final void onClick(View v) {
        // 8 is View.GONE and 0 is View.VISIBLE; clicking while the expanded picker is already
        // visible does nothing.
        if (this.expandedPicker.getVisibility() == 8) {
            this.expandedPicker.setVisibility(0);
            this.collapsedPicker.setVisibility(8);
            this.dimmedLabel.setAlpha(0.39f);
            this.activeLabel.setAlpha(1.0f);
        }
    }
}
