package app.calendar.ui;

/**
 * Plain holder of the display fields for one time zone row.
 */
public final class TimeZoneInfo2 {
	public String title;
	public String subtitle;
	public String offsetText;
	public boolean highlighted;
}
