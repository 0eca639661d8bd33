/*
 * Restores the panels by visibility alone: the list panel is shown and the form, icon and month
 * panels hidden, then the activity's buttons are updated; nothing in the form is read or cleared.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The cancel button of the day dialog's entry form: back to the day's list, with its toolbar
 * buttons.
 */
final class ShowPanelListener implements View.OnClickListener {
    final EventDialogCallbacks owner;
    final RelativeLayout listPanel;
    final RelativeLayout formPanel;
    final RelativeLayout iconPanel;
    final RelativeLayout monthPanel;

    ShowPanelListener(EventDialogCallbacks owner, RelativeLayout listPanel, RelativeLayout formPanel,
                      RelativeLayout iconPanel, RelativeLayout monthPanel) {
        this.owner = owner;
        this.listPanel = listPanel;
        this.formPanel = formPanel;
        this.iconPanel = iconPanel;
        this.monthPanel = monthPanel;
    }

    @Override
    public final void onClick(View view) {
        listPanel.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, keeps the hidden panels' space in the layout.
        formPanel.setVisibility(View.INVISIBLE);
        iconPanel.setVisibility(View.INVISIBLE);
        monthPanel.setVisibility(View.INVISIBLE);
        // Runs last, once the panels have been switched.
        owner.activity.updateButtons();
    }
}
