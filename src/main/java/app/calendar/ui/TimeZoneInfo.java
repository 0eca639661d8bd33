package app.calendar.ui;

/**
 * One time zone of the settings list: its id, offset text ("GMT-03:00"), raw offset in ms, city
 * (title) and country (subtitle).
 */
public final class TimeZoneInfo {
    private final String timeZoneId;
    private final String offset;
    private final int rawOffset;
    private final String city;
    private final String countryCode;
    private final String countryName;

    public TimeZoneInfo(String timeZoneId, String offset, int rawOffset, String city, String countryCode, String countryName) {
        this.timeZoneId = timeZoneId;
        this.offset = offset;
        this.rawOffset = rawOffset;
        this.city = city;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    public final String getTimeZoneId() {
        return timeZoneId;
    }

    public final String getOffset() {
        return offset;
    }

    public final int getRawOffset() {
        return rawOffset;
    }

    public final String getTitle() {
        return city;
    }

    public final String getSubtitle() {
        return countryName;
    }

    // What the search box matches against: id, city, country code and name, and offset.
    public final String getSearchText() {
        return timeZoneId + " " + city + " " + countryCode + " " + countryName + " " + offset;
    }
}
