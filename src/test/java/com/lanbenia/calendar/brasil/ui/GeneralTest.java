/*
 * Tests General's static storage, holiday table, range queries, import, category colours, time
 * zone list and dark mode against the app's own resources. Before each test, setUp drops the
 * preferences General holds, clears the store and locks the time zone setting to
 * America/Sao_Paulo, then reloads the lookup data. Entries are written through addEntries and read
 * back through loadEntries and the filtered queries. Each test therefore starts from an empty
 * store.
 */
package com.lanbenia.calendar.brasil.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;

import app.calendar.ui.CalendarEvent;
import app.calendar.ui.TimeZoneInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// General's data jobs on the app's own resources, through General's static calls as the screens make them.
@RunWith(RobolectricTestRunner.class)
public class GeneralTest {
    private Context c;

    @Before
    public void setUp() {
        c = RuntimeEnvironment.getApplication();
        // Setting prefs to null makes initPreferences load them again. Clearing the store keeps
        // entries from other tests out of the day lists, and locking the zone fixes the zone the
        // expected day keys assume.
        General.prefs = null;
        General.initPreferences(c);
        General.prefs.edit().clear().putBoolean("SETTINGS_LOCK_TIME_ZONE", true)
                .putString("SETTINGS_TIME_ZONE", "America/Sao_Paulo").commit();
        General.initLookupData(c);
    }

    /**
     * clear() removes the current time's fields, and the month argument is 1-based. For example,
     * day(2025, 10, 12) is noon on 12 October in General.timeZone.
     */
    private Date day(int y, int m, int d) {
        Calendar k = Calendar.getInstance(General.timeZone);
        k.clear();
        k.set(y, m - 1, d, 12, 0);
        return k.getTime();
    }

    private void save(Date from, Date to, int repeat, int every, boolean clamp, String text) {
        // The repeat units as the tests use them: 0 fills every day from `from` to `to`, 1 steps
        // `every` days, 2 `every` weeks, 3 months and 4 years.
        General.addEntries(from, to, repeat, every, clamp, "icons/bolo.png", text, "#FF0000", "E", "");
    }

    // The sorted days of the stored entries with this text.
    private String days(String text) {
        TreeSet<String> s = new TreeSet<>();
        // An empty day returns stored entries across all days. The first eight characters of a key
        // are the day.
        for (CalendarEvent e : General.loadEntries("", "SETB")) {
            if (e.getTitle().equals(text)) s.add(e.getKey().substring(0, 8));
        }
        return String.join(",", s);
    }

    private String keys(List<CalendarEvent> events) {
        TreeSet<String> s = new TreeSet<>();
        for (CalendarEvent e : events) s.add(e.getKey());
        return String.join(",", s);
    }

    @Test
    public void loadsDefaultsAndTheHolidayTable() {
        assertEquals("FERIADO,FACULTATIVO,COMEMORATIVA", General.getDefaultFilter());
        assertEquals("", General.entryStatusValues[0]);
        // Yearly (MMdd), day range (aDb) and year range (a-b) rows, each with its category colour.
        assertEquals("Confraternização Universal", General.getFilteredEvents(c, day(2031, 1, 1), "FERIADO").get(0).getTitle());
        CalendarEvent carnaval = General.getFilteredEvents(c, day(2025, 3, 4), "FACULTATIVO").get(0);
        assertEquals("Carnaval", carnaval.getTitle());
        assertEquals("#FB8C00", carnaval.getColor());
        assertEquals("S", carnaval.getType());
        assertEquals(1, General.getFilteredEvents(c, day(2099, 11, 20), "FERIADO").size());
        // The drawables the code names by number.
        assertEquals("entry_status_deferred", c.getResources().getResourceEntryName(General.getStatusIconRes(c, "DF")));
    }

    @Test
    public void savesOnceAndAsSeriesAndReadsADayBackAfterItsHolidays() {
        save(day(2025, 10, 12), day(2025, 10, 12), 0, 1, false, "Aula");
        save(day(2025, 1, 1), day(2025, 1, 3), 0, 1, false, "daily");
        // Every 2 days from the 1st up to the 6th gives the 1st, 3rd and 5th. The next step, the
        // 7th, would fall past `to`.
        save(day(2025, 1, 1), day(2025, 1, 6), 1, 2, false, "every2");
        save(day(2025, 1, 1), day(2025, 2, 1), 2, 2, false, "weeks2");
        assertEquals("20250101,20250102,20250103", days("daily"));
        assertEquals("20250101,20250103,20250105", days("every2"));
        assertEquals("20250101,20250115,20250129", days("weeks2"));

        // The holiday comes before the entry on the same day.
        ArrayList<CalendarEvent> events = General.getFilteredEvents(c, day(2025, 10, 12), "COMEMORATIVA");
        assertEquals(2, events.size());
        assertEquals("20251012", events.get(0).getKey());
        assertEquals("Nossa Senhora Aparecida / Dia das Crianças", events.get(0).getTitle());
        CalendarEvent entry = events.get(1);
        assertEquals("Aula", entry.getTitle());
        assertEquals("icons/bolo.png", entry.getIconPath());
        assertEquals("#FF0000", entry.getColor());
        assertEquals("E", entry.getType());
    }

    @Test
    public void monthAndYearSeriesClampToTheMonthEndOrSkipShortMonths() {
        save(day(2025, 1, 31), day(2025, 5, 31), 3, 1, true, "clamped");
        save(day(2025, 1, 31), day(2025, 5, 31), 3, 1, false, "skipped");
        // Yearly from 29 February skips years that have no 29 February, so only 2028 falls inside
        // the range.
        save(day(2024, 2, 29), day(2028, 3, 1), 4, 1, false, "leap");
        // After a clamped month the series returns to its own day.
        assertEquals("20250131,20250228,20250331,20250430,20250531", days("clamped"));
        assertEquals("20250131,20250331,20250531", days("skipped"));
        assertEquals("20240229,20280229", days("leap"));
    }

    @Test
    public void rangeQueryFiltersTheHolidaysByCategoryAndKeepsTheEntries() {
        save(day(2025, 10, 20), day(2025, 10, 20), 0, 1, false, "Prova");
        // With types "SETB" the stored type-E entry comes back beside the holiday. Under "S" only
        // holidays of the FERIADO category are returned.
        assertEquals("20251012,20251020_00001",
                keys(General.getEventsInRange(c, day(2025, 10, 1), day(2025, 10, 31), "COMEMORATIVA", "SETB")));
        assertEquals("20251012,20251102,20251115,20251120",
                keys(General.getEventsInRange(c, day(2025, 10, 1), day(2025, 11, 30), "FERIADO", "S")));
    }

    @Test
    public void yearlyHolidaysOfARangeOverSeveralYearsAreTheOnesInsideIt() {
        // A range across a year end keeps only the yearly dates that fall inside it.
        assertEquals("20260101", keys(General.getEventsInRange(c, day(2025, 12, 28), day(2026, 1, 4), "FERIADO", "S")));
        // Each year is checked on its own: 1012 falls inside the range only in 2026, since 2025's
        // is before November and 2027's is after September.
        assertEquals("20260612,20261012,20270612",
                keys(General.getEventsInRange(c, day(2025, 11, 1), day(2027, 9, 1), "COMEMORATIVA", "S")));
    }

    @Test
    public void importRefusesAFileWithAForeignClassAndKeepsTheStore() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("20250101_00001", "|Intruso|#000000|1|E|");
        map.put("when", new Date());
        File file = new File(c.getCacheDir(), "foreign.txt");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(map);
        }
        // The Date value makes the import fail as a whole, so the string entry is not written and
        // the existing settings stay.
        assertFalse(General.importPreferences(c, Uri.fromFile(file)));
        assertFalse(General.prefs.contains("20250101_00001"));
        assertTrue(General.prefs.contains("SETTINGS_TIME_ZONE"));
    }

    @Test
    public void anEventOfSeveralCategoriesTakesTheNewestUserColourOfTheFilter() {
        String all = General.getDefaultFilter();
        assertEquals("#E53935", General.getFilteredEvents(c, day(2025, 10, 12), all).get(0).getColor());
        // The number after the bar ranks the user colours. With both set below, 300 beats 200. A
        // filter of FERIADO alone ignores the COMEMORATIVA colour.
        General.prefs.edit().putString("CATEGORY_BACKCOLOR_COMEMORATIVA", "#00FF00|200").commit();
        assertEquals("#00FF00", General.getFilteredEvents(c, day(2025, 10, 12), all).get(0).getColor());
        assertEquals("#E53935", General.getFilteredEvents(c, day(2025, 10, 12), "FERIADO").get(0).getColor());
        General.prefs.edit().putString("CATEGORY_BACKCOLOR_FERIADO", "#111111|300").commit();
        assertEquals("#111111", General.getFilteredEvents(c, day(2025, 10, 12), all).get(0).getColor());
    }

    @Test
    public void listsTheTimeZonesOfTheRawJsonWestToEast() {
        ArrayList<String> ids = new ArrayList<>();
        for (TimeZoneInfo zone : General.timeZoneList) ids.add(zone.getTimeZoneId());
        assertEquals("[America/Rio_Branco, America/Cuiaba, America/Manaus, America/Sao_Paulo, America/Noronha, "
                + "Atlantic/Azores, Europe/Lisbon]", ids.toString());
        // The lookup ignores case.
        TimeZoneInfo saoPaulo = General.findTimeZoneInfo("america/sao_paulo");
        assertEquals("GMT-03:00", saoPaulo.getOffset());
        assertEquals("Sao Paulo", saoPaulo.getTitle());
        assertEquals("Brasil", saoPaulo.getSubtitle());
    }

    @Test
    public void appliesTheDarkModeSettingAndReadsTheDarkColours() {
        General.prefs.edit().putString("SETTINGS_DARK_MODE_STATE", "LIGHT").commit();
        General.applyDarkMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        General.prefs.edit().putString("SETTINGS_DARK_MODE_STATE", "DARK").commit();
        General.applyDarkMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The night qualifier makes the resources resolve to their night values. The line colour
        // is then read from the pref with the DARK_ prefix.
        RuntimeEnvironment.setQualifiers("+night");
        General.prefs.edit().putString("DARK_SETTINGS_THEME_MAIN_PAGE_LINECOLOR", "#333333").commit();
        General.loadThemeColors(c);
        assertEquals("#121212", General.mainBackColor);
        assertEquals("#333333", General.mainLineColor);
    }
}
