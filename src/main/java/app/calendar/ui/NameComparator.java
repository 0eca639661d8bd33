/*
 * Orders CalendarEvent objects by key; any other type throws ClassCastException, as does a null
 * key on the first argument throw NullPointerException.
 */
package app.calendar.ui;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public final int compare(Object o1, Object o2) {
        CalendarEvent cell1 = (CalendarEvent) o1;
        CalendarEvent cell2 = (CalendarEvent) o2;
        return cell1.getKey().compareTo(cell2.getKey());
    }
}
