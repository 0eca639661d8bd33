/*
 * Rebuilds the search result list when the range slider moves. Both slider ends are shifted by a
 * fixed index, and the activity's full event list is filtered by that range, the search query and
 * the three toggles. The result replaces activity.filteredEvents and gets a new EventAdapter whose
 * callback is a SearchResultCallback pointing back here. The recycler, adapter and list are then
 * handed to the list controller.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

import me.bendik.simplerangeview.SimpleRangeView;

final class RangeChangeListener implements SimpleRangeView.OnChangeRangeListener {
	final CalendarActivity activity;
    final int index;
	final SearchView searchView;
	final ToggleImageButton toggleFirst;
	final ToggleImageButton toggleSecond;
	final ToggleImageButton toggleThird;
	final RecyclerView recyclerView;

	@Override
	public final void onRangeChanged(SimpleRangeView rangeView, int start, int end) {
        CalendarActivity activity = this.activity;
        // Both ends are shifted by index before filtering; with index 3, start 0 and end 5 become
        // 3 and 8.
        final int dataStart = index + start;
        end += index;
        final String query = this.searchView.getQuery().toString();
        // The three toggles are passed to filterEvents as showPast, showToday and showFuture, in
        // this order.
        final boolean showPast = toggleFirst.isChecked();
        final boolean showToday = toggleSecond.isChecked();
        final boolean showFuture = toggleThird.isChecked();
		activity.filteredEvents = CalendarActivity.filterEvents(activity.allEvents, dataStart, end, query, showPast, showToday, showFuture);
        activity.eventAdapter = new EventAdapter(activity, activity.filteredEvents, true, new SearchResultCallback(this));
        // 1 is vertical orientation, and false means the layout is not reversed.
        LinearLayoutManager llm = new LinearLayoutManager(activity, 1, false);
		RecyclerView recyclerView = this.recyclerView;
		recyclerView.setLayoutManager(llm);
		recyclerView.setAdapter(activity.eventAdapter);
		// The list controller gets the same list the adapter shows.
		activity.listController.attachTo(recyclerView, activity.eventAdapter, activity.filteredEvents);
		recyclerView.invalidate();
	}

	RangeChangeListener(CalendarActivity activity, int index, SearchView searchView, ToggleImageButton toggleFirst, ToggleImageButton toggleSecond, ToggleImageButton toggleThird, RecyclerView recyclerView) {
		this.activity = activity;
		this.index = index;
		this.searchView = searchView;
		this.toggleFirst = toggleFirst;
		this.toggleSecond = toggleSecond;
		this.toggleThird = toggleThird;
		this.recyclerView = recyclerView;
	}
}
