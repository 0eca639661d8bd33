/*
 * Re-applies the fragment's date filter when the third option toggles, passing the new state
 * together with the current first and second option states; nothing happens while dateListener is
 * null.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.CompoundButton;

final class ThirdOptionCheckListener
    implements CompoundButton.OnCheckedChangeListener {
    final CalendarFragment owner;

    ThirdOptionCheckListener(CalendarFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (owner.dateListener != null) {
            owner.dateListener.applyFilter(owner.firstOption.isChecked(), owner.secondOption.isChecked(), flag);
        }
    }
}
