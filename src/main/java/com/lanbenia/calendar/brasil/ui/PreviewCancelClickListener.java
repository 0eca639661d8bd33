package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.view.View;

/** The cancel button of the calendar colour preview: closes the dialog. */
final class PreviewCancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    PreviewCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any exception from dismiss is swallowed so the click cannot crash.
        try {
            this.dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
