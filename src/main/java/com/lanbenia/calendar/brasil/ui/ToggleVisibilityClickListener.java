/*
 * Swaps two layouts on click by hiding the first while keeping its space and showing the second.
 * It never toggles back, so repeated clicks change nothing.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class ToggleVisibilityClickListener implements View.OnClickListener {
    final RelativeLayout first;
    final RelativeLayout second;

    ToggleVisibilityClickListener(RelativeLayout first, RelativeLayout second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        first.setVisibility(View.INVISIBLE);
        second.setVisibility(View.VISIBLE);
    }
}
