package com.lanbenia.calendar.brasil.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.calendar.ui.CalendarDates;
import app.calendar.ui.CalendarEvent;
import hirondelle.date4j.DateTime;

/**
 * One month page of the calendar: the grid's days (items), each drawn with the theme colours of
 * its weekday, the other-month, past and today colours, the names of its holidays and entries,
 * its moon phase, the week of the year on the first cell of each row, and a sign's name on the
 * days that General.zodiacByDate keys (its first day; 1 January for the sign the year opens in),
 * each when its setting is on.
 */
public final class CalendarGridAdapter extends BaseAdapter {
    /** The DateTimes of the grid, from the first day of the first week. */
    final ArrayList items = new ArrayList();
    private final CalendarFragment fragment;
    private DateTime month;
    private final HashMap<String, ArrayList<CalendarEvent>> events = new HashMap<>();
    private final MoonPhaseCalculator moonPhases = new MoonPhaseCalculator();
    private boolean showMoon;
    private boolean showWeek;
    private boolean showZodiac;
    private boolean grayPastDates;
    private String hemisphere;

    CalendarGridAdapter(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the month of that day and reads its events. */
    void setMonth(DateTime month) {
        this.month = month;
        items.clear();
        items.addAll(CalendarDates.buildMonthGrid(month.getMonth(), month.getYear(),
                fragment.startDayOfWeek, fragment.sixWeeksInCalendar));
        load();
    }

    /** Reads the events of the grid's days, the moon phases and the display settings again. */
    void load() {
        events.clear();
        if (month == null) {
            return;
        }
        String filter = General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilter());
        ArrayList<CalendarEvent> found = General.getEventsInRange(fragment.requireContext(),
                CalendarDates.toDate((DateTime) items.get(0)),
                CalendarDates.toDate((DateTime) items.get(items.size() - 1)), filter, "SETB");
        for (CalendarEvent event : found) {
            String key = event.getKey();
            if (key.length() < 8) {
                continue;
            }
            ArrayList<CalendarEvent> day = events.get(key.substring(0, 8));
            if (day == null) {
                day = new ArrayList<>();
                events.put(key.substring(0, 8), day);
            }
            // Holidays first, then the saved entries.
            if ("S".equals(event.getType())) {
                day.add(0, event);
            } else {
                day.add(event);
            }
        }
        moonPhases.compute(month.getYear(), month.getMonth());
        showMoon = General.prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.defaultShowMoonPhase);
        showWeek = General.prefs.getBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", General.defaultShowWeekOfYear);
        showZodiac = General.prefs.getBoolean("SETTINGS_SHOW_ZODIAC", General.defaultShowZodiac);
        grayPastDates = General.prefs.getBoolean("SETTINGS_GRAYED_PAST_DATE", General.defaultGrayedPastDate);
        hemisphere = General.prefs.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_cell, parent, false);
        }
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, fragment.cellHeight));
        DateTime day = (DateTime) items.get(position);
        boolean inMonth = day.getMonth().equals(month.getMonth());
        boolean isToday = fragment.today != null && day.isSameDayAs(fragment.today);

        // getWeekDay is 1 for Sunday, the first of the seven weekday colours.
        String backColor = General.dayCellColors[day.getWeekDay() - 1];
        if (!inMonth) {
            backColor = General.otherMonthCellColor;
        } else if (isToday) {
            backColor = General.todayCellColor;
        } else if (grayPastDates && fragment.today != null && day.lt(fragment.today)) {
            backColor = General.pastDateColor;
        }
        int background = General.parseColorString(backColor);
        cell.setBackgroundColor(background);

        TextView dayText = cell.findViewById(R.id.cell_day);
        dayText.setText(String.valueOf(day.getDay()));
        dayText.setTextColor(isToday ? General.parseColorString(General.todayTextColor)
                : General.contrastTextColor(background));

        TextView eventText = cell.findViewById(R.id.cell_events);
        ArrayList<CalendarEvent> dayEvents = events.get(day.format("YYYYMMDD"));
        if (dayEvents == null) {
            eventText.setVisibility(View.GONE);
        } else {
            StringBuilder names = new StringBuilder();
            for (CalendarEvent event : dayEvents) {
                if (names.length() > 0) {
                    names.append('\n');
                }
                names.append(event.getTitle());
            }
            // The first event's colour marks the day.
            int color = General.parseColorString(dayEvents.get(0).getColor());
            eventText.setText(names);
            eventText.setBackgroundColor(color);
            eventText.setTextColor(General.contrastTextColor(color == 0 ? background : color));
            eventText.setVisibility(View.VISIBLE);
        }

        // Weeks are counted from the grid's own first weekday, so a row is one week.
        StringBuilder extra = new StringBuilder();
        if (showWeek && position % 7 == 0) {
            Calendar week = Calendar.getInstance(General.timeZone);
            week.setFirstDayOfWeek(fragment.startDayOfWeek);
            week.setTime(CalendarDates.toDate(day));
            extra.append(week.get(Calendar.WEEK_OF_YEAR));
        }
        Object sign = showZodiac ? General.zodiacByDate.get(day.getMonth() * 100 + day.getDay()) : null;
        if (sign != null) {
            extra.append(extra.length() > 0 ? " " : "").append(sign);
        }
        TextView extraText = cell.findViewById(R.id.cell_extra);
        extraText.setText(extra);
        extraText.setTextColor(General.contrastTextColor(background));
        extraText.setVisibility(extra.length() > 0 ? View.VISIBLE : View.GONE);

        MoonDayView moon = cell.findViewById(R.id.cell_moon);
        if (showMoon && inMonth) {
            moon.setFillColor(General.parseColorString(General.moonFillColor));
            moon.setBorderColor(General.parseColorString(General.moonBorderColor));
            moon.setPhase(moonPhases.angles[day.getDay() - 1], moonPhases.phases[day.getDay() - 1], hemisphere);
            moon.setVisibility(View.VISIBLE);
        } else {
            moon.setVisibility(View.GONE);
        }
        return cell;
    }
}
