package androidx.core.util;

/**
 * The app's default day view of the date picker (not an androidx class; the name is the one the
 * app's files use). DatePickerMonthView.inflateMonth builds each day's TextView itself, so this
 * class only marks which day view the month views were made for: DatePickerAdapter tags every
 * month view with its class and reuses a view only for the same class.
 */
public class b_2 {
}
