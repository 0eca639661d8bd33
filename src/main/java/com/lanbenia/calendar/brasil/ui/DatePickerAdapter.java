/*
 * Supplies one month view for each entry of the picker's months list. A recycled month view is
 * reused only when it was built for the same day-view adapter class. Each row takes its descriptor
 * from months and its cells from monthCells at the same position, so those two lists must stay
 * aligned in order and size.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

final class DatePickerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    final DatePickerView view;

    DatePickerAdapter(DatePickerView view) {
        super();
        this.view = view;
        inflater = LayoutInflater.from(view.getContext());
    }

    @Override
    public final int getCount() {
        return view.months.size();
    }

    @Override
    public final Object getItem(int position) {
        return view.months.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Rows are never enabled, so the list itself treats no month row as clickable.
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DatePickerMonthView monthView = (DatePickerMonthView) convertView;
        boolean sameVariant;
        if (monthView != null) {
            // The tag records the day-view adapter class the view was inflated with. After that
            // adapter changes, recycled rows fail this check and are inflated again.
            sameVariant = monthView.getTag(R.id.date_picker_month_tag).equals(view.dayViewAdapter.getClass());
        } else {
            sameVariant = false;
        }
        if (sameVariant) {
            // A reused view only needs the current listeners before it is rebound below.
            monthView.setListeners(view.listeners);
        } else {
            monthView = DatePickerMonthView.inflateMonth(parent, inflater, DatePickerView.getWeekdayFormat(view), view.monthListener, view.today, view.dividerColor, view.dayBackgroundResId, view.dayTextColorResId, view.titleTextColor, view.displayHeader, view.headerTextColor, view.listeners, view.locale, view.today.getFirstDayOfWeek(), view.dayViewAdapter);
            monthView.setTag(R.id.date_picker_month_tag, view.dayViewAdapter.getClass());
        }
        monthView.bindMonth((MonthDescriptor) view.months.get(position), (List) view.monthCells.get(position));
        return monthView;
    }
}
