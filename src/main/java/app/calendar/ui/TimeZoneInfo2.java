package app.calendar.ui;

/**
 * Plain holder of the fields of one event category of the filter list.
 */
public final class TimeZoneInfo2 {
	public String key;
	public String label;
	public String color;
	public boolean checked;
}
