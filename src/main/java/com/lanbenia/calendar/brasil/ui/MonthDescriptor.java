/*
 * Describes one month for a picker: month and year numbers, a date and a display label. Only the
 * label can change after construction.
 */
package com.lanbenia.calendar.brasil.ui;

import java.util.Date;

final class MonthDescriptor {
    private final int month;
    private final int year;
    private final Date date;
    private String label;

    public MonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    /**
     * setLabel is package-private, so only classes in this package can relabel a month.
     */
    final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return "DatePickerMonthDescriptor{label='" + this.label + "', month=" + this.month + ", year=" + this.year + '}';
    }
}
