/*
 * Runs one of two click actions chosen by the action code, casting payload and target to different
 * types for each.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.ClipData;
import android.view.View;

final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    final Object payload;
    final Object target;

    public MultiActionClickListener(Object payload, int action, Object target) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Action 0 needs an EventAdapter payload and a String target; the text goes to the
                // clipboard under the label General.packageName and a short toast confirms it.
                EventAdapter adapter = (EventAdapter) this.payload;
                adapter.clipData = ClipData.newPlainText(General.packageName, (String) this.target);
                adapter.clipboardManager.setPrimaryClip(adapter.clipData);
                com.sdsmdg.tastytoast.TastyToast.makeText(adapter.context, adapter.context.getResources().getString(R.string.item_copied_to_clipboard), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 1);
                break;
            default:
                // Any other code needs a MainCategory payload and an ExpButton target, and edits
                // the settings button colour through the shared picker; a mismatched payload
                // throws ClassCastException at this cast.
                MainCategory category = (MainCategory) this.payload;
                ExpButton button = (ExpButton) this.target;
                category.spareIndex = button.getId();
                category.selectedView = button;
                category.currentKey = "btnMainSettingBackColor";
                category.selectedColor = category.settingButtonColor;
                MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.fill_color);
                break;
        }
    }
}
