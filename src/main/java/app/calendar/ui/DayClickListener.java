package app.calendar.ui;

/**
 * Listener type the date picker's month and row views hold; the picker hands them an ObjectHolder
 * of itself, which the row view reads back on a tap.
 */
public interface DayClickListener {
}
