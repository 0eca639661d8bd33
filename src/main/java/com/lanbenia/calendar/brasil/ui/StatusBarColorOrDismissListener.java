/*
 * Shared click handler whose action code picks the job: action 0 treats the held view as the
 * status bar color row and opens the fill-color picker on it, any other action treats it as a
 * Dialog and dismisses it.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class StatusBarColorOrDismissListener implements View.OnClickListener {
    public final int action;
    final MainCategory category;
    final KeyEvent.Callback view;

    public StatusBarColorOrDismissListener(MainCategory mainCategory, KeyEvent.Callback callback, int action) {
        this.action = action;
        this.category = mainCategory;
        this.view = callback;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            // The row id, the row, the key "relMainStatusBarBackColor" and the current
            // statusBarColor are stored on MainCategory before the picker opens.
            case 0:
                RelativeLayout relativeLayout = (RelativeLayout) this.view;
                this.category.spareIndex = relativeLayout.getId();
                this.category.selectedView = relativeLayout;
                this.category.currentKey = "relMainStatusBarBackColor";
                MainCategory mainCategory = this.category;
                String color = mainCategory.statusBarColor;
                mainCategory.selectedColor = color;
                MainCategory.showColorPicker(mainCategory, mainCategory.spareIndex, color, R.string.fill_color);
                return;
            default:
                // A held object that is not a Dialog throws ClassCastException here, which is
                // caught and ignored.
                try {
                    ((Dialog) this.view).dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
