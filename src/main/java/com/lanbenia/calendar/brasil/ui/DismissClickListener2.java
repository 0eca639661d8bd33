package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener2(Dialog dialog) {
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
