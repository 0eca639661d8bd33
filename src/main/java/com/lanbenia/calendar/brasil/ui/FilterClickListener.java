/*
 * Handles clicks in one of two roles, chosen by kind. With kind 0 it opens a colour picker for the
 * main background, using the target layout. With any other kind it saves each category's colour
 * and the checked-category filter to General.prefs, refreshes the event lists, badge and widgets,
 * and dismisses the target dialog. The target is held as a KeyEvent.Callback, which View and
 * Dialog both implement. The caller must therefore pass a LinearLayout for kind 0 and a Dialog
 * otherwise, or the cast throws ClassCastException.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    final MainCategory category;
    final KeyEvent.Callback target;

    @Override
    public final void onClick(View clickedView) {
        int i = this.kind;
        MainCategory categoryInstance = this.category;
        KeyEvent.Callback target = this.target;
        switch (i) {
            case 0:
                // Color button click - show color picker
                LinearLayout colorBtn = (LinearLayout) target;
                // The button's view id goes into spareIndex and is passed to showColorPicker, with
                // the current main background colour as the starting colour.
                categoryInstance.spareIndex = colorBtn.getId();
                categoryInstance.selectedView = colorBtn;
                categoryInstance.currentKey = "llMainBackground";
                categoryInstance.selectedColor = categoryInstance.mainBackgroundColor;
                MainCategory.showColorPicker(
                    categoryInstance,
                    categoryInstance.spareIndex,
                    categoryInstance.selectedColor,
                    R.string.fill_color
                );
                break;

            default:
                // Apply/confirm - save all category settings and close
                long timestamp = System.currentTimeMillis() / 1000L;
                String tsString = Long.valueOf(timestamp).toString();
                SharedPreferences.Editor editor = General.prefs.edit();
                String selectedCategories = "";

                for (int idx = 0; idx < categoryInstance.categoryItems.size(); idx++) {
                    app.calendar.ui.CategoryItem item = (app.calendar.ui.CategoryItem) categoryInstance.categoryItems.get(idx);
                    // Keys begin with darkModePrefix, so each prefix value gets its own set of
                    // colour entries.
                    String prefKey = categoryInstance.darkModePrefix + "CATEGORY_BACKCOLOR_" + item.key;
                    editor.putString(prefKey, item.color + "|" + tsString);

                    if (item.checked) {
                        // Checked keys are joined with commas and no trailing separator: checked
                        // keys a and c give "a,c", and with none checked an empty string is saved.
                        if (selectedCategories.length() == 0) {
                            selectedCategories = item.key;
                        } else {
                            selectedCategories = selectedCategories + "," + item.key;
                        }
                    }
                }

                editor.putString("SETTINGS_FILTER_EVENT", selectedCategories);
                // commit is synchronous and returns only once the write has finished, and the
                // refresh calls below run after it.
                editor.commit();

                categoryInstance.refreshEventLists();
                General.refreshBadgeCount(categoryInstance);
                General.refreshWidgets(categoryInstance);

                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
        }
    }

    public FilterClickListener(MainCategory category, KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.category = category;
        this.target = target;
    }
}
