/*
 * Closes the dialog it was built with on any click; an exception thrown by dismiss is caught and
 * ignored, so the click handler itself never fails.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.view.View;

/** Dismisses the dialog when clicked. */
final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
        }
    }

    DialogDismissListener(Dialog parentDialog) {
        this.dialog = parentDialog;
    }
}
