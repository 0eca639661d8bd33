/*
 * Re-applies the fragment's date filter when the first option toggles, passing the new state
 * together with the current second and third option states; nothing happens while dateListener is
 * null.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.CompoundButton;

final class FirstOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarFragment owner;

    FirstOptionCheckListener(CalendarFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (owner.dateListener != null) {
            owner.dateListener.applyFilter(flag, owner.secondOption.isChecked(), owner.thirdOption.isChecked());
        }
    }
}
