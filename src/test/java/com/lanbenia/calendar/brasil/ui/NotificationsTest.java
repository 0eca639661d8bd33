/*
 * Robolectric tests that drive the calendar's reminders from outside: each test writes day entries
 * straight into General.prefs, then sends a broadcast, creates a widget or starts a service. It
 * then reads the posted notification, the badge broadcasts, the scheduled alarms, the widget views
 * or the started activities through Robolectric shadows. setUp resets General's static
 * preferences, receiver flag and time zone before every test. It also makes paused AsyncTasks run
 * on the calling thread, so their work ends inside the call that started it. Activities wrapped in
 * keep are destroyed in tearDown, so none lives into the next test.
 */
package com.lanbenia.calendar.brasil.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    // A live AppCompat activity would be recreated by a later test's night-mode change.
    private static final ArrayList<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.destroy();
        }
        // The list is static, so without clearing it each later tearDown would meet this test's
        // controllers again.
        started.clear();
    }

    /**
     * Returns its argument so a build chain can be wrapped inline and still be destroyed after the
     * test.
     */
    private static <T extends Activity> ActivityController<T> keep(ActivityController<T> c) {
        started.add(c);
        return c;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private static final long DAY = 86400000L;

    @Before
    public void setUp() {
        // These statics outlive the test instance, so they are reset before initPreferences runs
        // for this test.
        General.prefs = null;
        General.receiverRegistered = false;
        General.timeZone = null;
        General.initPreferences(app);
        // Only the test's entries count: the filter takes none of the table's holidays.
        General.prefs.edit().putString("SETTINGS_FILTER_EVENT", "x").commit();
        // Paused AsyncTasks now run synchronously on the thread that executes them, so a
        // broadcast's background work ends before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Stores the day's entries with the day's counter, as the app saves them. */
    private static void entry(Date day, String... names) {
        // Entry i of the day goes under the eight-digit day key plus "_0000" plus i, so the second
        // name lands under key_00001.
        String key = new SimpleDateFormat("yyyyMMdd", Locale.US).format(day);
        for (int i = 0; i < names.length; i++) General.prefs.edit().putString(key + "_0000" + i, "|" + names[i] + "|#FF0000|1|E|").commit();
        // The bare day key holds the number of entries as text, for example "2" for two names.
        General.prefs.edit().putString(key, String.valueOf(names.length)).commit();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String medium(Date day) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(day);
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Runs the receivers that sendBroadcast queued on the main looper, so their effects are
        // visible to the next line.
        idleMainLooper();
    }

    /** The count of the last badge broadcast that ShortcutBadger sent to the launcher. */
    private int badge() {
        // Stays -1 when no badge broadcast was sent; the loop keeps the last match, so after an
        // alarm and then opening the calendar it reports 0, not 1.
        int count = -1;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) count = sent.getIntExtra("badge_count", -1);
        }
        return count;
    }

    private String startedActivity() {
        // Robolectric removes each started intent as it is read, so repeated calls return
        // successive starts.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Adds a launcher that takes ShortcutBadger's default badge broadcast. */
    private void badgeLauncher() {
        // The tests that read badge() call this first, so a receiver matches the badge broadcast's
        // action.
        ComponentName launcher = new ComponentName("com.android.launcher3", "com.android.launcher3.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
    }

    /**
     * Explicit to BroadcastListener with the daily alarm action; app is initialised above, so it
     * is set when this field is.
     */
    private final Intent alarm = new Intent(app, BroadcastListener.class).setAction("ACTION_ALARM_DAILY");

    @Test
    public void dailyAlarmPostsTodaysEntriesAndOpeningTheCalendarClearsThem() {
        badgeLauncher();
        Date today = new Date();
        entry(today, "Dentista");

        broadcast(alarm);

        Notification posted = shadowOf(notifications).getNotification(0);
        // The title is the medium date plus the entry count in brackets, "(1)" for the single
        // entry.
        assertEquals(medium(today) + " (1)", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dentista", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Splash.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, badge());

        // Follows the app's own path: Splash starts MainCategory, whose drawer handle starts
        // CalendarActivity, and each is built from the intent the previous one started.
        Splash splash = keep(Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()).get();
        MainCategory home = keep(Robolectric.buildActivity(MainCategory.class, shadowOf(splash).getNextStartedActivity()).setup()).get();
        home.findViewById(R.id.btnDrawerHandle).performClick();
        keep(Robolectric.buildActivity(CalendarActivity.class, shadowOf(home).getNextStartedActivity()).setup());

        // Opening CalendarActivity removed notification 0 and sent a badge count of 0.
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(0, badge());
    }

    @Test
    public void timeChangeSetsTheAlarmAgainAndRefreshesTheWidgets() {
        // The time is read as hours and minutes, so "0730" must give a trigger at 7 * 60 + 30 =
        // 450 minutes after midnight.
        General.prefs.edit().putString("SETTINGS_NOTIFICATION_TIME", "0730").commit();
        int id = widgets.createWidget(WidgetViewTwoDays.class, R.layout.widget_two_days);

        broadcast(new Intent(Intent.ACTION_TIME_CHANGED));

        // The time change alone must set a repeating alarm with a period of one day.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(7 * 60 + 30, trigger.get(Calendar.HOUR_OF_DAY) * 60 + trigger.get(Calendar.MINUTE));
        // Robolectric hands each widget's explicit update to every provider, so the request is read.
        Intent refresh = null;
        // Keeps the last broadcast addressed to WidgetViewTwoDays, which carries the ids of the
        // widgets to refresh.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getComponent() != null && sent.getComponent().getClassName().equals(WidgetViewTwoDays.class.getName())) refresh = sent;
        }
        assertArrayEquals(new int[] {id}, refresh.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }

    @Test
    public void appStartSchedulesTheJobThatRegistersTheReceiverAndSetsTheAlarm() throws InterruptedException {
        // The job is already pending before the test does anything, so scheduling it belongs to
        // the application's start.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(CalendarJobService.JOB_ID));
        CalendarJobService job = Robolectric.setupService(CalendarJobService.class);

        // True means the work goes on after onStartJob returns, so the test polls up to 1000 times
        // 20 ms, twenty seconds, for the job to finish.
        assertTrue(job.onStartJob(null));
        for (int i = 0; i < 1000 && !shadowOf(job).getIsJobFinished(); i++) Thread.sleep(20);

        assertTrue(shadowOf(job).getIsJobFinished());
        // The job registered General.broadcastListener for date changes and set exactly one alarm.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_DATE_CHANGED)).contains(General.broadcastListener));
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    @Test
    public void twoDaysWidgetShowsTheFirstEntryOfTodayAndTomorrowAndOpensSplash() {
        Date today = new Date();
        Date tomorrow = new Date(today.getTime() + DAY);
        // Today has no entry and the filter hides the table's holidays, so the first row must show
        // tomorrow's entry with tomorrow's date, while the header shows today.
        entry(tomorrow, "Reunião");

        View view = widgets.getViewFor(widgets.createWidget(WidgetViewTwoDays.class, R.layout.widget_two_days));

        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(today), text(view, R.id.tvDateDay));
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(today), text(view, R.id.tvDeyOfWeek));
        assertEquals("Reunião", text(view, R.id.tvEventItem1));
        assertEquals(medium(tomorrow), text(view, R.id.tvEventTime1));
        view.findViewById(R.id.row_item).performClick();
        assertEquals(Splash.class.getName(), startedActivity());
    }

    @Test
    public void weeklyWidgetListsTheWeeksEntriesThroughTheFactoryAndOpensSplash() {
        Date today = new Date();
        Date later = new Date(today.getTime() + 3 * DAY);
        entry(today, "Dentista");
        entry(later, "Reunião");
        int id = widgets.createWidget(WidgetProviderWeekly.class, R.layout.widget_weekly);

        // The factory is built for the created widget's id and filled by onCreate before rows are
        // read.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WidgetServiceWeekly.class)
                .onGetViewFactory(new Intent().putExtra("appWidgetId", id));
        rows.onCreate();

        // One row per entry; row 1 is the entry three days ahead, headed by its short weekday, a
        // comma and its medium date.
        assertEquals(2, rows.getCount());
        View row = rows.getViewAt(1).apply(app, new FrameLayout(app));
        assertEquals("Reunião", text(row, R.id.tv_eventname));
        assertEquals(new SimpleDateFormat("E", Locale.getDefault()).format(later) + ", " + medium(later), text(row, R.id.tv_weekday));
        // The rows' taps go through the list's template.
        PendingIntent tap = (PendingIntent) widgets.getViewFor(id).findViewById(R.id.widgetList).getTag();
        assertEquals(Splash.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void countdownWidgetsShowTheDaysLeftAndOpenSplash() {
        // Each case is the provider, its layout, the target month and day, and the label's string
        // resource.
        Object[][] cases = {
                {WidgetViewCDChristmasBadge.class, R.layout.widget_countdown_round, 12, 25, R.string.cd_christmas},
                {WidgetViewCDChristmasScroll.class, R.layout.widget_countdown, 12, 25, R.string.cd_christmas},
                {WidgetViewCDNewYear.class, R.layout.widget_countdown, 1, 1, R.string.cd_new_year},
                {WidgetViewCDNewYearRound.class, R.layout.widget_countdown_round, 1, 1, R.string.cd_new_year}};
        LocalDate today = LocalDate.now();
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            View view = widgets.getViewFor(widgets.createWidget((Class<? extends AppWidgetProvider>) c[0], (Integer) c[1]));
            LocalDate day = today.withMonth((Integer) c[2]).withDayOfMonth((Integer) c[3]);
            // A date already past this year moves to next year; on the day itself it stays, so the
            // count is 0.
            if (day.isBefore(today)) day = day.plusYears(1);
            assertEquals(String.valueOf(ChronoUnit.DAYS.between(today, day)), text(view, R.id.cd_days));
            assertEquals(app.getString((Integer) c[4]), text(view, R.id.cd_label));
            view.findViewById(R.id.cd_root).performClick();
            // Each click's start is read by startedActivity before the next case clicks.
            assertEquals(Splash.class.getName(), startedActivity());
        }
    }

    @Test
    public void theDaysNotificationComesOncePerAlarmDayAndAgainAfterAZoneChangeOrABoot() {
        entry(new Date(), "Dentista");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        broadcast(alarm);
        // The first alarm posted; clearing it lets the next checks see whether anything new is
        // posted.
        notifications.cancelAll();

        broadcast(alarm);
        // A second alarm on the same day posts nothing and schedules no alarm.
        assertNull(shadowOf(notifications).getNotification(0));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // A time zone change and a boot each post the day's notification again, and the boot
        // leaves exactly one alarm scheduled.
        broadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertNotNull(shadowOf(notifications).getNotification(0));
        notifications.cancelAll();
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(shadowOf(notifications).getNotification(0));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void withTheNotificationOffOnlyTheBadgeShowsAndWithClearingOffOpeningKeepsBoth() {
        badgeLauncher();
        entry(new Date(), "Dentista");
        General.prefs.edit().putBoolean("SETTINGS_SHOW_NOTIFICATION", false).putBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", false).commit();
        // With the notification off the alarm still sends a badge count of 1.
        broadcast(alarm);
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(1, badge());

        General.prefs.edit().putBoolean("SETTINGS_SHOW_NOTIFICATION", true).commit();
        // This second alarm on the same day does post, as the assertions show, since the first
        // showed no notification.
        broadcast(alarm);
        // What opening the calendar calls.
        General.markEventsRead(app);
        // With clearing after reading off, markEventsRead leaves both the notification and the
        // badge of 1.
        assertNotNull(shadowOf(notifications).getNotification(0));
        assertEquals(1, badge());
    }

    @Test
    public void widgetsShowTheNoEventsTextForAnEmptyDay() {
        View view = widgets.getViewFor(widgets.createWidget(WidgetViewTwoDays.class, R.layout.widget_two_days));
        // An empty day puts General.noEventsText in the first row and leaves its time empty.
        assertEquals(General.noEventsText, text(view, R.id.tvEventItem1));
        assertEquals("", text(view, R.id.tvEventTime1));

        entry(new Date(System.currentTimeMillis() + 3 * DAY), "Reunião", "Dentista");
        // Built with no widget id; the empty today gives one no-events row and the day three ahead
        // two rows, three in all.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WidgetServiceWeekly.class).onGetViewFactory(new Intent());
        rows.onCreate();
        assertEquals(3, rows.getCount());
        assertEquals(General.noEventsText, text(rows.getViewAt(0).apply(app, new FrameLayout(app)), R.id.tv_eventname));
        // The weekday heads only the first row of a day.
        assertEquals(View.VISIBLE, rows.getViewAt(1).apply(app, new FrameLayout(app)).findViewById(R.id.tv_weekday).getVisibility());
        assertEquals(View.GONE, rows.getViewAt(2).apply(app, new FrameLayout(app)).findViewById(R.id.tv_weekday).getVisibility());
    }
}
