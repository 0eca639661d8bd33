package com.lanbenia.calendar.brasil.ui;

import java.util.Calendar;

/**
 * Moon phase of every day of a month, from the mean synodic month counted from a known new moon.
 * compute(year, month) fills angles and phases for days 1..31 (index day - 1).
 */
final class MoonPhaseCalculator {
    private static final double SYNODIC_MONTH = 29.530588853;
    // The new moon of 6 January 2000, 18:14 UTC, as a Julian day.
    private static final double NEW_MOON_JD = 2451550.26;

    /** The moon's age as an angle in radians: 0 new moon, PI full moon, 2 PI the next new moon. */
    final double[] angles = new double[31];
    /** -1 on an ordinary day; 0 new moon, 1 first quarter, 2 full moon, 3 last quarter when that
     * phase is reached during the day. */
    final int[] phases = new int[31];

    /** month is 1..12; days are taken in General.timeZone, the angle at noon. */
    void compute(int year, int month) {
        Calendar day = Calendar.getInstance(General.timeZone);
        day.clear();
        day.set(year, month - 1, 1);
        for (int i = 0; i < 31; i++) {
            double start = age(day.getTimeInMillis());
            double end = start + 1.0 / SYNODIC_MONTH;
            angles[i] = ((start + end) / 2 % 1.0) * 2 * Math.PI;
            // A quarter boundary between this midnight and the next gives the day its phase.
            int quarterStart = (int) Math.floor(start * 4);
            int quarterEnd = (int) Math.floor(end * 4);
            phases[i] = quarterStart != quarterEnd ? quarterEnd % 4 : -1;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** Fraction 0..1 of the synodic month elapsed at that instant. */
    private static double age(long millis) {
        double julianDay = millis / 86400000.0 + 2440587.5;
        double lunations = (julianDay - NEW_MOON_JD) / SYNODIC_MONTH;
        return lunations - Math.floor(lunations);
    }
}
