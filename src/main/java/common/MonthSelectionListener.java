package common;

/**
 * The callback handed to MonthYearPickerDialog; OK reads the object it holds.
 */
public interface MonthSelectionListener {
}
