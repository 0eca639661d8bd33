/*
 * When a filter toggle changes, this filters the activity's full event list again, using the range
 * slider, the search text and the toggles. It then builds a new adapter and attaches it to the
 * list. The changed toggle's state comes from the callback argument, while the other two toggles
 * are read directly.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.CompoundButton;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarActivity activity;
    final int offset;
    final SimpleRangeView rangeView;
    final SearchView searchView;
    final ToggleImageButton showDaysToggle;
    final ToggleImageButton showWeekToggle;
    final RecyclerView listView;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Slider positions are shifted by offset. For example, start 3 with offset -10 gives -7.
        int filterMinDays = rangeView.getStart() + offset;
        int filterMaxDays = rangeView.getEnd() + offset;
        // The result is stored on the activity, so the adapter and listController below work on
        // the same list.
        activity.filteredEvents = CalendarActivity.filterEvents(
                activity.allEvents,
                filterMinDays,
                filterMaxDays,
                searchView.getQuery().toString(),
                showDaysToggle.isChecked(),
                isChecked,
                showWeekToggle.isChecked());
        // A new adapter is built on every change, so listController is attached again below with
        // the new adapter and list.
        activity.eventAdapter = new EventAdapter(activity, activity.filteredEvents, true, new ResultCallbackWithDismiss(this));
        // 1 is LinearLayoutManager's vertical orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(activity.eventAdapter);
        activity.listController.attachTo(listView, activity.eventAdapter, activity.filteredEvents);
        listView.invalidate();
    }

    FilterCheckListener(CalendarActivity activity, int offset, SimpleRangeView rangeView, SearchView searchView,
            ToggleImageButton showDaysToggle, ToggleImageButton showWeekToggle, RecyclerView listView) {
        this.activity = activity;
        this.offset = offset;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.showDaysToggle = showDaysToggle;
        this.showWeekToggle = showWeekToggle;
        this.listView = listView;
    }
}
