/*
 * Reports whether a call comes within intervalMillis of the previous one; every call restarts the
 * clock, and the first call returns false because lastCallTime starts at 0.
 */
package app.calendar.ui;

public final class ClickThrottle {
    private long lastCallTime = 0;
    private int intervalMillis;

    public ClickThrottle(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final boolean isWithinInterval () {
        final long now = System.currentTimeMillis();
        boolean isWithInterval = (now - lastCallTime) <= intervalMillis;
        lastCallTime = System.currentTimeMillis();
        return isWithInterval;
    }
}
