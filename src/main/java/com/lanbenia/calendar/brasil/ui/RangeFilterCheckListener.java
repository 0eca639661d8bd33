/*
 * Rebuilds the event list when this filter box changes. It works like the birthday filter listener
 * but puts the changed state in a different flag slot and sends result taps to
 * ConsentResultCallback. It shifts the slider range by offset into absolute bounds, then filters
 * all events with the query and both toggles. Finally it swaps in a new adapter and vertical
 * layout manager, and stores the list and adapter on the activity.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.CompoundButton;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

final class RangeFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SimpleRangeView rangeView;
    final int offset;
    final CalendarActivity activity;
    final RecyclerView listView;
    final SearchView searchView;
    final ToggleImageButton showDaysToggle;
    final ToggleImageButton showWeekToggle;

    RangeFilterCheckListener(CalendarActivity activity, int offset, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton showDaysToggle, ToggleImageButton showWeekToggle, RecyclerView listView) {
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
        // For example, a slider range of 2..5 with offset 10 gives bounds 12 and 15.
        int startEpoch = offsetA + offsetB;
        int endEpoch = offsetB + rangeView.getEnd();
        CalendarActivity activity = this.activity;
        // The changed box fills the first flag after the query. BirthdayFilterCheckListener passes
        // its box last, so argument order decides which filter each box controls.
        activity.filteredEvents = CalendarActivity.filterEvents(activity.allEvents, startEpoch, endEpoch, searchView.getQuery().toString(), isChecked, showDaysToggle.isChecked(), showWeekToggle.isChecked());
        boolean grouped = true;
        // The new adapter is stored on the activity before it is set on the list, so the activity
        // and the list hold the same instance.
        activity.eventAdapter = new EventAdapter(activity, activity.filteredEvents, grouped, new ConsentResultCallback(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        activity = this.activity;
        RecyclerView listView = this.listView;
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(activity.eventAdapter);
        // listController is re-attached with the new adapter and filtered list, so it works on the
        // current data and not the replaced data.
        activity.listController.attachTo(listView, activity.eventAdapter, activity.filteredEvents);
        listView.invalidate();
    }
}
