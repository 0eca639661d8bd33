package model;

import app.calendar.ui.TimeZoneInfo;

import java.util.Comparator;

/**
 * Orders time zones west to east by raw offset, and zones of one offset by id.
 */
public final class TimeZoneComparator implements Comparator<TimeZoneInfo> {
    @Override
    public final int compare(TimeZoneInfo a, TimeZoneInfo b) {
        int c = Integer.compare(a.getRawOffset(), b.getRawOffset());
        return c != 0 ? c : a.getTimeZoneId().compareTo(b.getTimeZoneId());
    }
}
