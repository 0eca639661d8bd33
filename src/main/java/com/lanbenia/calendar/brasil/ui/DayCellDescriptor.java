/*
 * Holds the state of one day cell in a month grid: its date, the value shown, a range state code
 * and flags for current month, selectable, today, selected and highlighted. Date, month,
 * selectable, today and value are fixed at construction. Selected and range state can be set from
 * outside. Highlighted can only be switched on, and no method turns it back off.
 */
package com.lanbenia.calendar.brasil.ui;

import java.util.Date;

import datepicker.RangeStates;

final class DayCellDescriptor {
	private final Date date;
	private final boolean currentMonth;
	private final boolean selectable;
	private boolean highlighted;
	private boolean selected;
	private final boolean today;
	private final int value;
	/**
	 * The range state is an int code, which toString prints through RangeStates.describe.
	 */
	private int rangeState;

	/**
	 * The parameter order differs from the field order: selected comes before today and
	 * highlighted, so callers must pass them in this order.
	 */
	DayCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean selected,
                      boolean today, boolean highlighted, int value, int rangeState) {
        this.date = date;
        this.currentMonth = currentMonth;
        this.selectable = selectable;
        this.highlighted = highlighted;
        this.selected = selected;
        this.today = today;
        this.value = value;
        this.rangeState = rangeState;
    }

    public final Date getDate() {
        return this.date;
    }

    public final int getRangeState() {
        return this.rangeState;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean isCurrentMonth() {
        return this.currentMonth;
    }

    final boolean isHighlighted() {
        return this.highlighted;
    }

    public final boolean isSelectable() {
        return this.selectable;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isToday() {
        return this.today;
    }

    /**
     * Highlighting is one-way, because nothing clears the flag after construction.
     */
    final void highlight() {
        this.highlighted = true;
    }

    public final void setRangeState(int rangeState) {
        this.rangeState = rangeState;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final String toString() {
        return "DatePickerMonthCellDescriptor{date=" + this.date + ", value=" + this.value + ", isCurrentMonth=" + this.currentMonth + ", isSelected=" + this.selected + ", isToday=" + this.today + ", isSelectable=" + this.selectable + ", isHighlighted=" + this.highlighted + ", rangeState=" + RangeStates.describe(this.rangeState) + '}';
    }
}
