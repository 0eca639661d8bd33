/*
 * Reloads the event list for the activity's start date and binds it to the recycler. It fetches
 * events through the activity's filter and builds an EventAdapter whose item callback is an
 * EventDetailsCallback linked back to this runnable. It then attaches recycler, adapter and list
 * to the list controller, refreshes badge and widgets, resets the editor rows and dismisses the
 * progress dialog. All shared state lives on the CalendarActivity reached through
 * outer.views.callbacks.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

final class DataLoadRunnable implements Runnable {
	final EventEditorHolder outer;

	DataLoadRunnable(EventEditorHolder outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		CalendarActivity activity = outer.views.callbacks.activity;
		Date date = activity.startDate;
		// Replaces activity.events, and the adapter and list controller below are bound to this
		// new list.
		activity.events = General.getFilteredEvents(activity, date, outer.views.callbacks.activity.eventFilter);
		CalendarActivity listActivity = outer.views.callbacks.activity;
		ArrayList eventList = listActivity.events;
		EventDetailsCallback callback = new EventDetailsCallback(this);
		listActivity.eventAdapter = new EventAdapter(listActivity, eventList, false, callback);
		RecyclerView recycler = outer.views.callbacks.activity.eventRecycler;
		// Orientation 1 is vertical, and false means the layout is not reversed.
		recycler.setLayoutManager(new LinearLayoutManager(listActivity, 1, false));
		outer.views.callbacks.activity.eventRecycler.setAdapter(outer.views.callbacks.activity.eventAdapter);
		outer.views.callbacks.activity.listController.attachTo(outer.views.callbacks.activity.eventRecycler, outer.views.callbacks.activity.eventAdapter, outer.views.callbacks.activity.events);
		outer.views.callbacks.activity.eventRecycler.invalidate();
		General.refreshBadgeCount(outer.views.callbacks.activity);
		General.refreshWidgets(outer.views.callbacks.activity);
		// Only the type row is shown, and the others are INVISIBLE so they keep their space;
		// EventDetailsCallback flips type and status later.
		outer.views.rowType.setVisibility(View.VISIBLE);
		outer.views.rowStatus.setVisibility(View.INVISIBLE);
		outer.views.rowNote.setVisibility(View.INVISIBLE);
		outer.views.rowColor.setVisibility(View.INVISIBLE);
		outer.views.callbacks.activity.updateButtons();
		// Dismissed last, so the progress dialog stays up until the list, badge, widgets and
		// buttons are refreshed.
		outer.views.callbacks.activity.progressDialog.dismiss();
    }
}
