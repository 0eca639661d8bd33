package model;

/**
 * A row of res/raw/tzcountry: the country that a time zone id belongs to.
 */
public final class TimeZoneCountry {
    private final String countryCode;
    private final String timeZoneId;

    public TimeZoneCountry(String countryCode, String timeZoneId) {
        this.countryCode = countryCode;
        this.timeZoneId = timeZoneId;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getTimeZoneId() {
        return timeZoneId;
    }
}
