/*
 * Robolectric tests drive the home screen as a user would, then check preferences, started
 * intents, toasts, dialogs and drawn pixels. Each test writes events and settings into the
 * preferences General opened in setUp. It starts Splash with a launcher intent and follows the
 * intent Splash leaves to MainCategory. From there it taps views, speed-dial items and dialog
 * buttons. The helpers share state: started collects every controller for tearDown, and idle()
 * runs the paused main looper so posted work settles before anything is read. Saving settings
 * finishes the home screen, so tests call follow() to start the instance it restarted with.
 */
package com.lanbenia.calendar.brasil.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen, started as the launcher starts it: Splash, then MainCategory. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    // A live AppCompat activity would be recreated by a later test's night-mode change.
    private static final ArrayList<ActivityController<?>> started = new ArrayList<>();

    /**
     * Destroys every controller kept during the test. The list is static and outlives the test
     * instance, so it is emptied here; otherwise a later test would destroy these controllers
     * again.
     */
    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.destroy();
        }
        started.clear();
    }

    /**
     * Adds the controller to started and returns it unchanged, so a call chains as
     * keep(buildActivity(...).setup()).get().
     */
    private static <T extends Activity> ActivityController<T> keep(ActivityController<T> c) {
        started.add(c);
        return c;
    }

    /**
     * The application's preferences as reopened in setUp. Tests write into them before start(), so
     * the screen reads the values when it is created.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // General keeps the preferences and the zone of the previous test's application.
        General.prefs = null;
        // Runs only after the reset above, so General.prefs on the next line belongs to this
        // test's application.
        General.initPreferences(RuntimeEnvironment.getApplication());
        prefs = General.prefs;
        // The time-zone test leaves General.timeZone at America/Manaus; resetting it to the JVM
        // default keeps later tests from inheriting that zone.
        General.timeZone = TimeZone.getDefault();
    }

    /**
     * Shifts today by offset days and formats it as yyyyMMdd, with the US locale so the digits are
     * ASCII. Calendar.add carries into the next month, so offset 1 on a month's last day gives the
     * first of the next month.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }

    /**
     * Stores one custom event under the day key plus "_00001", as a pipe-separated record holding
     * the title and a red colour, and also sets the bare day key to "1". commit() writes
     * synchronously, so the screen started next already sees the event.
     */
    private void entry(int offset, String title) {
        prefs.edit().putString(day(offset) + "_00001", "|" + title + "|#FF0000|1|E|").putString(day(offset), "1").commit();
    }

    /**
     * The main looper is paused under Robolectric. This runs every message due within two seconds
     * of fake time, so delayed work such as menu animations and pager scrolls has finished when
     * the caller reads views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * setup() takes Splash through create, start and resume. Splash must finish itself, and
     * follow() starts the screen it asked for.
     */
    private static MainCategory start() {
        Activity splash = keep(Robolectric.buildActivity(Splash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()).get();
        assertTrue(splash.isFinishing());
        return follow(splash);
    }

    /** Starts the screen that the given one started (Splash, or a screen restarted after a save). */
    private static MainCategory follow(Activity from) {
        // Pops the oldest started intent, so a later call sees the next one rather than this one
        // again.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainCategory.class.getName(), next.getComponent().getClassName());
        // The intent is passed whole, so extras such as the notification date reach the home
        // screen.
        MainCategory home = keep(Robolectric.buildActivity(MainCategory.class, next).setup()).get();
        idle();
        return home;
    }

    /** Opens the speed-dial menu and taps its item (1 = first item after the main button). */
    private static Dialog menu(MainCategory home, int item) {
        // Reads ExpButton's expanded, overlayView and contentView fields directly. A click must
        // expand the button and attach its overlay before an item can be hit.
        ExpButton button = home.findViewById(R.id.btnMenu);
        button.performClick();
        idle();
        assertTrue(button.expanded);
        assertNotNull(button.overlayView.getParent());
        // Item 0 is the main button, so 1 to 5 are the menu entries. The tap goes to the point
        // centerOf returns for the item.
        PointF at = button.contentView.centerOf(item);
        // A down and an up at the same point, both at time zero, make one tap on the menu content.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            button.contentView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0));
        }
        idle();
        // After the tap the menu collapses and both views detach. For items that open a dialog,
        // the newest dialog is that one; for the share and rate items the returned dialog is
        // ignored.
        assertNull(button.contentView.getParent());
        assertNull(button.overlayView.getParent());
        return ShadowDialog.getLatestDialog();
    }

    /** The selector's items, "title | description", paged through with its right arrow. */
    private static List<String> texts(SwipeSelector selector) {
        // Reads the adapter's current item, then presses the right arrow, getCount() times in all.
        // With three items it records items 0, 1 and 2 in turn, which lets callers compare the set
        // of texts with the list's size to catch a repeat.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < selector.adapter.getCount(); i++) {
            texts.add(selector.adapter.getCurrentItem().getTitle() + " | " + selector.adapter.getCurrentItem().getDescription());
            selector.findViewById(R.id.swipeRight).performClick();
            idle();
        }
        return texts;
    }

    /** Picks a colour in the open colour picker as a user does: types its hex code, then Select. */
    private static void pick(MainCategory home, String hex) {
        idle();
        // The colour picker is a DialogFragment found by its tag. Its dialog is an AlertDialog,
        // and cpv_hex is that library's hex field.
        DialogFragment picker = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        EditText code = dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
        code.requestFocus();
        code.setText(hex);
        // The positive button is the picker's Select; idle() then lets the chosen colour reach the
        // view that opened the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void startShowsTodaysAndComingEntriesAndHolidays() {
        // One entry today and one tomorrow, so both selectors have a custom event to show.
        entry(0, "Dentista");
        entry(1, "Reunião");
        prefs.edit().putString("SETTINGS_SHOW_MORE_ON_CALENDAR", "WEEK_OF_YEAR").commit();
        MainCategory home = start();

        SwipeSelector today = home.findViewById(R.id.swSelectTodayEvent);
        SwipeSelector coming = home.findViewById(R.id.swSelectUpcomingEvent);
        List<String> todays = texts(today);
        // Today's items carry a title starting with "HOJE " and the event title as description.
        assertTrue(todays.toString(), todays.stream().anyMatch(t -> t.startsWith("HOJE ") && t.endsWith(" | Dentista")));
        List<String> upcoming = texts(coming);
        assertTrue(upcoming.toString(), upcoming.stream().anyMatch(t -> t.endsWith(" | Reunião")));
        // Each holiday row is split on "|", and its second field becomes the description, so a row
        // "x|Natal|y" gives " | Natal".
        List<String> holidays = Arrays.stream(home.getResources().getStringArray(R.array.cal_events))
                .map(row -> " | " + row.split("\\|")[1]).collect(Collectors.toList());
        // Only the part from " | " onward is compared, so a holiday matches whatever date its
        // item's title shows.
        assertTrue(upcoming.toString(), upcoming.stream().anyMatch(t -> holidays.contains(t.substring(t.indexOf(" | ")))));

        // The swipe selector showed each item in turn, with one dot each.
        assertEquals(upcoming.size(), new HashSet<>(upcoming).size());
        assertEquals(upcoming.size(), ((ViewGroup) coming.findViewById(R.id.swipeDots)).getChildCount());
        // An empty list leaves it with no pages and no dots.
        coming.adapter.setItems(new ArrayList<>());
        idle();
        // Both the dots and the pager pages must drop to zero, not keep the old count.
        assertEquals(0, ((ViewGroup) coming.findViewById(R.id.swipeDots)).getChildCount());
        assertEquals(0, ((ViewGroup) coming.findViewById(R.id.swipePager)).getChildCount());

        // The legacy "more on the cell" value became the week-number switch; the cell height is kept.
        assertTrue(prefs.getBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", false));
        // The legacy value is rewritten to "NONE" once read.
        assertEquals("NONE", prefs.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", ""));
        // The cell height is only checked after a window-focus gain is delivered by hand.
        home.onWindowFocusChanged(true);
        assertTrue(prefs.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", 0) > 0);
    }

    @Test
    public void notificationOpensTheHomeScreenThroughSplashWithItsDate() {
        // An intent with no action but a date extra, as a notification tap would send.
        Activity splash = keep(Robolectric.buildActivity(Splash.class,
                new Intent().putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", day(0))).setup()).get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Splash forwards the date unchanged to the home screen.
        assertEquals(day(0), next.getStringExtra("NOTIFY_INTENT_DATA_EVENT_DATE"));
        // The home screen accepts the forwarded intent and stays open.
        assertFalse(keep(Robolectric.buildActivity(MainCategory.class, next).setup()).get().isFinishing());
    }

    @Test
    public void calendarButtonOpensTheCalendarAndBackCloses() {
        MainCategory home = start();
        // The drawer handle starts CalendarActivity; back on the home screen then finishes it
        // rather than reopening anything.
        home.findViewById(R.id.btnDrawerHandle).performClick();
        assertEquals(CalendarActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuItemsOpenTheirDialogsAndIntents() {
        MainCategory home = start();
        // Items 1 to 3 open the settings, category-filter and theme-editor dialogs, each known by
        // one of its views.
        assertNotNull(menu(home, 1).findViewById(R.id.spDowStart));
        assertNotNull(menu(home, 2).findViewById(R.id.lvCategoryEvent));
        assertNotNull(menu(home, 3).findViewById(R.id.vpMain));

        menu(home, 4);
        // Item 4 shares through a chooser that wraps an ACTION_SEND, whose text ends with this
        // package's id.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + home.getPackageName()));

        menu(home, 5);
        // Item 5 opens an ACTION_VIEW whose data ends with the same package id.
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("?id=" + home.getPackageName()));
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        MainCategory home = start();
        Dialog settings = menu(home, 1);
        // A touch pins the spinner's width and left edge; it stays where it was.
        MaterialSpinner dow = settings.findViewById(R.id.spDowStart);
        // The left edge is read before the touch, so a layout change caused by the touch would
        // show as a different value.
        int left = dow.getLeft();
        dow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        assertEquals(left, dow.getLeft());
        ((MaterialSpinner) settings.findViewById(R.id.spDowStart)).setSelectedIndex(1);
        ((MaterialSpinner) settings.findViewById(R.id.spTheme)).setSelectedIndex(2);
        MaterialSpinner hemisphere = settings.findViewById(R.id.spMoonPairsHemisphere);
        CheckBox moon = settings.findViewById(R.id.cbShowMoonPairs);
        // The hemisphere spinner is visible exactly when the moon box is checked, both before and
        // after the toggle.
        assertEquals(moon.isChecked(), hemisphere.getVisibility() == View.VISIBLE);
        moon.performClick();
        assertEquals(moon.isChecked(), hemisphere.getVisibility() == View.VISIBLE);
        hemisphere.setSelectedIndex(1);
        // boxes and keys are paired by index: each box's state is saved under the key at the same
        // position.
        int[] boxes = {R.id.cbClearNewEventsAfterReading, R.id.cbShowNotification, R.id.cbShowWeekOfYear, R.id.cbShowZodiacSign};
        String[] keys = {"SETTINGS_CLEAR_BADGE_AFTER_READ", "SETTINGS_SHOW_NOTIFICATION", "SETTINGS_SHOW_WEEK_OF_YEAR", "SETTINGS_SHOW_ZODIAC"};
        boolean[] states = new boolean[boxes.length];
        // Each box is clicked once and its new state recorded, since its starting state comes from
        // the preferences.
        for (int i = 0; i < boxes.length; i++) {
            CheckBox box = settings.findViewById(boxes[i]);
            box.performClick();
            states[i] = box.isChecked();
        }
        boolean moonShown = moon.isChecked();
        // Close saves every setting at once, hides the dialog and restarts the screen.
        settings.findViewById(R.id.btnClose).performClick();

        assertFalse(settings.isShowing());
        // Spinner indexes are stored as values: start-day index 1 is saved as "2", theme index 2
        // as "LIGHT" and hemisphere index 1 as "SOUTH". The calendar type was not touched and
        // holds "CE".
        assertEquals("2", prefs.getString("SETTINGS_START_DOW", ""));
        assertEquals("LIGHT", prefs.getString("SETTINGS_DARK_MODE_STATE", ""));
        assertEquals("SOUTH", prefs.getString("SETTINGS_HEMISPHERE", ""));
        assertEquals("CE", prefs.getString("SETTINGS_CALENDAR_TYPE", ""));
        // The fallback is the opposite of the expected value, so a key that was never written
        // fails the check.
        assertEquals(moonShown, prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE", !moonShown));
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(keys[i], states[i], prefs.getBoolean(keys[i], !states[i]));
        }

        // The screen restarts; the dialog shows what was saved.
        assertTrue(home.isFinishing());
        // follow(home) starts the restarted screen from the intent home left, and the settings
        // dialog is opened on it.
        settings = menu(follow(home), 1);
        assertEquals(1, ((MaterialSpinner) settings.findViewById(R.id.spDowStart)).getSelectedIndex());
        assertEquals(2, ((MaterialSpinner) settings.findViewById(R.id.spTheme)).getSelectedIndex());
        assertEquals(1, ((MaterialSpinner) settings.findViewById(R.id.spMoonPairsHemisphere)).getSelectedIndex());
        assertEquals(moonShown, ((CheckBox) settings.findViewById(R.id.cbShowMoonPairs)).isChecked());
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(keys[i], states[i], ((CheckBox) settings.findViewById(boxes[i])).isChecked());
        }
    }

    @Test
    public void lockedTimeZoneIsPickedBySearchAndSaved() {
        MainCategory home = start();
        Dialog settings = menu(home, 1);
        // The second line shows the locked zone and stays hidden until the lock box is checked.
        TextView zoneLine = settings.findViewById(R.id.tvSecondLine);
        assertEquals(View.GONE, zoneLine.getVisibility());
        settings.findViewById(R.id.cbLockTimeZone).performClick();
        assertEquals(View.VISIBLE, zoneLine.getVisibility());

        zoneLine.performClick();
        // Clicking the zone line opens the screen's searchDialog; its own searchView stays hidden
        // while the list and search field are used.
        SearchView search = home.searchDialog.findViewById(R.id.svTimezone);
        ListView results = home.searchDialog.findViewById(R.id.lvSearchResult);
        assertEquals(View.GONE, home.searchDialog.findViewById(R.id.searchView).getVisibility());
        // With no query every zone is listed; "Manaus" narrows the list to exactly one entry.
        int all = results.getAdapter().getCount();
        search.setQuery("Manaus", false);
        assertEquals(1, results.getAdapter().getCount());
        // A blank search is no mistake to the code: it lists every zone again.
        search.setQuery("   ", false);
        assertEquals(all, results.getAdapter().getCount());
        search.setQuery("Manaus", false);
        // A click at position 0 of the narrowed list picks Manaus; the view may be null because
        // only the position is used.
        results.performItemClick(null, 0, 0);
        assertFalse(home.searchDialog.isShowing());
        // The label shows the GMT offset and city, here "(GMT-04:00) Manaus".
        assertEquals("(GMT-04:00) Manaus", zoneLine.getText().toString());

        // A last-open stamp set before saving shows that saving a locked zone clears it to "".
        prefs.edit().putString("SETTINGS_LAST_OPEN_TS", "20200101").commit();
        settings.findViewById(R.id.btnClose).performClick();
        assertTrue(prefs.getBoolean("SETTINGS_LOCK_TIME_ZONE", false));
        assertEquals("America/Manaus", prefs.getString("SETTINGS_TIME_ZONE", ""));
        assertEquals("", prefs.getString("SETTINGS_LAST_OPEN_TS", null));
        // The new zone reaches General.timeZone in the running process, not only the preferences.
        assertEquals("America/Manaus", General.timeZone.getID());
    }

    @Test
    public void categoryFilterSavesChoicesAndColoursAndResetRestoresDefaults() {
        // Two coming entries give the upcoming selector items to page through.
        entry(1, "Reunião");
        entry(2, "Dentista");
        MainCategory home = start();
        SwipeSelector coming = home.findViewById(R.id.swSelectUpcomingEvent);
        // The selector is moved off its first page, so the later check shows that rebuilding the
        // list returns it to page 0.
        coming.findViewById(R.id.swipeRight).performClick();
        idle();
        Dialog filter = menu(home, 2);
        ListView list = filter.findViewById(R.id.lvCategoryEvent);
        // Unchecks the first category and opens the colour of the second.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cbCategory).performClick();
        list.getAdapter().getView(1, null, list).findViewById(R.id.tvCategoryColor).performClick();
        pick(home, "00FF00");
        View swatch = list.getAdapter().getView(1, null, list).findViewById(R.id.tvCategoryColor);
        // The swatch in a freshly built row already shows the picked green.
        assertEquals(Color.GREEN, ((ColorDrawable) swatch.getBackground()).getColor());
        filter.findViewById(R.id.btnClose).performClick();

        assertFalse(filter.isShowing());
        // Only the categories left checked are saved, comma separated.
        assertEquals("FACULTATIVO,COMEMORATIVA", prefs.getString("SETTINGS_FILTER_EVENT", ""));
        // The second row is FACULTATIVO, and its colour value starts with the picked hex followed
        // by "|".
        assertTrue(prefs.getString("CATEGORY_BACKCOLOR_FACULTATIVO", "").startsWith("#00FF00|"));
        // The rebuilt list shows its first page, and the right arrow steps through every item.
        assertEquals(0, ((ViewPager) coming.findViewById(R.id.swipePager)).getCurrentItem());
        List<String> upcoming = texts(coming);
        assertEquals(upcoming.toString(), upcoming.size(), new HashSet<>(upcoming).size());
        for (String text : upcoming) {
            // No item for Natal or Confraternização Universal may remain once the first category
            // is unchecked.
            assertFalse(text, text.endsWith("| Natal") || text.endsWith("| Confraternização Universal"));
        }

        // Opened again it shows the saved choices; reset brings back the defaults (not saved until Save).
        filter = menu(home, 2);
        list = filter.findViewById(R.id.lvCategoryEvent);
        // Reopened, the first row shows the saved unchecked state.
        assertFalse(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cbCategory)).isChecked());
        filter.findViewById(R.id.btnReset).performClick();
        list = filter.findViewById(R.id.lvCategoryEvent);
        assertTrue(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cbCategory)).isChecked());
        swatch = list.getAdapter().getView(1, null, list).findViewById(R.id.tvCategoryColor);
        // Reset restores the second row's default colour, "#FB8C00", in the list at once.
        assertEquals(Color.parseColor("#FB8C00"), ((ColorDrawable) swatch.getBackground()).getColor());
        // Dismiss closes without saving, so the filter saved earlier is unchanged.
        filter.findViewById(R.id.btnDismiss).performClick();
        assertFalse(filter.isShowing());
        assertEquals("FACULTATIVO,COMEMORATIVA", prefs.getString("SETTINGS_FILTER_EVENT", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeEditorChangesColoursThroughThePickerAndResetRestoresDefaults() {
        MainCategory home = start();
        Dialog editor = menu(home, 3);
        TextView header = editor.findViewById(R.id.tvHeader);
        // Clicking the header opens the picker for its text colour, and the picked red shows on it
        // at once.
        header.performClick();
        pick(home, "FF0000");
        assertEquals(Color.RED, header.getCurrentTextColor());
        // The main background is set to navy, "000080", which the restarted page shows below.
        editor.findViewById(R.id.llMainBackground).performClick();
        pick(home, "000080");

        // The moon view draws its phase in the picked colour.
        MoonDayView moon = editor.findViewById(R.id.mdvMoonPhase);
        moon.performClick();
        pick(home, "FFFF00");
        // The bitmap is the moon view's size, and the centre pixel must be inside the drawn phase.
        Bitmap bitmap = Bitmap.createBitmap(moon.getWidth(), moon.getHeight(), Bitmap.Config.ARGB_8888);
        moon.draw(new Canvas(bitmap));
        assertEquals(Color.YELLOW, bitmap.getPixel(moon.getWidth() / 2, moon.getHeight() / 2));

        editor.findViewById(R.id.btnClose).performClick();
        assertEquals("#FF0000", prefs.getString("SETTINGS_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR", ""));
        assertEquals("#FFFF00", prefs.getString("SETTINGS_THEME_MOON_PHASE_FILLCOLOR", ""));

        // After the restart the home page shows the saved colours, and so does the editor.
        home = follow(home);
        View page = home.getWindow().getDecorView();
        bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        // Opaque navy at three quarters of the page height shows the saved main background.
        assertEquals(0xFF000080, bitmap.getPixel(page.getWidth() / 2, page.getHeight() * 3 / 4));
        // The today selector's title uses the saved header text colour.
        TextView title = home.findViewById(R.id.swSelectTodayEvent).findViewById(R.id.intro_main_tv);
        assertEquals(Color.RED, title.getCurrentTextColor());
        // Reset asks, then restores the defaults.
        editor = menu(home, 3);
        header = editor.findViewById(R.id.tvHeader);
        assertEquals(Color.RED, header.getCurrentTextColor());
        editor.findViewById(R.id.btnReset).performClick();
        // Reset opens a confirmation whose title is the reset_to_default text; only Yes restores
        // the defaults.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.reset_to_default), ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.btnYes).performClick();
        assertFalse(confirm.isShowing());
        // The default header colour comes from a string resource, and it is both shown and saved
        // after Close.
        int defaultHeader = Color.parseColor(home.getString(R.string.default_main_page_swipe_header_textcolor));
        assertEquals(defaultHeader, header.getCurrentTextColor());
        editor.findViewById(R.id.btnClose).performClick();
        assertEquals(defaultHeader, Color.parseColor(prefs.getString("SETTINGS_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR", "")));
    }

    @Test
    public void exportWritesTheFileAndImportRestoresIt() throws Exception {
        // An entry three days ahead and start day "3" are what the export must carry.
        entry(3, "Aniversário da Ana");
        prefs.edit().putString("SETTINGS_START_DOW", "3").commit();
        MainCategory home = start();
        Dialog settings = menu(home, 1);
        // The third line starts an ACTION_CREATE_DOCUMENT request for a file to write.
        settings.findViewById(R.id.tvThirdLine).performClick();
        IntentForResult create = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File document = new File(RuntimeEnvironment.getApplication().getFilesDir(), "chosen.txt");
        // The result points at a file: URI in the app's files folder, so the screen writes the
        // export there.
        shadowOf(home).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        assertTrue(document.length() > 0);
        assertEquals(home.getString(R.string.export_events), ShadowToast.getTextOfLatestToast());

        String key = day(3) + "_00001";
        // The entry is removed and the start day changed, so only a working import brings both
        // back.
        prefs.edit().remove(key).putString("SETTINGS_START_DOW", "1").commit();
        // The fourth line starts an ACTION_OPEN_DOCUMENT request, answered with the exported file.
        settings.findViewById(R.id.tvForthLine).performClick();
        IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
        shadowOf(home).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        // The entry comes back with its stored record unchanged, and the start day is back to "3".
        assertEquals("|Aniversário da Ana|#FF0000|1|E|", prefs.getString(key, ""));
        assertEquals("3", prefs.getString("SETTINGS_START_DOW", ""));
        // The screen restarts to read the imported settings.
        assertTrue(home.isFinishing());
    }

    @Test
    public void importOfAForeignFileFailsAndCancelsAreReported() throws Exception {
        MainCategory home = start();
        File foreign = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(foreign.toPath(), "not exported settings".getBytes("UTF-8"));
        // Reset so the toast count below counts only this test's toasts.
        ShadowToast.reset();
        // Request code 3 with a file the app did not export shows one toast and keeps the screen
        // open.
        home.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foreign)));
        assertFalse(home.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        // Cancelled results for codes 5 and 4 each show one toast, the last one with the
        // export_events text, three toasts in all.
        home.onActivityResult(5, Activity.RESULT_CANCELED, null);
        home.onActivityResult(4, Activity.RESULT_CANCELED, null);
        assertEquals(home.getString(R.string.export_events), ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void clearCustomEventsAsksThenRemovesTheEntries() {
        entry(0, "Dentista");
        // A placed two-day widget lets the test check that clearing events asks it to refresh.
        int widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).createWidget(WidgetViewTwoDays.class, R.layout.widget_two_days);
        MainCategory home = start();
        Dialog settings = menu(home, 1);
        // The settings reset button asks with a dialog titled with the clear_custom_events text;
        // cancel closes it and keeps the entry.
        settings.findViewById(R.id.btnReset).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.clear_custom_events), ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        ask.findViewById(R.id.cancel_button).performClick();
        assertFalse(ask.isShowing());
        assertTrue(prefs.contains(day(0) + "_00001"));

        settings.findViewById(R.id.btnReset).performClick();
        ask = ShadowDialog.getLatestDialog();
        // Confirm removes the stored entry and updates the open screen at once.
        ask.findViewById(R.id.confirm_button).performClick();
        assertFalse(ask.isShowing());
        assertFalse(prefs.contains(day(0) + "_00001"));
        SwipeSelector today = home.findViewById(R.id.swSelectTodayEvent);
        // With no events left, today's selector shows a single no_events_or_tasks item.
        assertEquals(home.getString(R.string.no_events_or_tasks), today.adapter.getCurrentItem().getDescription());
        // The placed widget is asked to refresh (Robolectric hands it to every provider, so the request is read).
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(sent -> sent.getComponent() != null
                && sent.getComponent().getClassName().equals(WidgetViewTwoDays.class.getName())
                && Arrays.equals(new int[] {widget}, sent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))));
    }

    @Test
    public void consentRowAndBannerRunOnTheirStandIns() {
        MainCategory home = start();
        // The banner asked for an ad; the stand-in's "no fill" is recorded for the consent refresh.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()),
                prefs.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", ""));

        Dialog settings = menu(home, 1);
        View consent = settings.findViewById(R.id.tvFirstLine);
        // The consent row starts hidden.
        assertEquals(View.GONE, consent.getVisibility());
        // The stamp is removed, so the click's effect shows as the stamp being written again.
        prefs.edit().remove("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS").commit();
        consent.performClick();
        idle();
        assertFalse(prefs.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "").isEmpty());
    }
}
