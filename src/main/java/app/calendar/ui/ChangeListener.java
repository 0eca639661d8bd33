package app.calendar.ui;

/**
 * Decorator of the date picker: called once for each day cell bound.
 */
public interface ChangeListener {
    void onChange();
}
