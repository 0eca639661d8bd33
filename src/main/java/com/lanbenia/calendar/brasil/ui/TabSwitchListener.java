/*
 * Switches the event dialog to its third tab: it hides the other three layouts, shows the third
 * and removes the activity's first, share and export buttons.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class TabSwitchListener implements View.OnClickListener {
    final RelativeLayout firstLayout;
    final RelativeLayout fourthLayout;
    final EventDialogCallbacks owner;
    final RelativeLayout secondLayout;
    final RelativeLayout thirdLayout;

    TabSwitchListener(EventDialogCallbacks calendarScreen, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4) {
        this.owner = calendarScreen;
        this.firstLayout = relativeLayout;
        this.secondLayout = relativeLayout2;
        this.thirdLayout = relativeLayout3;
        this.fourthLayout = relativeLayout4;
    }

    @Override
    public final void onClick(View view) {
        // 4 is View.INVISIBLE, which keeps the hidden tabs' space in the layout, and 0 is
        // View.VISIBLE.
        this.firstLayout.setVisibility(4);
        this.secondLayout.setVisibility(4);
        this.thirdLayout.setVisibility(0);
        this.fourthLayout.setVisibility(4);
        // 8 is View.GONE, so these buttons also give up their space.
        this.owner.activity.btnFirst.setVisibility(8);
        this.owner.activity.btnShare.setVisibility(8);
        this.owner.activity.btnExport.setVisibility(8);
    }
}
