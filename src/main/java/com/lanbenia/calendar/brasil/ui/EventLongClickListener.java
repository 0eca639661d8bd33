/*
 * On a long press, takes the day at that position from the owner's dayList. Unless disabled dates
 * are allowed, it refuses days before minDate, after maxDate or listed in disabledDates. Otherwise
 * it converts the day to a Date and asks dateListener to show a copy/paste menu at the pressed
 * view.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.AdapterView;

import app.calendar.ui.CalendarDates;
import hirondelle.date4j.DateTime;

import java.util.Date;

final class EventLongClickListener implements AdapterView.OnItemLongClickListener {
  final CalendarFragment owner;
  EventLongClickListener(final CalendarFragment owner){this.owner=owner;}
    @Override public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Date lDate;
        DateTime lDay;

        lDay = (DateTime)owner.dayList.get(position);
        // With no listener the press still counts as handled (true), while refused days return
        // false, so the press is not consumed.
        if(owner.dateListener==null) return true;
        if(!owner.allowDisabledDates) {
            if((owner.minDate != null) && (lDay.compareTo(owner.minDate) < 0)){ return false; }
            if((owner.maxDate != null) && (lDay.compareTo(owner.maxDate) > 0)){ return false; }
            if((owner.disabledDates != null) && (owner.disabledDates.indexOf(lDay) != -1)) {return false;}
        }

        lDate = CalendarDates.toDate(lDay);
        owner.dateListener.showCopyPasteMenu(lDate, view);
        return true;
    }
}
