/*
 * Drives the calendar screen under Robolectric, the same way a user would. Tests seed entries
 * straight into the "Splash" preferences, launch the activity, reach the day dialog and the menus
 * through the fragment's date listener, and check the results in grid cells and in
 * General.loadEntries. Helpers rebuild grid cells and lay out RecyclerViews so their rows exist
 * without a real screen. Every controller a test starts goes into `started`, so tearDown can
 * destroy it. Saves complete off the main thread, so waitSave polls until the progress dialog
 * closes.
 */
package com.lanbenia.calendar.brasil.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaredrummler.materialspinner.MaterialSpinner;

import app.calendar.ui.CalendarEvent;
import hirondelle.date4j.DateTime;
import me.bendik.simplerangeview.SimpleRangeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** The calendar screen: its month calendar, forms, day dialog, search and pickers. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {
    /**
     * The "Splash" preferences file where entry() writes entries before a screen is launched.
     */
    private SharedPreferences prefs;
    private int nextYear;

    /**
     * Every controller the tests build goes here, whether through launch() or directly as in the
     * recreation test, so that tearDown destroys it.
     */
    private final ArrayList<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // A live AppCompat activity would be recreated by a later test's night-mode change.
        for (ActivityController<?> c : started) {
            c.destroy();
        }
    }

    @Before
    public void setUp() {
        // General keeps the preferences of the previous test's application.
        General.prefs = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Splash", Context.MODE_PRIVATE);
        // Fixed days are written as nextYear plus "MMdd", so they always fall in the year after
        // the one in which the test runs.
        nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    /** A stored entry as the app writes it: icon|text|colour|series|type|status under yyyyMMdd_n. */
    private void entry(String day, int n, String value) {
        // The entry key is the day plus "_0000" plus n, and the day's own key holds n + 1. For
        // example, n = 2 gives "…_00002" and a day value of "3". Only a single-digit n produces
        // the five-digit suffix.
        prefs.edit().putString(day + "_0000" + n, value).putString(day, String.valueOf(n + 1)).commit();
    }

    /**
     * Runs only the main-looper tasks that are already due. Delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume. Idling afterwards runs whatever
     * those steps posted before the test starts to look at views.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    private CalendarActivity start() {
        return launch(CalendarActivity.class, null);
    }

    /**
     * Polls at most 250 times, 20 ms apart, which is roughly 5 s. Each round idles the main looper
     * so that main-thread work queued by the save can close the dialog. The assertion fails if the
     * dialog is still showing when the rounds run out.
     */
    private static void waitSave(CalendarActivity a) throws InterruptedException {
        for (int i = 0; i < 250 && a.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(a.progressDialog.isShowing());
    }

    /**
     * Formats the day in General.timeZone so the key matches the app's stored day keys whatever
     * the JVM's default zone is.
     */
    private static String key(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setTimeZone(General.timeZone);
        return f.format(d);
    }

    /**
     * Appends hour "12", so "…0310" parses to noon on March 10 in General.timeZone.
     */
    private static Date date(String yyyyMMdd) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHH", Locale.US);
        f.setTimeZone(General.timeZone);
        return f.parse(yyyyMMdd + "12");
    }

    /**
     * Sorts the titles, so comparisons do not depend on load order. Two entries on one day compare
     * as, for example, "[Dia31, Fim]".
     */
    private static ArrayList<String> titles(String day) {
        ArrayList<String> l = new ArrayList<>();
        for (CalendarEvent e : General.loadEntries(day, "SETB")) {
            l.add(e.getTitle());
        }
        Collections.sort(l);
        return l;
    }

    /**
     * The fragment's date listener is the object that opens the day dialog and the copy/paste
     * menu, so the tests call it directly instead of tapping cells.
     */
    private static EventDialogCallbacks screen(CalendarActivity a) {
        return (EventDialogCallbacks) a.calendarFragment.dateListener;
    }

    /** The grid of the month shown. */
    private static GridView grid(CalendarActivity a) {
        ViewPager pager = a.findViewById(R.id.calendar_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView g = (GridView) pager.getChildAt(i);
            // The pager holds neighbouring month pages as well. The one whose adapter items equal
            // the fragment's dayList is the month on screen.
            if (((CalendarGridAdapter) g.getAdapter()).items.equals(a.calendarFragment.dayList)) {
                return g;
            }
        }
        throw new AssertionError("no grid for the month shown");
    }

    /**
     * Searches the 42 cells shown, including days that spill over from the neighbouring months. It
     * fails if the day is not on screen.
     */
    private static int position(CalendarActivity a, String yyyyMMdd) {
        for (int i = 0; i < a.calendarFragment.dayList.size(); i++) {
            if (((DateTime) a.calendarFragment.dayList.get(i)).format("YYYYMMDD").equals(yyyyMMdd)) {
                return i;
            }
        }
        throw new AssertionError(yyyyMMdd + " not shown");
    }

    private static View cell(CalendarActivity a, String yyyyMMdd) {
        return cell(a, position(a, yyyyMMdd));
    }

    /**
     * Passes a null convertView so the adapter builds a fresh cell from its current state. A
     * settings change followed by a refresh therefore shows up without a layout pass.
     */
    private static View cell(CalendarActivity a, int position) {
        GridView g = grid(a);
        return g.getAdapter().getView(position, null, g);
    }

    /** The day dialog's new-entry form: every `every` days (unit 1), weeks, months or years, `times` times. */
    private static Dialog dayForm(CalendarActivity a, String day, String name, int unit, String every, String times)
            throws Exception {
        screen(a).showDateDialog(date(day));
        Dialog d = a.popupDialog;
        // Opens the empty new-entry form inside the day dialog. The fields below belong to that
        // form.
        d.findViewById(R.id.btnAbout).performClick();
        ((EditText) d.findViewById(R.id.txtMaximum)).setText(name);
        ((MaterialSpinner) d.findViewById(R.id.evdlg_repeat_spinner)).setSelectedIndex(unit);
        ((EditText) d.findViewById(R.id.txtTitle)).setText(every);
        ((MaterialSpinner) d.findViewById(R.id.exitStateSpinner)).setSelectedIndex(1);
        ((EditText) d.findViewById(R.id.txtValue1)).setText(times);
        return d;
    }

    /** The rows of the day dialog's list, laid out. */
    private static RecyclerView rows(Dialog d) {
        return laidOut(d.findViewById(R.id.eventRecyclerView));
    }

    /**
     * RecyclerView creates child rows only during layout. An exact 1000×3000 pass gives
     * getChildAt() something to return for the few rows these tests use.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    /**
     * Finds the row by exact text, and only among the rows laid out so far. After the list
     * changes, call rows() again.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.eventText)).getText().toString().equals(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The titles in the settings drawer's month list. */
    private static ArrayList<String> drawerList(CalendarActivity a) {
        // Reads the adapter's items rather than its views, so a filter change can be checked
        // without laying out the list.
        ArrayList<String> l = new ArrayList<>();
        for (Object e : ((EventAdapter) ((RecyclerView) a.findViewById(R.id.results)).getAdapter()).items) {
            l.add(((CalendarEvent) e).getTitle());
        }
        return l;
    }

    /**
     * Calls the listener of the most recently created popup directly with the chosen item. This
     * depends on that popup being the one the preceding click opened.
     */
    private static void clickMenu(int id) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    /**
     * Sharing starts a chooser, and the text sits in the intent wrapped inside it.
     */
    private static String sharedText(CalendarActivity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void monthFromTheHomeCalendarButtonShowsItsDaysHolidaysAndEntries() throws Exception {
        // Seeded before launch, so the screen reads the entry when it first loads.
        entry(nextYear + "1210", 1, "|Dentista|#FF0000|1|E|");
        // Follows the app's real path: Splash starts the main screen, and its drawer handle starts
        // the calendar with the intent that path produced.
        Intent toMain = shadowOf(launch(Splash.class, null)).getNextStartedActivity();
        MainCategory main = launch(MainCategory.class, toMain);
        main.findViewById(R.id.btnDrawerHandle).performClick();
        CalendarActivity a = launch(CalendarActivity.class, shadowOf(main).getNextStartedActivity());

        Calendar now = Calendar.getInstance(General.timeZone);
        assertEquals(now.get(Calendar.MONTH) + 1, a.calendarFragment.displayMonth);
        // Six rows of seven days each.
        assertEquals(42, a.calendarFragment.dayList.size());
        // Moves to December of next year, whose grid contains both the holiday on the 25th and the
        // seeded entry on the 10th.
        a.calendarFragment.moveToDate(date(nextYear + "1201"));
        assertEquals("Natal", ((TextView) cell(a, nextYear + "1225").findViewById(R.id.cell_events)).getText().toString());
        assertEquals("Dentista", ((TextView) cell(a, nextYear + "1210").findViewById(R.id.cell_events)).getText().toString());
        // A day with no holiday and no entry hides its events text altogether.
        assertEquals(View.GONE, cell(a, nextYear + "1211").findViewById(R.id.cell_events).getVisibility());
    }

    @Test
    public void pagesToTheNextAndPreviousMonthAndBackToToday() {
        CalendarActivity a = start();
        ViewPager pager = a.findViewById(R.id.calendar_pager);
        DateTime today = DateTime.today(General.timeZone);
        // LastDay clamps an overflow: 31 January plus one month gives the last day of February
        // instead of rolling into March, so getMonth() is always the following month.
        DateTime next = today.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        DateTime previous = today.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);

        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        assertEquals((int) next.getMonth(), a.calendarFragment.displayMonth);
        // Two steps back without idling in between takes the pager from next month to last month.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        idle();
        assertEquals((int) previous.getMonth(), a.calendarFragment.displayMonth);
        assertEquals((int) previous.getYear(), a.calendarFragment.displayYear);
        // The today button needs no idle: the month and year change during the click itself.
        a.findViewById(R.id.calendar_today).performClick();
        assertEquals((int) today.getMonth(), a.calendarFragment.displayMonth);
        assertEquals((int) today.getYear(), a.calendarFragment.displayYear);
    }

    @Test
    public void showsMoonPhasesWhenSet() {
        prefs.edit().putBoolean("SETTINGS_SHOW_MOON_PHASE", false).commit();
        CalendarActivity a = start();
        String day = DateTime.today(General.timeZone).format("YYYYMMDD");
        assertEquals(View.GONE, cell(a, day).findViewById(R.id.cell_moon).getVisibility());

        prefs.edit().putBoolean("SETTINGS_SHOW_MOON_PHASE", true).commit();
        // The fragment rebuilds after the setting changes, and a freshly built cell picks up the
        // new value.
        a.calendarFragment.refreshCalendar(true);
        assertEquals(View.VISIBLE, cell(a, day).findViewById(R.id.cell_moon).getVisibility());
        screen(a).showDateDialog(new Date());
        assertEquals(View.VISIBLE, a.popupDialog.findViewById(R.id.moonPhaseDay).getVisibility());
    }

    @Test
    public void theOpenDrawersTypeBoxesFilterItsListAndItClosesWhenTheMonthChanges() throws Exception {
        String day = DateTime.today(General.timeZone).format("YYYYMMDD");
        entry(day, 1, "|Reuniao|#FF0000|1|E|");
        // Type T, so the T box in the drawer filters this entry out below.
        entry(day, 2, "|Pagar|#FF0000|2|T|");
        CalendarActivity a = start();
        View boxes = a.findViewById(R.id.calendar_options);
        assertEquals(View.GONE, boxes.getVisibility());

        a.drawer.open();
        assertEquals(View.VISIBLE, boxes.getVisibility());
        assertTrue(drawerList(a).contains("Pagar"));
        a.findViewById(R.id.calendar_option_t).performClick();
        assertFalse(drawerList(a).contains("Pagar"));
        assertTrue(drawerList(a).contains("Reuniao"));
        a.drawer.close();
        assertEquals(View.GONE, boxes.getVisibility());

        a.drawer.open();
        ViewPager pager = a.findViewById(R.id.calendar_pager);
        // Changing month while the drawer is open closes the drawer and hides the type boxes
        // again.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        assertFalse(a.drawer.isOpened());
        assertEquals(View.GONE, boxes.getVisibility());
    }

    @Test
    public void theGridShowsWeeksOfTheYearAndSignsWhenSet() throws Exception {
        CalendarActivity a = start();
        a.calendarFragment.moveToDate(date(nextYear + "0101"));
        // 20 January is the day the grid marks as the start of Aquarius.
        int aquarius = position(a, nextYear + "0120");
        // Position 7 is the first cell of the second row, where the week number appears once the
        // setting is on.
        assertEquals(View.GONE, cell(a, 7).findViewById(R.id.cell_extra).getVisibility());
        assertEquals(View.GONE, cell(a, aquarius).findViewById(R.id.cell_extra).getVisibility());

        prefs.edit().putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", true).putBoolean("SETTINGS_SHOW_ZODIAC", true).commit();
        a.calendarFragment.refreshCalendar(false);
        // The second row is the year's second week; Jan 2..9 begins no sign.
        assertEquals("2", ((TextView) cell(a, 7).findViewById(R.id.cell_extra)).getText().toString());
        // Position 8 is the second cell of that row: neither a week number nor a sign begins
        // there.
        assertEquals(View.GONE, cell(a, 8).findViewById(R.id.cell_extra).getVisibility());
        assertTrue(((TextView) cell(a, aquarius).findViewById(R.id.cell_extra)).getText().toString().endsWith("Aquário"));
    }

    @Test
    public void entriesDeletedInTheSearchOrTheDrawerLeaveTheGridWhenItCloses() throws Exception {
        // A day in the current year, so the search's default range includes it. The search test
        // shows that the range leaves out a date three years back.
        String day = (nextYear - 1) + "0705";
        entry(day, 1, "|Consulta|#FF0000|1|E|");
        entry(day, 2, "|Dentista|#FF0000|2|E|");
        CalendarActivity a = start();
        a.calendarFragment.moveToDate(date(day));
        a.findViewById(R.id.calendar_search).performClick();
        Dialog d = a.popupDialog;
        ((SearchView) d.findViewById(R.id.searchView)).setQuery("consulta", false);
        // Deleting from the search results is checked only after the dialog closes and the looper
        // runs, which refreshes the grid.
        laidOut(d.findViewById(R.id.results)).getChildAt(0).findViewById(R.id.eventDelete).performClick();
        clickMenu(R.id.deleteTask);
        d.dismiss();
        idle();
        assertEquals("Dentista", ((TextView) cell(a, day).findViewById(R.id.cell_events)).getText().toString());

        a.drawer.open();
        row(laidOut(a.findViewById(R.id.results)), "Dentista").findViewById(R.id.eventDelete).performClick();
        clickMenu(R.id.deleteTask);
        // Closing the drawer refreshes the grid, so the remaining entry disappears from the cell.
        a.drawer.close();
        assertEquals(View.GONE, cell(a, day).findViewById(R.id.cell_events).getVisibility());
    }

    @Test
    public void addFormSavesAnEventWithIconAndColour() throws Exception {
        CalendarActivity a = start();
        a.findViewById(R.id.main_fab).performClick();
        Dialog d = a.popupDialog;
        ((GridView) d.findViewById(R.id.gridView)).performItemClick(null, 1, 0);
        d.findViewById(R.id.ivDate).performClick();
        idle();
        // Calls the colour callback directly with the target the form has set. The ARGB value
        // 0xFF00FF00 is stored without its alpha, as "#00FF00".
        a.onColorSelected(a.pendingTarget, 0xFF00FF00);
        ((EditText) d.findViewById(R.id.etName)).setText("Dentista");
        d.findViewById(R.id.btnSave).performClick();
        waitSave(a);

        assertFalse(d.isShowing());
        CalendarEvent e = General.loadEntries(key(new Date()), "SETB").get(0);
        assertEquals("Dentista", e.getTitle());
        assertEquals(a.iconList[1].split("\\|")[0], e.getIconPath());
        assertEquals("#00FF00", e.getColor().toUpperCase());
        assertEquals("E", e.getType());
    }

    @Test
    public void addFormSavesATaskOverADateRangeWithItsStatus() throws Exception {
        CalendarActivity a = start();
        a.findViewById(R.id.main_fab).performClick();
        Dialog d = a.popupDialog;
        d.findViewById(R.id.radioTask).performClick();
        ((MaterialSpinner) d.findViewById(R.id.spinner_entryType)).setSelectedIndex(1);
        ((MaterialSpinner) d.findViewById(R.id.spinner_status)).setSelectedIndex(1);
        DatePickerView picker = d.findViewById(R.id.rangeView);
        Calendar c = Calendar.getInstance(General.timeZone);
        c.add(Calendar.DAY_OF_MONTH, 40);
        Date from = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, 2);
        // Together these three calls leave the range running from `from` to two days later, which
        // the loop below checks day by day.
        picker.selectDate(from);
        picker.selectDate(from);
        picker.selectDate(c.getTime());
        ((EditText) d.findViewById(R.id.etName)).setText("Relatorio");
        d.findViewById(R.id.btnSave).performClick();
        waitSave(a);

        // The three days in the range each hold exactly one copy of the task.
        c.setTime(from);
        for (int i = 0; i < 3; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            ArrayList<CalendarEvent> l = General.loadEntries(key(c.getTime()), "SETB");
            assertEquals(1, l.size());
            assertEquals("Relatorio", l.get(0).getTitle());
            assertEquals("T", l.get(0).getType());
            assertEquals("CP", l.get(0).getStatus());
        }
    }

    @Test
    public void dayFormSavesAnEntryRepeatedEveryTwoDays() throws Exception {
        CalendarActivity a = start();
        // Unit 1 means days; every "2", "3" times. Starting on 0310 this gives 0310, 0312 and
        // 0314, and nothing on 0316.
        Dialog d = dayForm(a, nextYear + "0310", "Remedio", 1, "2", "3");
        d.findViewById(R.id.btnSave).performClick();
        waitSave(a);

        assertEquals("[Remedio]", titles(nextYear + "0310").toString());
        assertEquals("[Remedio]", titles(nextYear + "0312").toString());
        assertEquals("[Remedio]", titles(nextYear + "0314").toString());
        assertTrue(titles(nextYear + "0316").isEmpty());
        // The dialog is still open on 0310, and its list now shows that day's one new entry.
        assertEquals(1, rows(d).getAdapter().getItemCount());
    }

    @Test
    public void dayDialogListsThatDaysEntries() throws Exception {
        entry(nextYear + "1225", 1, "|Ceia|#FF0000|1|E|");
        // Status "OH" in the sixth field makes the row show its status icon.
        entry(nextYear + "1225", 2, "|Presentes|#0000FF|2|T|OH");
        CalendarActivity a = start();
        a.calendarFragment.moveToDate(date(nextYear + "1201"));
        GridView g = grid(a);
        g.performItemClick(null, position(a, nextYear + "1225"), 0);

        assertTrue(a.popupDialog.isShowing());
        RecyclerView rv = rows(a.popupDialog);
        // Three rows: the Natal holiday plus the two stored entries.
        assertEquals(3, rv.getAdapter().getItemCount());
        row(rv, "Natal");
        row(rv, "Ceia");
        assertEquals(View.VISIBLE, row(rv, "Presentes").findViewById(R.id.eventStatus).getVisibility());
        // INVISIBLE, not GONE, when there are rows. The empty day in the copy/paste test shows it
        // as VISIBLE.
        assertEquals(View.INVISIBLE, a.popupDialog.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void anEntryIsEdited() throws Exception {
        entry(nextYear + "0405", 1, "|Dentista|#FF0000|1|E|");
        CalendarActivity a = start();
        screen(a).showDateDialog(date(nextYear + "0405"));
        Dialog d = a.popupDialog;
        // Clicking a row loads the entry into the form. Saving then overwrites that entry rather
        // than adding a new one.
        row(rows(d), "Dentista").performClick();
        EditText text = d.findViewById(R.id.txtMaximum);
        assertEquals("Dentista", text.getText().toString());
        text.setText("Medico");
        d.findViewById(R.id.btnSave).performClick();
        waitSave(a);

        assertEquals("[Medico]", titles(nextYear + "0405").toString());
    }

    @Test
    public void entriesAreDeletedOneTheirSeriesAndTheWholeDay() throws Exception {
        // The fourth field is the series number. Aula on 0501 and 0502 share series 7, and every
        // other entry has its own number.
        entry(nextYear + "0501", 1, "|Aula|#FF0000|7|E|");
        entry(nextYear + "0502", 1, "|Aula|#FF0000|7|E|");
        entry(nextYear + "0501", 2, "|Feira|#FF0000|8|E|");
        entry(nextYear + "0501", 3, "|Cinema|#FF0000|9|E|");
        entry(nextYear + "0520", 1, "|Festa|#FF0000|10|E|");
        entry(nextYear + "0520", 2, "|Bolo|#FF0000|11|E|");
        CalendarActivity a = start();
        screen(a).showDateDialog(date(nextYear + "0501"));
        RecyclerView rv = rows(a.popupDialog);

        row(rv, "Feira").findViewById(R.id.eventDelete).performClick();
        // deleteTask removes only Feira.
        clickMenu(R.id.deleteTask);
        // The rows are fetched again because the list changed after the first delete.
        row(rows(a.popupDialog), "Aula").findViewById(R.id.eventDelete).performClick();
        // The editTask item removes every entry of Aula's series, which is why 0502 ends up empty
        // as well.
        clickMenu(R.id.editTask);
        assertEquals("[Cinema]", titles(nextYear + "0501").toString());
        assertTrue(titles(nextYear + "0502").isEmpty());

        // The copy/paste menu for a day is anchored on a view. Its menu_copy_paste_all item clears
        // every entry of that day.
        screen(a).showCopyPasteMenu(date(nextYear + "0520"), a.findViewById(R.id.calendar1));
        clickMenu(R.id.menu_copy_paste_all);
        assertTrue(titles(nextYear + "0520").isEmpty());
    }

    @Test
    public void entriesAreCopiedAndPastedToAnotherDay() throws Exception {
        entry(nextYear + "0607", 1, "icons/bolo.png|Festa|#FF0000|1|E|");
        entry(nextYear + "0607", 2, "|Compras||2|T|");
        CalendarActivity a = start();
        screen(a).showDateDialog(date(nextYear + "0607"));
        // btnFirst copies the day's entries. btnShare on the second day pastes them, with icon,
        // colour and type included.
        a.popupDialog.findViewById(R.id.btnFirst).performClick();
        a.popupDialog.dismiss();
        screen(a).showDateDialog(date(nextYear + "0609"));
        a.popupDialog.findViewById(R.id.btnShare).performClick();

        ArrayList<CalendarEvent> l = General.loadEntries(nextYear + "0609", "SETB");
        assertEquals(2, l.size());
        // The order of loaded entries is not assumed, so each entry is found by its title.
        CalendarEvent festa = l.get(0).getTitle().equals("Festa") ? l.get(0) : l.get(1);
        CalendarEvent compras = festa == l.get(0) ? l.get(1) : l.get(0);
        assertEquals("icons/bolo.png", festa.getIconPath());
        assertEquals("#FF0000", festa.getColor());
        assertEquals("E", festa.getType());
        assertEquals("T", compras.getType());
        assertEquals(2, rows(a.popupDialog).getAdapter().getItemCount());
    }

    @Test
    public void aDayIsSharedAsText() throws Exception {
        entry(nextYear + "0815", 1, "|Viagem|#FF0000|1|E|");
        CalendarActivity a = start();
        screen(a).showDateDialog(date(nextYear + "0815"));
        a.popupDialog.findViewById(R.id.btnExport).performClick();

        String text = sharedText(a);
        // The shared text ends with a blank line followed by the day's entry. The day's year
        // appears somewhere before it.
        assertTrue(text, text.endsWith("\n\nViagem"));
        assertTrue(text, text.contains(String.valueOf(nextYear)));
    }

    @Test
    public void searchFindsEntriesByTextDateRangeAndType() throws Exception {
        int year = nextYear - 1;
        // Only the two entries in the current year fall inside the default date range; the one
        // three years back needs the wider range.
        entry(year + "0705", 1, "|Consulta medica|#FF0000|1|E|");
        entry(year + "0706", 1, "|Pagar consulta|#FF0000|2|T|");
        entry((year - 3) + "0705", 1, "|Consulta antiga|#FF0000|3|E|");
        CalendarActivity a = start();
        a.findViewById(R.id.calendar_search).performClick();
        Dialog d = a.popupDialog;
        assertEquals(View.GONE, d.findViewById(R.id.btnCancel).getVisibility());

        ((SearchView) d.findViewById(R.id.searchView)).setQuery("consulta", false);
        // The query matches regardless of case, and so matches "Consulta medica" and "Pagar
        // consulta".
        assertEquals(2, a.filteredEvents.size());
        ((SimpleRangeView) d.findViewById(R.id.simpleRangeView)).setStart(0);
        assertEquals(3, a.filteredEvents.size());
        ((CompoundButton) d.findViewById(R.id.btnFilterT)).setChecked(false);
        assertEquals(1, a.filteredEvents.size());
        assertEquals("Pagar consulta", ((CalendarEvent) a.filteredEvents.get(0)).getTitle());

        RecyclerView rv = laidOut(d.findViewById(R.id.results));
        // Moving two years away first means the click below has to navigate back to July of
        // `year`.
        a.calendarFragment.moveToDate(date((year + 2) + "0101"));
        rv.getChildAt(0).performClick();
        assertEquals(7, a.calendarFragment.displayMonth);
        assertEquals(year, a.calendarFragment.displayYear);
        assertFalse(d.isShowing());
    }

    @Test
    public void monthYearPickerJumpsToAMonth() {
        CalendarActivity a = start();
        a.findViewById(R.id.calendar_month_title).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker month = picker.findViewById(R.id.npMonth);
        NumberPicker year = picker.findViewById(R.id.npYear);
        // The listener is called directly with a new value of 4. The month picker counts from 0,
        // so 4 shows as displayMonth 5.
        shadowOf(month).getOnValueChangeListener().onValueChange(month, month.getValue(), 4);
        picker.findViewById(R.id.tvPickerYear).performClick();
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), 2031);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(5, a.calendarFragment.displayMonth);
        assertEquals(2031, a.calendarFragment.displayYear);
    }

    @Test
    public void theMonthShownSurvivesRecreation() throws Exception {
        // Built without launch() because the test needs the controller for recreate(). It is still
        // added to `started` so tearDown destroys it.
        ActivityController<CalendarActivity> c = Robolectric.buildActivity(CalendarActivity.class).setup();
        started.add(c);
        idle();
        c.get().calendarFragment.moveToDate(date(nextYear + "0901"));
        // recreate() destroys the activity and builds a new one. The month and year come back from
        // its saved state.
        c.recreate();
        idle();

        assertEquals(9, c.get().calendarFragment.displayMonth);
        assertEquals(nextYear, c.get().calendarFragment.displayYear);
    }

    @Test
    public void dayDialogOffersCopyExportAndPasteOnlyWhenThereIsSomething() throws Exception {
        CalendarActivity a = start();
        screen(a).showDateDialog(date(nextYear + "1225"));
        Dialog d = a.popupDialog;
        // Copying needs stored entries, so the Natal holiday alone leaves it disabled. Export is
        // still offered for the holiday. Paste stays disabled because nothing has been copied in
        // this test.
        assertFalse(d.findViewById(R.id.btnFirst).isEnabled());
        assertTrue(d.findViewById(R.id.btnExport).isEnabled());
        assertFalse(d.findViewById(R.id.btnShare).isEnabled());
        d.dismiss();

        screen(a).showDateDialog(date(nextYear + "1226"));
        d = a.popupDialog;
        // A day with neither a holiday nor an entry offers no export and shows the empty text.
        assertFalse(d.findViewById(R.id.btnExport).isEnabled());
        assertEquals(View.VISIBLE, d.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void dayFormRefusesAnEmptyNameABadIntervalOrRepeatCount() throws Exception {
        CalendarActivity a = start();
        // Checks run in the order name, interval, repeat count. Each fix below clears one check
        // and brings up the next toast.
        Dialog d = dayForm(a, nextYear + "0701", "", 1, "0", "0");
        d.findViewById(R.id.btnSave).performClick();
        assertEquals(a.getString(R.string.please_specify_icon_and_note), ShadowToast.getTextOfLatestToast());

        ((EditText) d.findViewById(R.id.txtMaximum)).setText("Aula");
        d.findViewById(R.id.btnSave).performClick();
        assertEquals(a.getString(R.string.invalid_interval), ShadowToast.getTextOfLatestToast());

        ((EditText) d.findViewById(R.id.txtTitle)).setText("1");
        d.findViewById(R.id.btnSave).performClick();
        assertEquals(a.getString(R.string.invalid_repeat_times), ShadowToast.getTextOfLatestToast());
        assertTrue(titles(nextYear + "0701").isEmpty());
    }

    @Test
    public void monthlyRepeatsEndOnShortMonthsLastDayOrSkipThem() throws Exception {
        CalendarActivity a = start();
        for (boolean clamp : new boolean[] {true, false}) {
            // Unit 3 means months: every 1 month, 3 times, starting on January 31, once with
            // clamping and once without.
            Dialog d = dayForm(a, nextYear + "0131", clamp ? "Fim" : "Dia31", 3, "1", "3");
            ((CheckBox) d.findViewById(R.id.chkAll)).setChecked(clamp);
            d.findViewById(R.id.btnSave).performClick();
            waitSave(a);
            // Closing the dialog lets the next dayForm call open a fresh dialog.
            d.dismiss();
        }

        // With clamping the occurrences are January 31, February's last day and March 31. Without
        // it, months that lack a 31st are passed over without using up the count, so the entries
        // fall on January, March and May 31.
        assertEquals("[Dia31, Fim]", titles(nextYear + "0131").toString());
        assertEquals("[Fim]", titles(nextYear + "0228").toString());
        assertEquals("[Dia31, Fim]", titles(nextYear + "0331").toString());
        assertEquals("[Dia31]", titles(nextYear + "0531").toString());
    }
}
