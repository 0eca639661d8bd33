package com.lanbenia.calendar.brasil.ui;

import java.util.Comparator;

// Orders string rows by their eighth column.
final class StringArrayComparator implements Comparator {
    /**
     * Each row needs at least eight entries. The comparison is case-sensitive.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        return ((String[]) o1)[7].compareTo(((String[]) o2)[7]);
    }
}
