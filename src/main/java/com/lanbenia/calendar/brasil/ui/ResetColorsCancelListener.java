package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.view.View;

/** The No button of the reset-colours question: closes the dialog. */
final class ResetColorsCancelListener implements View.OnClickListener {
    final Dialog dialog;

    ResetColorsCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closes the dialog. Any exception from dismiss is swallowed, so the click cannot crash.
     */
    @Override
    public final void onClick(View v) {
        try {
            dialog.dismiss();
        } catch(Exception err){}
    }
}
