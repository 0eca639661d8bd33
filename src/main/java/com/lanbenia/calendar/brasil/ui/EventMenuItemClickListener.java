/*
 * Handles popup menu choices for an event row. It removes the entry from storage and from the
 * owning adapter's items, then refreshes the list, badge count and widgets. Any exception during
 * removal is swallowed, but the refresh steps still run.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.calendar.ui.CalendarEvent;

final class EventMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final PopupMenuClickListener owner;

    EventMenuItemClickListener(PopupMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PopupMenuClickListener owner = this.owner;
        try {
            switch (item.getItemId()) {
                case R.id.editTask:
                    EventAdapter adapter = owner.adapter;
                    Context context = adapter.context;
                    General.deleteEntry(owner.label, owner.key);
                    EventAdapter self = owner.adapter;
                    // Walks backwards so that removing an item does not shift indexes still to be
                    // visited. Every item whose reference id equals key, ignoring case, is
                    // dropped.
                    for (int i = adapter.items.size() - 1; i >= 0; i--) {
                        if (((CalendarEvent) self.items.get(i)).getReferenceId().compareToIgnoreCase(owner.key) == 0) {
                            self.items.remove(i);
                        }
                    }
                    break;
                case R.id.deleteTask:
                    EventAdapter adapter2 = owner.adapter;
                    Context context2 = adapter2.context;
                    General.deleteEntry(owner.label, "");
                    // Only the single row at the stored index is removed from the adapter.
                    adapter2.items.remove(owner.index);
                    break;
            }
        } catch (Exception e) {
        }
        owner.adapter.notifyDataSetChanged();
        EventAdapter adapter3 = owner.adapter;
        General.refreshBadgeCount(adapter3.context);
        General.refreshWidgets(adapter3.context);
        return true;
    }
}
