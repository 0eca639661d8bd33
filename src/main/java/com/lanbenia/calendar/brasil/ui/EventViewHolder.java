package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One row of R.layout.cal_event_item: an optional date header, the colour or icon of the entry,
 * its text, the status badge and the row actions (delete menu, copy, share).
 */
final class EventViewHolder extends RecyclerView.ViewHolder {
    final View container;
    final TextView titleView;
    final TextView dateView;
    final SimpleDraweeView photoView;
    final TextView subtitleView;
    final TextView noteView;
    final View deleteView;
    final View copyView;
    final View shareView;

    EventViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.eventHeader);
        titleView = itemView.findViewById(R.id.eventHeaderDate);
        dateView = itemView.findViewById(R.id.eventColor);
        photoView = itemView.findViewById(R.id.eventIcon);
        subtitleView = itemView.findViewById(R.id.eventText);
        noteView = itemView.findViewById(R.id.eventStatus);
        deleteView = itemView.findViewById(R.id.eventDelete);
        copyView = itemView.findViewById(R.id.eventCopy);
        shareView = itemView.findViewById(R.id.eventShare);
    }
}
