package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.PopupMenu;

/** Shows the delete popup menu for an event item. */
final class PopupMenuClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final EventViewHolder event;
    final String label;
    final int index;
    final String key;

    @Override
    public final void onClick(View v) {
        // The menu is anchored to the item's delete view, not to the clicked view v.
        PopupMenu popup = new PopupMenu(this.adapter.context, this.event.deleteView);
        popup.getMenuInflater().inflate(R.menu.popup_delete_option, popup.getMenu());
        popup.setOnMenuItemClickListener(new EventMenuItemClickListener(this));
        popup.show();
    }

    /**
     * Arguments are stored under other names: eventKey becomes label and dayOfMonth becomes key.
     */
    PopupMenuClickListener(EventAdapter eventAdapter, EventViewHolder eventItem, String eventKey, int subEventIndex, String dayOfMonth) {
        this.adapter = eventAdapter;
        this.event = eventItem;
        this.label = eventKey;
        this.index = subEventIndex;
        this.key = dayOfMonth;
    }
}
