package datepicker;

/**
 * The date picker's default day view. DatePickerMonthView.inflateMonth builds each day's TextView
 * itself, so this class only marks which day view the month views were made for: DatePickerAdapter
 * tags every month view with its class and reuses a view only for the same class.
 */
public class DayViewAdapter {
}
