package app.calendar.ui;

/**
 * Plain holder of the display fields for one time zone row.
 */
public final class TimeZoneInfo2 {
	public String key;
	public String label;
	public String color;
	public boolean checked;
}
