/*
 * Rebuilds the activity's event list when this filter box changes. It reads the range slider and
 * shifts it by a fixed offset into absolute bounds, then filters all events with the search query
 * and both toggles. Finally it installs a fresh adapter and vertical layout manager on the list
 * view. The filtered list and adapter are stored back on the activity, so listController and later
 * callbacks work on the same data.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.CompoundButton;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

final class BirthdayFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SimpleRangeView rangeView;
    final int offset;
    final CalendarActivity activity;
    final RecyclerView listView;
    final SearchView searchView;
    final ToggleImageButton showDaysToggle;
    final ToggleImageButton showWeekToggle;

    BirthdayFilterCheckListener(CalendarActivity activity, int offset, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton showDaysToggle, ToggleImageButton showWeekToggle, RecyclerView listView) {
        this.activity = activity;
        this.offset = offset;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.showDaysToggle = showDaysToggle;
        this.showWeekToggle = showWeekToggle;
        this.listView = listView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int offsetA = rangeView.getStart();
        int offsetB = offset;
        // Slider positions are relative, and adding offset turns them into absolute bounds. For
        // example, start 3 with offset 100 gives 103.
        int startEpoch = offsetA + offsetB;
        int endEpoch = offsetB + rangeView.getEnd();
        CalendarActivity activity = this.activity;
        // The changed box's state fills the last flag slot, after the two toggle states.
        activity.filteredEvents = CalendarActivity.filterEvents(activity.allEvents, startEpoch, endEpoch, searchView.getQuery().toString(), showDaysToggle.isChecked(), showWeekToggle.isChecked(), isChecked);
        boolean grouped = true;
        // Result taps in this list go to RangeResultCallback.
        activity.eventAdapter = new EventAdapter(activity, activity.filteredEvents, grouped, new RangeResultCallback(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        activity = this.activity;
        RecyclerView listView = this.listView;
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(activity.eventAdapter);
        // listController is re-attached to the new adapter and list, so it does not keep pointing
        // at the replaced ones.
        activity.listController.attachTo(listView, activity.eventAdapter, activity.filteredEvents);
        listView.invalidate();
    }
}
