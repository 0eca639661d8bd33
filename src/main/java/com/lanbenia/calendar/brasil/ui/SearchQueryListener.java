/*
 * Rebuilds the event result list each time the search text changes or is submitted. Both callbacks
 * shift the range view's ends by a fixed offset and pass them, with the query and the three toggle
 * states, to CalendarActivity.filterEvents. The result is stored as filteredEvents and wrapped in
 * a new EventAdapter, which replaces the RecyclerView's adapter and is also passed to
 * listController. Returning false lets the SearchView run its default handling.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/** Filters the event list by the search text, the selected range and the toggle buttons. */
final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final ToggleImageButton filterThree;
    final CalendarActivity activity;
    final ToggleImageButton filterTwo;
    final ToggleImageButton filterOne;
    /**
     * Added to both ends of the range view, e.g. offset 10 with a range of 2 to 5 filters from 12
     * to 15.
     */
    final int offset;
    final RecyclerView resultList;
    final SimpleRangeView rangeView;

    @Override
    public final boolean onQueryTextSubmit(String query) {
        int start = this.rangeView.getStart() + this.offset;
        int end = this.rangeView.getEnd() + this.offset;
        // Filtering always starts from allEvents, so each call works on the full set rather than
        // narrowing the last result.
        this.activity.filteredEvents = this.activity.filterEvents(this.activity.allEvents, start, end, query, this.filterOne.isChecked(), this.filterTwo.isChecked(), this.filterThree.isChecked());
        // A new adapter is built on every call; submit and change differ only in the listener,
        // which is ProgressDismissListener here.
        this.activity.eventAdapter = new EventAdapter(this.activity, this.activity.filteredEvents, true, new ProgressDismissListener(this));
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; a new manager is set with
        // each adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
        this.resultList.setLayoutManager(layoutManager);
        this.resultList.setAdapter(this.activity.eventAdapter);
        // listController gets the same new adapter and list that the RecyclerView now shows.
        this.activity.listController.attachTo(this.resultList, this.activity.eventAdapter, this.activity.filteredEvents);
        this.resultList.invalidate();
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // Same range arithmetic as on submit, run on every text change.
        int start = this.rangeView.getStart() + this.offset;
        int end = this.rangeView.getEnd() + this.offset;
        this.activity.filteredEvents = this.activity.filterEvents(this.activity.allEvents, start, end, query, this.filterOne.isChecked(), this.filterTwo.isChecked(), this.filterThree.isChecked());
        // Same steps as on submit but with ProgressTickListener, so the list is rebuilt on every
        // text change.
        this.activity.eventAdapter = new EventAdapter(this.activity, this.activity.filteredEvents, true, new ProgressTickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
        this.resultList.setLayoutManager(layoutManager);
        this.resultList.setAdapter(this.activity.eventAdapter);
        this.activity.listController.attachTo(this.resultList, this.activity.eventAdapter, this.activity.filteredEvents);
        this.resultList.invalidate();
        return false;
    }

    SearchQueryListener(CalendarActivity calendarActivity, int i, SimpleRangeView simpleRangeView, ToggleImageButton toggleImageButton, ToggleImageButton toggleImageButton2, ToggleImageButton toggleImageButton3, RecyclerView recyclerView) {
        this.activity = calendarActivity;
        this.offset = i;
        this.rangeView = simpleRangeView;
        this.filterOne = toggleImageButton;
        this.filterTwo = toggleImageButton2;
        this.filterThree = toggleImageButton3;
        this.resultList = recyclerView;
    }
}
