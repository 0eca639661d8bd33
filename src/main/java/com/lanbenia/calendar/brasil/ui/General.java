/*
 * Process-wide state and helpers for a calendar app: the Application subclass holds static
 * settings, lookup tables loaded from resources and theme colors, and other classes read these
 * fields directly. User entries live in the same SharedPreferences file as the settings, under
 * keys "yyyyMMdd_nnnnn", and a plain "yyyyMMdd" key holds each date's next free sequence number.
 * Built-in events come from resource arrays, which are expanded into eventTable. The event lookups
 * merge both sources, and the badge, notification, alarm and widget helpers act on the merged
 * list. initPreferences must run before any prefs access, and loadDefaultValues, which calls
 * initTimeZone, must run before anything that formats dates or reads the arrays.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.multidex.MultiDexApplication;

import app.calendar.ui.CalendarDates;
import app.calendar.ui.CalendarEvent;
import app.calendar.ui.StringPair;
import model.TimeZoneComparator;
import model.TimeZoneCountry;
import app.calendar.ui.TimeZoneInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Application object whose static fields act as shared state for the whole process. onCreate sets
 * appContext and prefs. Several helpers, such as loadEntries, deleteEntry, bumpEntryCounters and
 * applyRoundBackground, use prefs or appContext without initializing them, so they rely on
 * onCreate or initPreferences having run first.
 */
public class General extends MultiDexApplication {


    public static final String SHARP_S = Character.toString((char) 223);
    public static final String THORN = Character.toString((char) 222);

    /**
     * Set in onCreate, and also by scheduleDailyAlarm when it is still null; applyRoundBackground
     * reads resources through it.
     */
    public static Context appContext;
    /**
     * Created lazily by initPreferences from the private file "Splash". The same file holds
     * settings, calendar entries and per-date counters, so scans over getAll() must tell these
     * kinds of key apart.
     */
    public static SharedPreferences prefs = null;
    public static AssetManager assetManager = null;

    public static String selectedText = "";
    public static String selectedTitle = "";
    public static String selectedCategory = "";
    public static String searchText = "";
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public static int displayWidth;
    public static int displayHeight;

    /**
     * Order matters: prefs must exist before applyDarkMode reads them, and loadAppInfo fills
     * appName and packageName, which later serve as the notification channel id and the default
     * export file name. The Fresco image pipeline is initialized before any view can use it.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        initPreferences(appContext);
        // At this point loadDefaultValues has not run, so defaultTheme is still "" and an unset
        // dark-mode preference falls back to following the system.
        applyDarkMode();
        loadAppInfo(appContext);
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        // The job registers the time receiver and sets the daily alarm.
        CalendarJobService.schedule(appContext);
        // When getResources() returns null the process kills itself at once, since none of the
        // loaders that read strings, arrays or colors could run.
        if (getResources() == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected or connecting;
     * no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * Restores a preferences snapshot in the format exportPreferences writes: a serialized Map.
     * Each Boolean, Float, Integer, Long or String value is copied under its key. Keys already in
     * prefs but absent from the file are kept, because the editor is never cleared. Any exception,
     * including a rejected class or a top-level object that is not a Map, returns false with
     * nothing written.
     */
    public static boolean importPreferences(Context context, Uri uri) {
        ObjectInputStream ois = null;
        InputStream in = null;
        try
        {
            ContentResolver resolver = context.getContentResolver();
            in = resolver.openInputStream(uri);
            // The wrapped stream rejects every class outside a short list before any object is
            // built.
            ois = openPreferencesStream(in);
            // Ensures prefs exists, since this may run before onCreate has opened it in a fresh
            // process.
            General.initPreferences(context);
            SharedPreferences.Editor editor = General.prefs.edit();
            // The unchecked cast fails with ClassCastException for any other top-level object, and
            // the catch below turns that into false.
            Map<String, ?> entries = (Map<String, ?>) ois.readObject();
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                Object v = entry.getValue();
                String key = entry.getKey();
                // String sets arrive as HashSet, which the stream filter admits, but they match
                // none of these branches and so are not imported.
                if (v instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean) v).booleanValue());
                } else if (v instanceof Float) {
                    editor.putFloat(key, ((Float) v).floatValue());
                } else if (v instanceof Integer) {
                    editor.putInt(key, ((Integer) v).intValue());
                } else if (v instanceof Long) {
                    editor.putLong(key, ((Long) v).longValue());
                } else if (v instanceof String) {
                    editor.putString(key, ((String) v));
                }
            }
            // Nothing reaches prefs until this commit, so a failure earlier in the loop leaves the
            // stored preferences untouched.
            editor.commit();
            return true;
        }
        catch(Exception err)
        {
            err.printStackTrace();
            return false;
        }
        finally
        {
            try
            {
                // Closing the object stream also closes the underlying input. The raw stream is
                // closed directly only when the object stream was never created, for example when
                // its header could not be read.
                if(ois != null)
                    ois.close();
                else if(in != null)
                    in.close();
            }
            catch(Exception err)
            {
                err.printStackTrace();
            }
        }
    }

    // Reads a preferences file, accepting only the map and value types that SharedPreferences holds.
    private static ObjectInputStream openPreferencesStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // java.lang.Number is listed because Integer, Long and Float carry it as their
                // superclass descriptor, and that descriptor is resolved too.
                if (!Arrays.asList("java.util.HashMap", "java.util.HashSet", "java.lang.String",
                        "java.lang.Boolean", "java.lang.Float", "java.lang.Integer", "java.lang.Long",
                        "java.lang.Number").contains(name)) {
                    throw new InvalidClassException(name, "Unsupported class in preferences file");
                }
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * These defaults hold their initial values until loadDefaultValues replaces them with resource
     * values.
     */
    public static String defaultShowMore = "";
    public static String defaultHemisphere = "";
    public static String defaultTheme = "";
    public static boolean defaultShowMoonPhase = false;
    public static boolean defaultShowZodiac = false;
    public static boolean defaultShowWeekOfYear = false;
    public static String defaultFilterCategory = "";
    public static boolean defaultShowNotification = false;
    public static boolean defaultClearBadge = false;
    public static boolean defaultGrayedPastDate = false;
    public static boolean  showCalendarTypeSetting;
    /**
     * Cached lazily by formatYearLabel and formatDate from getCalendarTypeSetting. Once it is
     * non-null, later changes to the setting are not seen until it is set to null again.
     */
    public static String  calendarType;
    public static String  defaultCalendarType;


    public static String defaultTimeZone = "";
    /**
     * Read as "HHmm" by scheduleDailyAlarm, so the fallback schedules the daily alarm at midnight.
     */
    public static String defaultNotificationTime = "0000";
    public static boolean defaultShowFilterButton = true;

    /**
     * Loads the default settings and the display arrays from resources and sets the time zone.
     * Most arrays load only while they are null, so later calls reuse the first copies. The filter
     * arrays, defaults and firstDayOfWeek are refreshed on every call. An exception stops loading
     * at that point; it is printed and not rethrown, so fields after it keep their old values.
     */
    public static void loadDefaultValues(Context context) {
        try {
            initPreferences(context);

                defaultHemisphere = context.getString(R.string.default_hemisphere);
                defaultShowMore = context.getString(R.string.default_show_more);
                defaultTheme = context.getString(R.string.default_theme);
                defaultShowFilterButton = context.getResources().getBoolean(R.bool.default_show_filter_button);
                defaultShowMoonPhase = context.getResources().getBoolean(R.bool.default_show_moon_phase);
                defaultShowZodiac = context.getResources().getBoolean(R.bool.default_show_zodiac);
                defaultShowWeekOfYear = context.getResources().getBoolean(R.bool.default_show_week_of_year);
                defaultFilterCategory = context.getResources().getString(R.string.default_show_filter_category_key).trim();
                defaultClearBadge = context.getResources().getBoolean(R.bool.default_clear_badge_after_read);
                defaultShowNotification = context.getResources().getBoolean(R.bool.default_show_notification);
                defaultGrayedPastDate = context.getResources().getBoolean(R.bool.default_grayed_past_date);
                noEventsText = context.getResources().getString(R.string.no_events_or_tasks);
                showCalendarTypeSetting =context.getResources().getBoolean(R.bool.default_show_calendar_type_setting);
                defaultCalendarType = context.getResources().getString(R.string.default_calendar_type);
                // Must run before the Calendar below and before the event parsing, because both
                // use General.timeZone.
                initTimeZone(context);
                Calendar c = Calendar.getInstance(General.timeZone, Locale.getDefault());
                // Holds a Calendar constant such as Calendar.SUNDAY (1), taken from the default
                // locale.
                firstDayOfWeek = c.getFirstDayOfWeek();


                // These three arrays are parallel by index and reloaded on each call;
                // initLookupData pairs filterEventKeys[n] with filterEventBackColors[n].
                filterEventKeys = context.getResources().getStringArray(R.array.Filter_Event_Key_Value);
                filterEventDisplays = context.getResources().getStringArray(R.array.Filter_Event_Display_Value);
                filterEventBackColors = context.getResources().getStringArray(R.array.Filter_Event_Back_Color);

                // Null checks make each array a load-once cache: a locale change during the
                // process does not reload them unless they are set back to null.
                if (eventIntervals == null) {
                    eventIntervals = context.getResources().getStringArray(R.array.event_interval);
                }
                if (chineseMonths == null) {
                    chineseMonths = context.getResources().getStringArray(R.array.Chinese_Lunisolar_Calendar_Month);
                }
                if (chineseDays == null) {
                    chineseDays = context.getResources().getStringArray(R.array.Chinese_Lunisolar_Calendar_Day);
                }
                if (japaneseMonths == null) {
                    japaneseMonths = context.getResources().getStringArray(R.array.Japanese_Calendar_Month);
                }
                if (japaneseDays == null) {
                    japaneseDays = context.getResources().getStringArray(R.array.Japanese_Calendar_Day);
                }
                if (vietnameseMonths == null) {
                    vietnameseMonths = context.getResources().getStringArray(R.array.Vietnamese_Calendar_Month);
                }
                if (taiwaneseMonths == null)
                {
                    taiwaneseMonths = context.getResources().getStringArray(R.array.Taiwanese_Calendar_Month);
                }

                if (indianMonths == null) {
                    indianMonths = context.getResources().getStringArray(R.array.Indian_Calendar_Month);
                }
                if (islamicMonths == null) {
                    islamicMonths = context.getResources().getStringArray(R.array.Islamic_Calendar_Month);
                }
                if (buddhistMonths==null){
                    buddhistMonths = context.getResources().getStringArray(R.array.Buddhist_Calendar_Month);
                }
                if (hebrewMonths == null) {
                    hebrewMonths = context.getResources().getStringArray(R.array.Hebrew_Calendar_Month);
                }
                if (copticMonths == null) {
                    copticMonths = context.getResources().getStringArray(R.array.Coptic_Calendar_Month);
                }
                if (ethiopicMonths == null) {
                    ethiopicMonths = context.getResources().getStringArray(R.array.Ethiopic_Calendar_Month);
                }
                if (zodiacSigns == null) {
                zodiacSigns = context.getResources().getStringArray(R.array.Zodiac_Sign);
                }
                if (showMoreValues == null) {
                    showMoreValues = context.getResources().getStringArray(R.array.Show_More_Calendar_Value);
                }
                if (showMoreDisplays == null) {
                    showMoreDisplays = context.getResources().getStringArray(R.array.Show_More_Calendar_Display);
                }
                if (themeValues == null) {
                    themeValues = context.getResources().getStringArray(R.array.Theme_Value);
                }
                if (themeDisplays == null) {
                    themeDisplays = context.getResources().getStringArray(R.array.Theme_Display);
                }
                if (calendarTypeValues == null) {
                    calendarTypeValues = context.getResources().getStringArray(R.array.Calendar_Type_Value);
                }
                if (calendarTypeDisplays == null) {
                    calendarTypeDisplays = context.getResources().getStringArray(R.array.Calendar_Type_Display);
                }
                if (hemisphereValues == null) {
                    hemisphereValues = context.getResources().getStringArray(R.array.Hemisphere_Value);
                }

                if (hemisphereDisplays == null) {
                    hemisphereDisplays = context.getResources().getStringArray(R.array.Hemisphere_Display);
                }

                if (calEvents == null) {
                    calEvents = context.getResources().getStringArray(R.array.cal_events);
                }
                if (calEventsCustom == null) {
                    calEventsCustom = context.getResources().getStringArray(R.array.cal_events_custom);
                }
                if (calEventsSaint == null) {
                    calEventsSaint = context.getResources().getStringArray(R.array.cal_events_saint);
                }
                if (calEventsSolarTerm == null) {
                    calEventsSolarTerm = context.getResources().getStringArray(R.array.cal_events_solarterm);
                }


                if (entryTypeValues == null) {
                    entryTypeValues = context.getResources().getStringArray(R.array.Entry_Type_Value);
                }
                if (entryTypeDisplays == null) {
                    entryTypeDisplays = context.getResources().getStringArray(R.array.Entry_Type_Display);
                }

                if (entryStatusValues == null) {
                    entryStatusValues = context.getResources().getStringArray(R.array.Entry_Status_Value);
                }
                if (entryStatusDisplays == null) {
                    entryStatusDisplays = context.getResources().getStringArray(R.array.Entry_Status_Display);
                }

                // Built once from the four event arrays. Each spec is expanded by parseEventSpecs
                // into one record per concrete date, and each record is split into nine trimmed
                // fields in the layout buildEventRecord writes: date, name, start time, detail, an
                // empty field, category code, category back color, icon and category.
                if (eventTable == null)
                {
                    ArrayList<String> strEventList = new ArrayList<String> ();
                    strEventList.addAll(parseEventSpecs(calEvents));
                    strEventList.addAll(parseEventSpecs(calEventsSolarTerm));
                    strEventList.addAll(parseEventSpecs(calEventsSaint));
                    strEventList.addAll(parseEventSpecs(calEventsCustom));

                    String[] strEventData = strEventList.toArray(new String[strEventList.size()]);
                    eventTable = new String[strEventData.length][9];
                    for(int j= 0;j<strEventData.length;j++)
                    {
                        // split drops trailing empty strings, so each record needs a non-empty
                        // last field for index 8 to exist.
                        String[] strSeg = strEventData[j].split("\\|");
                        eventTable[j][0] = strSeg[0].trim();
                        eventTable[j][1] = strSeg[1].trim();
                        eventTable[j][2] = strSeg[2].trim();
                        eventTable[j][3] = strSeg[3].trim();
                        eventTable[j][4] = strSeg[4].trim();
                        eventTable[j][5] = strSeg[5].trim();
                        eventTable[j][6] = strSeg[6].trim();
                        eventTable[j][7] = strSeg[7].trim();
                        eventTable[j][8] = strSeg[8].trim();
                    }

                    // getEventsForDate and getEventsInRange both scan the whole table, so this
                    // sort sets the order in which they emit built-in events.
                    Arrays.sort(eventTable, new StringArrayComparator());
                }
            } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String[] filterEventKeys;
    public static String[] filterEventDisplays;
    public static String[] filterEventBackColors;
    /**
     * Maps each filter key to its default back color. initLookupData rebuilds it, and
     * pickCategoryColor reads it.
     */
    public static HashMap categoryBackColors;
    /**
     * Maps an MMdd integer, where a sign starts, to the sign's name. initLookupData builds it.
     */
    public static TreeMap zodiacByDate;

    public static int firstDayOfWeek = 0;
    /**
     * Seven cell colors, with Sunday at index 0 and Saturday at index 6, filled by
     * loadThemeColors.
     */
    public static String[] dayCellColors;


    public static String[] calEvents;
    public static String[] calEventsCustom;
    public static String[] calEventsSaint;
    public static String[] calEventsSolarTerm;
    /**
     * One row per concrete built-in event date, with the nine fields described in
     * loadDefaultValues; the date is either yyyyMMdd or a yearly MMdd.
     */
    public static String[][] eventTable;

    public static ArrayList<TimeZoneInfo> timeZoneList;
    public static ArrayList<TimeZoneCountry> tzCountryList;
    public static ArrayList<StringPair> countryList;

    /**
     * Theme colors are kept as the strings stored in prefs and converted by the views that use
     * them; loadThemeColors fills them all.
     */
    public static String drawerHandleTextColor;
    public static String mainStatusBarColor;
    public static String mainBackColor;
    public static String mainLineColor;
    public static String swipeHeaderTextColor;
    public static String swipeContentTextColor;
    public static String calButtonBackColor;
    public static String menuButtonBackColor;
    public static String filterButtonBackColor;
    public static String settingsButtonColor;
    public static String themeButtonColor;
    public static String shareButtonColor;
    public static String rateButtonColor;
    public static String youtubeButtonColor;
    public static String calendarStatusBarColor;

    public static String  addEventButtonColor;
    public static String  searchButtonTextColor;
    public static String  shareButtonTextColor;

    public static String  monthYearTitleColor;
    public static String  monthYearTitleTextColor;
    public static String  dowTitleColor;
    public static String  dowTitleTextColor;
    public static String  todayTextColor;
    public static String  calendarLineColor;
    public static String  otherMonthCellColor;
    public static String  pastDateColor;
    public static String  todayCellColor;
    public static String  moonFillColor;
    public static String  moonBorderColor;

    public static String[] eventIntervals;
    public static String[] japaneseMonths;
    public static String[] japaneseDays;
    public static String[] chineseMonths;
    public static String[] chineseDays;
    public static String[] vietnameseMonths;
    public static String[] taiwaneseMonths;

    public static String[] indianMonths;
    public static String[] buddhistMonths;
    public static String[] islamicMonths;
    public static String[] hebrewMonths;
    public static String[] copticMonths;
    public static String[] ethiopicMonths;
    public static String[] zodiacSigns;
    public static String[] showMoreValues;
    public static String[] showMoreDisplays;
    public static String[] themeValues;
    public static String[] themeDisplays;
    public static String[] calendarTypeValues;
    public static String[] calendarTypeDisplays;
    public static String[] hemisphereValues;
    public static String[] hemisphereDisplays;
    public static String[] entryTypeValues;
    public static String[] entryTypeDisplays;
    public static String[] entryStatusValues;
    public static String[] entryStatusDisplays;
    public static String[] iconNames;

    /**
     * Snapshots of the current moment in timeZoneId, taken by initLookupData. They do not advance
     * on their own, so they show the time of the last initLookupData call.
     */
    public static org.joda.time.LocalDate localDate;
    public static org.joda.time.LocalDateTime localDateTime;
    public static org.joda.time.YearMonth yearMonth;
    public static org.joda.time.MonthDay monthDay;
    public static org.joda.time.DateTime dateTime;
    public static org.joda.time.MutableDateTime mutableDateTime;
    public static org.joda.time.LocalTime localTime;
    public static org.joda.time.DateMidnight dateMidnight;
    public static org.joda.time.YearMonthDay yearMonthDay;

    /**
     * Reads every theme color from prefs, falling back to the string resource default. When the
     * is_dark_mode resource is true, each key gets the "DARK_" prefix, so light and dark themes
     * keep separate saved colors and the resource qualifiers decide which set loads.
     */
    public static void loadThemeColors(Context context) {
        initPreferences(context);
        String prefix;
        if (context.getResources().getBoolean(R.bool.is_dark_mode)) {
            prefix = "DARK_";
        } else {
            prefix = "";
        }
        mainStatusBarColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR",
                context.getString(R.string.default_main_page_statusbar_backcolor));
        mainBackColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_BACKCOLOR",
                context.getString(R.string.default_main_page_backcolor));
        mainLineColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_LINECOLOR",
                context.getString(R.string.default_main_page_linecolor));
        swipeHeaderTextColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR",
                context.getString(R.string.default_main_page_swipe_header_textcolor));
        swipeContentTextColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR",
                context.getString(R.string.default_main_page_swipe_content_textcolor));
        calButtonBackColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR",
                context.getString(R.string.default_main_page_cal_button_backcolor));
        menuButtonBackColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR",
                context.getString(R.string.default_main_page_menu_button_backcolor));
        filterButtonBackColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR",
                context.getString(R.string.default_main_page_filter_button_backcolor));
        settingsButtonColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR",
                context.getString(R.string.default_main_page_setting_button_backcolor));
        themeButtonColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR",
                context.getString(R.string.default_main_page_theme_button_backcolor));
        prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_MAINTENANCE_BUTTON_BACKCOLOR",
                context.getResources().getString(R.string.default_main_page_maintenance_button_backcolor));
        shareButtonColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR",
                context.getString(R.string.default_main_page_share_button_backcolor));
        rateButtonColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR",
                context.getString(R.string.default_main_page_rate_button_backcolor));
        youtubeButtonColor = prefs.getString(prefix + "SETTINGS_THEME_MAIN_PAGE_YOUTUBE_BUTTON_BACKCOLOR",
                context.getString(R.string.default_main_page_youtube_button_backcolor));
        calendarStatusBarColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_STATUSBAR_BACKCOLOR",
                context.getString(R.string.default_calendar_statusbar_backcolor));
        addEventButtonColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR",
                context.getString(R.string.default_calendar_add_event_button_backcolor));
        searchButtonTextColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR",
                context.getString(R.string.default_calendar_search_button_textcolor));
        shareButtonTextColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR",
                context.getString(R.string.default_calendar_share_button_textcolor));
        drawerHandleTextColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR",
                context.getString(R.string.default_calendar_drawer_handle_textcolor));
        monthYearTitleColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR",
                context.getString(R.string.default_calendar_month_year_title_backcolor));
        monthYearTitleTextColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR",
                context.getString(R.string.default_calendar_month_year_title_textcolor));
        dowTitleColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_DOW_TITLE_BACKCOLOR",
                context.getString(R.string.default_calendar_dow_title_backcolor));
        dowTitleTextColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR",
                context.getString(R.string.default_calendar_dow_title_textcolor));
        todayTextColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_TODAY_TEXTCOLOR",
                context.getString(R.string.default_calendar_today_textcolor));
        calendarLineColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_LINECOLOR",
                context.getString(R.string.default_calendar_linecolor));
        otherMonthCellColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR",
                context.getString(R.string.default_calendar_cell_other_month_backcolor));
        pastDateColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR",
                context.getString(R.string.default_calendar_cell_past_date_backcolor));
        // an unparsable stored color falls back to the default
        if (parseColorString(pastDateColor) == 0) {
            pastDateColor = context.getResources().getString(R.string.default_calendar_cell_past_date_backcolor);
        }
        todayCellColor = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_CELL_TODAY_BACKCOLOR",
                context.getString(R.string.default_calendar_cell_today_backcolor));
        // The default array must have at least seven entries, Sunday first, matching the keys read
        // below.
        dayCellColors = new String[7];
        String[] defaultCellColors = context.getResources().getStringArray(R.array.default_calendar_cell_backcolor);
        dayCellColors[0] = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_SUN", defaultCellColors[0]);
        dayCellColors[1] = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_MON", defaultCellColors[1]);
        dayCellColors[2] = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_TUE", defaultCellColors[2]);
        dayCellColors[3] = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_WED", defaultCellColors[3]);
        dayCellColors[4] = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_THU", defaultCellColors[4]);
        dayCellColors[5] = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_FRI", defaultCellColors[5]);
        dayCellColors[6] = prefs.getString(prefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_SAT", defaultCellColors[6]);
        moonFillColor = prefs.getString(prefix + "SETTINGS_THEME_MOON_PHASE_FILLCOLOR",
                context.getString(R.string.default_moon_phase_fillcolor));
        moonBorderColor = prefs.getString(prefix + "SETTINGS_THEME_MOON_PHASE_BORDERCOLOR",
                context.getString(R.string.default_moon_phase_bordercolor));
    }

    /**
     * Calls loadDefaultValues first, because the category color map, zodiac map and Joda-Time values
     * below need its arrays and timeZoneId. The country and zone lists load only when null or
     * empty, so a failed load is tried again on the next call.
     */
    public static void initLookupData(Context context) {
        loadDefaultValues(context);
        // Keeps only the first '|' field of each icon_list entry. The check repeats the load only
        // while the array is missing or empty.
        if (iconNames == null || iconNames.length == 0) {
            ArrayList<String> table = new ArrayList<String>();
            String[] strCodeDataList = context.getResources().getStringArray(R.array.icon_list);
            for (String code : strCodeDataList) {
                String[] seg = code.split("\\|");
                table.add(seg[0]);
            }
            iconNames = table.toArray(new String[table.size()]);
        }

        // Expects raw JSON shaped as {"country":[{"code":...,"name":...}]}. country is created
        // before the loop, so a failure partway through keeps the pairs parsed so far.
        if (countryList == null || countryList.size() == 0) {
            ArrayList<StringPair> country = null;
            try {
                // readAllText closes the resource stream itself.
                String jsonData = General.readAllText(context.getResources().openRawResource(R.raw.country));
                if (jsonData.length() > 0) {
                    JSONObject jObj = new JSONObject(jsonData);
                    JSONArray jArray = jObj.getJSONArray("country");
                    country = new ArrayList<StringPair>();
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject item = jArray.getJSONObject(i);
                        String code = item.getString("code");
                        String name = item.getString("name");
                        country.add(new StringPair(code, name));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            countryList = country;
        }

        // Expects {"tzcountry":[{"countrycode":...,"tzid":...}]}; as above, a partial parse keeps
        // what was read before the failure.
        if (tzCountryList == null || tzCountryList.size() == 0) {
            ArrayList<TimeZoneCountry> table = null;
            try {
                String jsonData = General.readAllText(context.getResources().openRawResource(R.raw.tzcountry));
                if (jsonData.length() > 0) {
                    JSONObject jObj = new JSONObject(jsonData);
                    JSONArray jArray = jObj.getJSONArray("tzcountry");
                    table = new ArrayList<TimeZoneCountry>();
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject item = jArray.getJSONObject(i);
                        String code = item.getString("countrycode");
                        String tz = item.getString("tzid");
                        TimeZoneCountry zona = new TimeZoneCountry(code, tz);
                        table.add(zona);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tzCountryList = table;
        }


        // Built from every Java zone ID, keeping only region-style IDs. "Etc/GMT…" IDs are
        // skipped, and so are IDs with no '/' or starting with '/', since indexOf returns -1 or 0
        // for those.
        if (timeZoneList == null || timeZoneList.size() == 0) {
            ArrayList<TimeZoneInfo> table = new ArrayList<TimeZoneInfo>();
            for (String tzId : TimeZone.getAvailableIDs()) {
                TimeZone tz = TimeZone.getTimeZone(tzId);

                if (tz == null) {
                    continue;
                }

                if (tzId.startsWith("Etc/GMT")) {
                    continue;
                }

                if (tzId.indexOf('/') <= 0) {
                    continue;
                }

                // toHours truncates toward zero, and the minute part keeps only its magnitude. For
                // a raw offset of -12600000 ms, hours is -3 and minutes are -210 - (-180) = -30,
                // so 30 is used and the label is "GMT-03:30". For +20700000 ms the label is
                // "GMT+05:45". A zero hour part gives "GMT 00:mm".
                long totalHours = TimeUnit.MILLISECONDS.toHours(tz.getRawOffset());
                long minute = TimeUnit.MILLISECONDS.toMinutes(tz.getRawOffset()) - TimeUnit.HOURS.toMinutes(totalHours);
                minute = Math.abs(minute);

                String result = "";
                if (totalHours > 0) {
                    result = String.format("GMT+%02d:%02d", totalHours, minute);
                } else if (totalHours < 0) {
                    result = String.format("GMT-%02d:%02d", Math.abs(totalHours), minute);
                } else {
                    result = String.format("GMT %02d:%02d", totalHours, minute);
                }


                String cityName = "";
                // The last path segment becomes the city, with '_' and '-' replaced by spaces, so
                // "America/Argentina/Buenos_Aires" gives "Buenos Aires".
                if (tzId.indexOf('/') > 0) {
                    String[] sgTz = tzId.split("/");
                    cityName = sgTz[sgTz.length - 1];
                    cityName = cityName.replace('_', ' ');
                    cityName = cityName.replace('-', ' ');
                }

                String ctyCode = "";
                // Linear, case-insensitive search; the first matching zone row supplies the
                // country code.
                if (tzCountryList != null && tzCountryList.size() > 0) {
                    for (TimeZoneCountry zona : General.tzCountryList) {
                        String tz1 = zona.getTimeZoneId();
                        if (tz1.compareToIgnoreCase(tzId) == 0) {
                            ctyCode = zona.getCountryCode();
                            break;
                        }
                    }
                }

                ctyCode = ctyCode.trim();

                // Zones with no country code in tzCountryList are left out entirely. ctyDesc stays
                // "" when the code has no name in countryList, and the zone is still added.
                if (ctyCode.length() > 0) {
                    String ctyDesc = "";
                    if (countryList != null && countryList.size() > 0) {
                        for (StringPair kvp : General.countryList) {
                            String key = kvp.getFirst();
                            if (key.compareToIgnoreCase(ctyCode) == 0) {
                                ctyDesc = kvp.getSecond();
                                break;
                            }
                        }
                    }
                    // Only the raw offset is stored, so daylight-saving shifts are not reflected
                    // in the label or the sort.
                    TimeZoneInfo info = new TimeZoneInfo(tzId, result, tz.getRawOffset(), cityName, ctyCode, ctyDesc);
                    table.add(info);
                }
            }

            Collections.sort(table, new TimeZoneComparator());
            timeZoneList = table;
        }

        // Rebuilt on every call. filterEventBackColors needs at least as many entries as
        // filterEventKeys, or the loop throws.
        categoryBackColors = new HashMap<String, String>();
        for (int n = 0; n < filterEventKeys.length; n++) {
            categoryBackColors.put(filterEventKeys[n], filterEventBackColors[n]);
        }
        zodiacByDate=new TreeMap();
        for(int i=0; i < zodiacSigns.length; i++){
            // Each sign entry is "name|MMdd…". The first four characters of field 1 become an
            // integer key, so "0321" is stored as 321.
            String sline[]=zodiacSigns[i].split("\\|");

            String strm = sline[1].substring(0, 2);
            String strd = sline[1].substring(2, 4);
            String strDate=strm+strd;
            String strDesc=sline[0];
            zodiacByDate.put(Integer.parseInt(strDate), strDesc);
            // The last sign is also stored under 101 (January 1), so every MMdd value from 101
            // upward has a key at or below it. A date before the first listed start then falls
            // under the sign that began late in the previous year.
            if (i==zodiacSigns.length-1){
                zodiacByDate.put(101, strDesc);
            }
        }

        // Built after initTimeZone has set timeZoneId: the current date and time in that zone,
        // rebuilt on every call.
        org.joda.time.DateTimeZone zone = org.joda.time.DateTimeZone.forID(timeZoneId);
        localDate = new org.joda.time.LocalDate(zone);
        localDateTime = new org.joda.time.LocalDateTime(zone);
        yearMonth = new org.joda.time.YearMonth(zone);
        monthDay = new org.joda.time.MonthDay(zone);
        dateTime = new org.joda.time.DateTime(zone);
        mutableDateTime = new org.joda.time.MutableDateTime(zone);
        localTime = new org.joda.time.LocalTime(zone);
        dateMidnight = new org.joda.time.DateMidnight(zone);
        yearMonthDay = new org.joda.time.YearMonthDay(zone);
    }

    /**
     * Case-insensitive linear scan of timeZoneList. Returns null when the list is unloaded, empty
     * or has no match.
     */
    public static TimeZoneInfo findTimeZoneInfo(String tzId) {
        if (timeZoneList != null && timeZoneList.size() > 0) {
            for (TimeZoneInfo info : General.timeZoneList) {
                if (info.getTimeZoneId().compareToIgnoreCase(tzId) == 0) {
                    return info;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Opaque color with each channel drawn independently from 10 to 245 inclusive, which keeps
     * away from pure black and pure white.
     */
    public static int randomColor() {
        int min = 0x0a; // 10
        int max = 0xf5; // 245

        min = Math.min(min, max);
        max = Math.max(min, max);

        // Get random range, add 1 to make inclusive, and offset by minimum
        int range = max - min + 1;
        // Math.random() is in [0, 1), so multiplying by the range of 236 and truncating gives
        // 0..235, and adding 10 gives 10..245.
        int r = (int) (Math.random() * range) + min;
        int g = (int) (Math.random() * range) + min;
        int b = (int) (Math.random() * range) + min;

        return Color.argb(0xFF, r, g, b);
    }

    /**
     * Opens the "Splash" preferences only once per process; every helper then shares the same
     * instance.
     */
    public static void initPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("Splash", Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns the index of the matching entryTypeValues item after trimming, compared
     * case-insensitively. An unknown type gives 0, the first entry. A null argument throws, and
     * entryTypeValues must already be loaded.
     */
    public static int getTypeIndex(String strType) {
        strType = strType.trim();
        int nIdx = 0;
        for (int i = 0; i < General.entryTypeValues.length; i++) {
            if (strType.compareToIgnoreCase(General.entryTypeValues[i]) == 0) {
                nIdx = i;
                break;
            }
        }

        return nIdx;
    }

    /**
     * Same lookup over entryStatusValues; an unknown status also gives index 0.
     */
    public static int getStatusIndex(String strStatus) {
        strStatus = strStatus.trim();
        int nIdx = 0;
        for (int i = 0; i < General.entryStatusValues.length; i++) {
            if (strStatus.compareToIgnoreCase(General.entryStatusValues[i]) == 0) {
                nIdx = i;
                break;
            }
        }

        return nIdx;
    }

    /**
     * Maps a two-letter status code, case-insensitively, to its drawable; "" means not started.
     * Any other code returns 0, which is not a valid resource id.
     */
    public static int getStatusIconRes(Context context, String status) {
        int nValue = 0;

        if (status.compareToIgnoreCase("") == 0) {
            nValue = R.drawable.entry_status_not_started;
        } else if (status.compareToIgnoreCase("CP") == 0) {
            nValue = R.drawable.entry_status_completed;
        } else if (status.compareToIgnoreCase("CC") == 0) {
            nValue = R.drawable.entry_status_cancelled;
        } else if (status.compareToIgnoreCase("OH") == 0) {
            nValue = R.drawable.entry_status_on_hold;
        } else if (status.compareToIgnoreCase("IP") == 0) {
            nValue = R.drawable.entry_status_in_progress;
        } else if (status.compareToIgnoreCase("WS") == 0) {
            nValue = R.drawable.entry_status_wait_someone_else;
        } else if (status.compareToIgnoreCase("DF") == 0) {
            nValue = R.drawable.entry_status_deferred;
        }

        return nValue;
    }

    /**
     * Tints the shared status background with the color for the code. An unknown code leaves color
     * at 0, a fully transparent tint.
     */
    public static Drawable getStatusDrawable(Context context, String status) {
        int nCode = 0;
        if (status.compareToIgnoreCase("") == 0) {
            nCode = R.color.entry_status_bgcolor_not_started;
        } else if (status.compareToIgnoreCase("CP") == 0) {
            nCode = R.color.entry_status_bgcolor_completed;
        } else if (status.compareToIgnoreCase("CC") == 0) {
            nCode = R.color.entry_status_bgcolor_cancelled;
        } else if (status.compareToIgnoreCase("OH") == 0) {
            nCode = R.color.entry_status_bgcolor_on_hold;
        } else if (status.compareToIgnoreCase("IP") == 0) {
            nCode = R.color.entry_status_bgcolor_in_progress;
        } else if (status.compareToIgnoreCase("WS") == 0) {
            nCode = R.color.entry_status_bgcolor_wait_someone_else;
        } else if (status.compareToIgnoreCase("DF") == 0) {
            nCode = R.color.entry_status_bgcolor_deferred;
        }

        int color = 0;
        if (nCode != 0) {
            color = ContextCompat.getColor(context, nCode);
        }

        // The tint is applied to the wrapper returned by DrawableCompat.wrap, which is the
        // drawable handed back.
        Drawable shapeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.entry_status_bg);
        shapeDrawable = DrawableCompat.wrap(shapeDrawable);
        DrawableCompat.setTint(shapeDrawable, color);

        return shapeDrawable;
    }


    /**
     * Entry keys are the date in General.timeZone, an underscore and n zero-padded to five digits,
     * 14 characters in all; n = 7 gives the suffix "_00007". n must stay below 100000 to keep the
     * 14-character length that loadEntries and bumpEntryCounters test for.
     */
    public static String buildEntryKey(Date dt, int n) {
        DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        df1.setTimeZone(General.timeZone);
        String strMsGuid = df1.format(dt) + "_" + String.format("%05d", n);
        return strMsGuid;
    }

    /**
     * True when any comma-separated item, trimmed, equals the trimmed target, ignoring case. Items
     * must match exactly, not as substrings: "A, b ,C" contains "B" but not "AB". An empty list
     * matches only an empty target.
     */
    public static boolean containsIgnoreCase(String strCategories, String strCategory) {
        boolean bRet = false;
        strCategory = strCategory.toUpperCase(Locale.US).trim();
        String[] strTargetList = strCategories.split(",");
        for (int j = 0; j < strTargetList.length; j++) {
            String strFound = strTargetList[j].toUpperCase(Locale.US).trim();
            if (strFound.equalsIgnoreCase(strCategory)) {
                bRet = true;
                break;
            }
        }

        return bRet;
    }

    /**
     * Runs only when clearing the badge after reading is enabled. It removes the badge, cancels
     * notification id 0 (the id updateBadgeNotification posts) and saves today's date as
     * SETTINGS_LAST_OPEN_TS. updateBadgeNotification compares that value with today and keeps the
     * badge cleared for the rest of the day.
     */
    public static void markEventsRead(Context context) {
        initPreferences(context);
        boolean bClear = prefs.getBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", defaultClearBadge);
        if (bClear) {
            me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(0);
            DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
            df1.setTimeZone(General.timeZone);
            String strDate = df1.format(new Date());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("SETTINGS_LAST_OPEN_TS", strDate);
            editor.commit();
        }
    }

    /**
     * Runs only when clear-after-read is off. The badge is cleared first and then set to the
     * number of today's filtered events, so a day with none leaves no badge. Any exception is
     * swallowed.
     */
    public static void refreshBadgeCount(Context context) {
        try {
            DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
            df1.setTimeZone(General.timeZone);
            String strToDay = df1.format(new Date());

            initPreferences(context);
            String strLastUpdate = prefs.getString("SETTINGS_BADGE_LAST_UPDATE_TS", "");

            boolean bClear = prefs.getBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", defaultClearBadge);
            if (bClear == false) {
                me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
                String strFilters = prefs.getString("SETTINGS_FILTER_EVENT", getDefaultFilter());
                Date today = new Date();
                ArrayList<CalendarEvent> events = getFilteredEvents(context, today, strFilters);
                if (events.size() > 0) {
                    int nCount = events.size();
                    me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, nCount);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Daily badge and notification update. A day already marked as opened clears everything.
     * Otherwise the badge shows today's filtered event count, and at most one notification per day
     * is posted, tracked by SETTINGS_BADGE_LAST_UPDATE_TS.
     */
    public static void updateBadgeNotification(Context context) {
        try {
            initPreferences(context);
            // The time zone is refreshed first because every date string below is formatted in
            // General.timeZone.
            initTimeZone(context);
            DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
            df1.setTimeZone(General.timeZone);
            Date today = new Date();
            String strToDay = df1.format(today);

            String strLastUpdate = prefs.getString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
            String strLastOpen = prefs.getString("SETTINGS_LAST_OPEN_TS", "");

            Resources res = context.getResources();
            final int notificationLightColor = res.getColor(R.color.notification_light_color);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // markEventsRead stores today's date when the user opens the events, so a match means
            // they were already seen today.
            if (strLastOpen.equalsIgnoreCase(strToDay)) {
                me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
                notificationManager.cancel(0);
            } else {
                String strFilters = prefs.getString("SETTINGS_FILTER_EVENT", getDefaultFilter());
                ArrayList<CalendarEvent> events = getFilteredEvents(context, today, strFilters);
                // With no events the day is still stamped, so a later run that same day does not
                // post a notification even if events are added afterwards.
                if (events.size() == 0) {
                    me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
                    notificationManager.cancel(0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("SETTINGS_BADGE_LAST_UPDATE_TS", strToDay);
                    editor.commit();
                } else {
                    int count = events.size();
                    me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, count);

                    boolean bNotify = prefs.getBoolean("SETTINGS_SHOW_NOTIFICATION", defaultShowNotification);
                    if (bNotify == true) {
                        // The stamp check limits the notification to once per day while the badge
                        // count is still refreshed on each run.
                        if (strLastUpdate.equalsIgnoreCase(strToDay) == false) {
                            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                            dateFormat.setTimeZone(General.timeZone);
                            // Title is the medium-style date in the chosen time zone followed by
                            // the count in parentheses.
                            String strTitle = dateFormat.format(today) + " (" + count + ")";

                            // Tapping opens Splash as a launcher entry and passes today's yyyyMMdd
                            // string under NOTIFY_INTENT_DATA_EVENT_DATE. CLEAR_TOP with
                            // SINGLE_TOP reuses a running instance instead of stacking a new one.
                            Intent alarmIntent = new Intent(context, Splash.class);
                            alarmIntent.putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", strToDay);

                            alarmIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            alarmIntent.setAction(Intent.ACTION_MAIN);
                            alarmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            PendingIntent intent = PendingIntent.getActivity(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                            Notification notification = null;
                            // From Android O a notification needs a channel. The package name
                            // serves as a stable channel id, and creating a channel that already
                            // exists is allowed on each call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId =packageName;
                                NotificationChannel channel = new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_HIGH);
                                channel.setDescription(appName);
                                channel.canShowBadge();
                                channel.setShowBadge(true);
                                channel.enableLights(true);
                                channel.setLightColor(notificationLightColor);
                                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                                notificationManager.createNotificationChannel(channel);

                                Bitmap bmp = null;
                                // The large icon is decoded from the first event's icon path in
                                // assets; an empty path or a failed decode falls back to the app
                                // logo.
                                String iconName= events.get(0).getIconPath().trim();
                                if (iconName.length() > 0) {
                                    //prepare large icon
                                    try (InputStream icon = context.getAssets().open(iconName)) {
                                        bmp=BitmapFactory.decodeStream(icon);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (bmp == null) {
                                    bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                                }


                                notification = new Notification.Builder(context, channelId)
                                        .setContentTitle(strTitle)
                                        .setContentText(events.get(0).getTitle())
                                        .setLargeIcon(bmp)
                                        .setSmallIcon(R.drawable.ic_notification)
                                        .setNumber(count)
                                        //when user touches the notification, fires the pendingIntent
                                        .setContentIntent(intent)
                                        .setAutoCancel(true)
                                        .build();
                            } else {

                                // Below O the notification lists every event title in an inbox
                                // style instead of a large icon.
                                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
                                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                                notificationBuilder.setContentTitle(strTitle);
                                notificationBuilder.setContentText(events.get(0).getTitle());
                                notificationBuilder.setAutoCancel(true);

                                notificationBuilder.setContentIntent(intent);
                                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                                for (int i = 0; i < events.size(); i++) {
                                    inboxStyle.addLine(events.get(i).getTitle());
                                }

                                notificationBuilder.setStyle(inboxStyle);

                                notification = notificationBuilder.build();
                            }

                            // Reusing id 0 replaces any earlier notification from this method, and
                            // markEventsRead cancels the same id.
                            notificationManager.notify(0, notification);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("SETTINGS_BADGE_LAST_UPDATE_TS", strToDay);
                            editor.commit();
                            // The sound plays separately from the notification itself, and only
                            // when the setting is on.
                            boolean bPlaySound = prefs.getBoolean("SETTINGS_PLAY_NOTIFICATION", false);
                            if (bPlaySound) {
                                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                Ringtone r = RingtoneManager.getRingtone(context, notificationSound);
                                r.play();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills appVersion, appName and packageName; on failure the fields keep their previous values,
     * which start as empty strings.
     */
    public static void loadAppInfo(Context context) {
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            int verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            appName = context.getString(R.string.app_name);
            packageName = context.getPackageName();
        } catch (Exception e) {
        }
    }


    /**
     * Returns defaultFilterCategory when it is set; otherwise it returns every filter key joined
     * by commas, so keys {"A","B","C"} give "A,B,C". filterEventKeys must already be loaded.
     */
    public static String getDefaultFilter() {
        String strRet = defaultFilterCategory;
        if (strRet.length() == 0) {
            for (int nCtr = 0; nCtr < General.filterEventKeys.length; nCtr++) {
                if (strRet.length() == 0) {
                    strRet = General.filterEventKeys[nCtr];
                } else {
                    strRet = strRet + "," + General.filterEventKeys[nCtr];
                }
            }
        }

        return strRet;
    }


    static public int calendarCellHeight = 0;
    static public BroadcastListener broadcastListener = null;
    static public boolean receiverRegistered = false;
    /**
     * Holds the PendingIntent last built by scheduleDailyAlarm.
     */
    static public PendingIntent alarmIntent=null;

    /**
     * Schedules a daily RTC_WAKEUP broadcast to BroadcastListener at the saved notification time.
     * Exceptions are swallowed, so a failure leaves any earlier alarm as it was.
     */
    public static void scheduleDailyAlarm(Context context)
    {
        try {
            Intent intent = new Intent(context, BroadcastListener.class);                    // Build the intent for the broadcast receiver
            intent.setAction("ACTION_ALARM_DAILY");
            if(General.appContext == null) {
                General.appContext = context;
            }
            General.initPreferences(General.appContext);
            // Action and request code are the same on every call, so the system returns the same
            // PendingIntent and setRepeating replaces the earlier alarm instead of adding a second
            // one.
            alarmIntent             = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);        // Build the pending intent for the broadcast receiver
            AlarmManager manager    = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);        // Get the alarm manager from the OS

            int hour=0;
            int minute=0;
            try {
                // The setting is "HHmm": "0730" gives hour 7 and minute 30. If parsing fails
                // partway, the fields parsed so far keep their values and the rest stay 0.
                String notificationTime=prefs.getString("SETTINGS_NOTIFICATION_TIME", defaultNotificationTime).trim();
                String hh=notificationTime.substring(0,2);
                String mm=notificationTime.substring(2);
                hour=Integer.parseInt(hh);
                minute=Integer.parseInt(mm);
            }
            catch(Exception e){
                e.printStackTrace();
            }

            // The trigger is today's date at that time in General.timeZone. A time already past
            // today is in the past, and the alarm manager fires such an alarm right away before
            // repeating daily.
            Calendar time           = Calendar.getInstance(timeZone);
            time.setTimeInMillis(System.currentTimeMillis());
            time.set(Calendar.HOUR_OF_DAY, hour);                                                                        // 24-hour clock
            time.set(Calendar.MINUTE, minute);
            // Seconds are fixed at 10, while milliseconds keep whatever the current time had.
            time.set(Calendar.SECOND, 10);
            manager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
        }
        catch (Exception e) {
        }
    }

    /**
     * Acts only on Android Q and later. An empty value or "SYSTEM" sets mode -1, which AppCompat
     * treats as following the system. "DARK" and "LIGHT" force the mode, and any other value
     * returns without changing anything.
     */
    public static void applyDarkMode() {
        try {
            String state = "";
            state = prefs.getString("SETTINGS_DARK_MODE_STATE", General.defaultTheme);
            int mode = -1;
            boolean isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            if (isSupported) {
                if (!state.isEmpty() && state.compareToIgnoreCase("SYSTEM") != 0) {
                    if (state.compareToIgnoreCase("DARK") == 0) {
                        mode = AppCompatDelegate.MODE_NIGHT_YES;
                    } else if (state.compareToIgnoreCase("LIGHT") == 0) {
                        mode = AppCompatDelegate.MODE_NIGHT_NO;
                    } else {
                        return;
                    }
                }
                AppCompatDelegate.setDefaultNightMode(mode);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to each of six widget providers, each with every id placed for
     * that provider; a provider with no placed widgets gets an empty id array.
     */
    public static void refreshWidgets(Context context) {
        Intent badgeIntent = new Intent(context, WidgetViewCDChristmasBadge.class);
        badgeIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        badgeIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WidgetViewCDChristmasBadge.class)));
        context.sendBroadcast(badgeIntent);
        Intent scrollIntent = new Intent(context, WidgetViewCDChristmasScroll.class);
        scrollIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        scrollIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WidgetViewCDChristmasScroll.class)));
        context.sendBroadcast(scrollIntent);
        Intent newYearIntent = new Intent(context, WidgetViewCDNewYear.class);
        newYearIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        newYearIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WidgetViewCDNewYear.class)));
        context.sendBroadcast(newYearIntent);
        Intent newYearRoundIntent = new Intent(context, WidgetViewCDNewYearRound.class);
        newYearRoundIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        newYearRoundIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WidgetViewCDNewYearRound.class)));
        context.sendBroadcast(newYearRoundIntent);
        Intent weeklyIntent = new Intent(context, WidgetProviderWeekly.class);
        weeklyIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        weeklyIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WidgetProviderWeekly.class)));
        context.sendBroadcast(weeklyIntent);
        Intent twoDaysIntent = new Intent(context, WidgetViewTwoDays.class);
        twoDaysIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        twoDaysIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WidgetViewTwoDays.class)));
        context.sendBroadcast(twoDaysIntent);
    }

    /**
     * Registers one shared BroadcastListener for time, date, zone, boot and daily-alarm actions,
     * at most once per process, and also enables the manifest-declared receiver component.
     */
    public static void registerTimeReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction("ACTION_ALARM_DAILY");

        if (broadcastListener == null) {
            broadcastListener = new BroadcastListener();
        }
        try {
            if (receiverRegistered == false) {
                // From API 33 a runtime receiver must say whether other apps may reach it, or apps
                // that target 34 get a SecurityException; the system's time broadcasts still arrive.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(broadcastListener, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(broadcastListener, filter);
                }
                ComponentName componentName = new ComponentName(context, BroadcastListener.class);
                context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {

        }
        // The flag is set even when registration threw, so a failed attempt is not repeated in
        // this process.
        receiverRegistered = true;
    }

    /**
     * Uses the saved zone only when the lock setting is on and a name is stored; otherwise it
     * follows the device default. TimeZone.getTimeZone returns GMT rather than null for an unknown
     * ID, so an unrecognized saved name is used as GMT.
     */
    public static void initTimeZone(Context context)
    {
        initPreferences(context);
        String name =prefs.getString("SETTINGS_TIME_ZONE",defaultTimeZone).trim();
        boolean bLocked = prefs.getBoolean("SETTINGS_LOCK_TIME_ZONE", false);
        if (bLocked)
        {
            if (name.length() > 0) {
                TimeZone tz  = TimeZone.getTimeZone(name);
                if (tz != null) {
                    timeZoneId  =name;
                    General.timeZone   =tz;
                    return;
                }
            }
        }

        timeZoneId  =TimeZone.getDefault().getID();
        General.timeZone   =TimeZone.getDefault();
    }


    /**
     * Removes every key whose first eight characters parse as an integer. This covers both entry
     * keys "yyyyMMdd_nnnnn" and counter keys "yyyyMMdd", while settings keys fail the parse and
     * stay. The recount afterwards then finds no entries left to count.
     */
    public static void removeDateKeys() {
        try {
            Map<String, ?> prefsMap = prefs.getAll();
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                String strKey = entry.getKey().toString();
                try {
                    int n = Integer.parseInt(strKey.substring(0, 8));
                    editor.remove(strKey);
                } catch (NumberFormatException | NullPointerException nfe) {

                }
            }
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        General.bumpEntryCounters("");
    }

    /**
     * An empty category removes the single key id. Otherwise it removes every value whose fourth
     * '|' field equals the argument; in values written by addEntries that field is the reference
     * shared by one batch, so all of its occurrences go together.
     */
    public static void deleteEntry(String id, String category) {
        String strDate = "";
        // Only a 14-character id with one underscore yields a date for the recount; anything else
        // passes "", which recounts every date.
        if (id.length() == 14) {
            String[] strSplit = id.split("_");
            if (strSplit.length == 2) {
                strDate = strSplit[0];
            }
        }

        try {
            SharedPreferences.Editor editor = prefs.edit();
            if (category.length() == 0) {
                editor.remove(id);
            } else {
                Map<String, ?> prefsMap = prefs.getAll();
                for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                    String key = entry.getKey().toString();
                    String value = entry.getValue().toString();
                    String[] arrVal = value.split("\\|");
                    if (arrVal.length >= 4) {
                        String strCategory = arrVal[3].toString().trim();
                        if (category.equals(strCategory)) {
                            editor.remove(key);
                        }
                    }
                }
            }

            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        General.bumpEntryCounters(strDate);
    }

    /**
     * Deletes every stored entry of any type on the given day, as far as that day's counter
     * reaches, then recounts from that date onward.
     */
    public static void deleteEntriesOnDate(Date dt) {
        String strDate = "";
        try {
            DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
            df1.setTimeZone(General.timeZone);
            strDate = df1.format(dt);
            ArrayList<CalendarEvent> events = General.loadEntries(strDate, "SETB");
            SharedPreferences.Editor editor = prefs.edit();
            for (int i = events.size() - 1; i >= 0; i--) {
                String key = events.get(i).getKey();
                editor.remove(key);
            }
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        General.bumpEntryCounters(strDate);
    }

    /**
     * Serializes prefs.getAll() with Java object serialization, the format importPreferences reads
     * back, and returns the absolute path, or "" on failure. Without a name the package name minus
     * its dots plus ".txt" is used. From Android Q the file goes to the cache directory; earlier
     * versions write to the external Documents folder.
     */
    public static String exportPreferences(Context context, String filename) {
        String strFile = "";
        ObjectOutputStream output = null;
        try {
            filename = filename.trim();
            if (filename.length() == 0) {
                filename = packageName;
                filename = filename.replace(".", "") + ".txt";
            }

            String dir ="";
            if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.Q)
            {
                dir = context.getCacheDir().getAbsolutePath();
            }
            else
            {
                dir = android.os.Environment.getExternalStorageDirectory() + File.separator + android.os.Environment.DIRECTORY_DOCUMENTS;
            }

            File folder = new File(dir);
            boolean bMkDir = true;
            if (folder.exists() == false) {
                bMkDir = folder.mkdirs();
                if (bMkDir == false) {
                    return "";
                }
            }

            File file = new File(folder, filename);
            General.initPreferences(context);
            output = new ObjectOutputStream(new FileOutputStream(file));
            output.writeObject(prefs.getAll());
            output.flush();
            output.close();
            strFile = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.flush();
                    output.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return strFile;
    }

    /**
     * A 100-pixel corner radius rounds a view up to 200 pixels across into a circle or pill, with
     * a 1-pixel border from image_view_borderColor. It reads resources through appContext, which
     * must already be set.
     */
    public static void applyRoundBackground(View view, int imageBgColor) {
        int imageBorderColor = appContext.getResources().getColor(R.color.image_view_borderColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(imageBgColor);
        gradientDrawable.setCornerRadius(100);
        gradientDrawable.setStroke(1, imageBorderColor);
        view.setBackground(gradientDrawable);
    }


    // Stores, for every date key "yyyyMMdd" on or after strFromDate, the next free entry sequence number.
    public static void bumpEntryCounters(String strFromDate) {
        // For each 14-character key of the form date_sequence, it keeps the highest numeric
        // sequence per date and then stores max + 1 under the bare date. Keys "…_00000" and
        // "…_00003" on one date give a counter of "4". Dates with no entries left keep their old
        // counter, and non-numeric sequences are skipped by the inner catch.
        try {
            ArrayList<String> events = new ArrayList<String>();
            Map<String, ?> prefsMap = prefs.getAll();
            TreeMap tmpEventId = new TreeMap<String, Integer>();
            for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                String key = entry.getKey().toString();
                try {
                    if (key.length() == 14) {
                        String strIdSplit[] = key.split("\\_");
                        if (strIdSplit.length == 2) {
                            String strDate = strIdSplit[0];
                            Integer intSequence = Integer.parseInt(strIdSplit[1]);
                            // yyyyMMdd strings sort the same as the dates they encode, so a string
                            // comparison selects dates on or after strFromDate, and "" selects
                            // them all.
                            if (strDate.compareToIgnoreCase(strFromDate) >= 0) {
                                try {
                                    if (tmpEventId.containsKey(strDate)) {
                                        int intMax = (int) tmpEventId.get(strDate);
                                        if (intSequence > intMax) {
                                            tmpEventId.put(strDate, intSequence);
                                        }
                                    } else {
                                        tmpEventId.put(strDate, intSequence);
                                    }
                                } catch (NullPointerException e) {
                                    tmpEventId.put(strDate, intSequence);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }

            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, ?> entry : (Set<Map.Entry<String, Integer>>) tmpEventId.entrySet()) {
                String strKey = entry.getKey().toString();
                try {
                    int intMax = (int) tmpEventId.get(strKey);
                    intMax++;
                    editor.putString(strKey, String.valueOf(intMax));
                } catch (Exception ex) {
                }
            }

            editor.commit();
            tmpEventId.clear();
        } catch (Exception e) {
        }
    }

    /**
     * A reset stores an empty timestamp. Otherwise the current date is saved only when none is
     * stored, so the value is the first no-fill day since the last reset. The date uses the device
     * default zone, not General.timeZone.
     */
    public static void updateAdNoFillTimestamp(Activity context, boolean bReset) {
        General.initPreferences(context);
        String strLastUpdate= prefs.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
        if (bReset)
        {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
            editor.commit();
        }
        else
        {
            if (strLastUpdate.isEmpty())
            {
                DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                String strTs = df1.format(new Date());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", strTs);
                editor.commit();
            }
        }
    }

    // Record layout: date|name|startTime|detail||categoryCode|categoryBackColor|icon|category
    private static String buildEventRecord(String strDate, String strName, String strStartTime, String strDetail,
            String strCategoryCode, String strCategoryBackColor, String strIcon, String strCategory) {
        StringBuilder sb = new StringBuilder();
        sb.append(strDate);
        sb.append("|");
        sb.append(strName);
        sb.append("|");
        sb.append(strStartTime);
        sb.append("|").append(strDetail).append("||").append(strCategoryCode);
        sb.append("|").append(strCategoryBackColor).append("|").append(strIcon);
        return sb.append("|").append(strCategory).toString();
    }

    // Expands the date field of each event spec: "a-b" and "aYb" year ranges, "aDb" day ranges, or plain dates.
    private static ArrayList<String> parseEventSpecs(String[] specs) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < specs.length; i++) {
            String[] parts = specs[i].split("\\|");
            String[] dates = parts[0].trim().split(",");
            for (int j = 0; j < dates.length; j++) {
                dates[j] = dates[j].trim().toUpperCase(Locale.getDefault());
                // "-" is checked before "Y", and "Y" before "D", so an item containing several of
                // these letters takes the first matching form. Items are upper-cased so lower-case
                // separators work too.
                if (dates[j].contains("-")) {
                    list.addAll(expandYearRange(specs[i], dates[j], "-"));
                } else if (dates[j].contains("Y")) {
                    list.addAll(expandYearRange(specs[i], dates[j], "Y"));
                } else if (dates[j].contains("D")) {
                    // An item "startDend" with two yyyyMMdd dates emits one record per day, with
                    // both ends included, because end is moved one day past the last date. An end
                    // two days after the start yields three records.
                    ArrayList<String> days = new ArrayList<String>();
                    String[] fields = specs[i].split("\\|");
                    String[] range = dates[j].split("D");
                    DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    df1.setTimeZone(General.timeZone);
                    String strStart = range[0].trim();
                    String strEnd = range[1].trim();
                    DateFormat df2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    df2.setTimeZone(General.timeZone);
                    Calendar start = Calendar.getInstance(General.timeZone);
                    Calendar end = Calendar.getInstance(General.timeZone);
                    try {
                        Date startDate = df1.parse(strStart);
                        Date endDate = df1.parse(strEnd);
                        start.setTime(startDate);
                        end.setTime(endDate);
                        end.add(Calendar.DAY_OF_MONTH, 1);
                    } catch (Exception e) {
                    }
                    while (start.before(end)) {
                        String strDay = df2.format(start.getTime());
                        days.add(buildEventRecord(strDay, fields[1].trim(), fields[2].trim(), fields[3].trim(),
                                fields[5].trim(), fields[6].trim(), fields[7].trim(), fields[8].trim()));
                        start.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    list.addAll(days);
                } else {
                    // A plain item is copied as written, either a full yyyyMMdd date or a
                    // four-character MMdd that repeats every year.
                    list.add(buildEventRecord(dates[j].trim(), parts[1].trim(), parts[2].trim(), parts[3].trim(),
                            parts[5].trim(), parts[6].trim(), parts[7].trim(), parts[8].trim()));
                }
            }
        }
        return list;
    }

    // Repeats the start date's month and day for every year up to the end date.
    private static ArrayList<String> expandYearRange(String spec, String range, String separator) {
        ArrayList<String> list = new ArrayList<String>();
        String[] fields = spec.split("\\|");
        String[] bounds = range.split(separator);
        DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        df1.setTimeZone(General.timeZone);
        String strStart = bounds[0].trim();
        String strEnd = bounds[1].trim();
        // The start must be at least eight characters long. Its month and day are reused for each
        // year, and the full end value limits the last year.
        String strStartYear = strStart.substring(0, 4);
        String strEndYear = strEnd.substring(0, 4);
        String strMonthDay = strStart.substring(4, 8);
        int nEnd = 0;
        int nStartYear = 0;
        int nEndYear = 0;
        try {
            nEnd = Integer.parseInt(strEnd);
            nStartYear = Integer.parseInt(strStartYear);
            nEndYear = Integer.parseInt(strEndYear);
        } catch (Exception e) {
        }
        boolean bValid = true;
        int nDate = 0;
        for (int year = nStartYear; year <= nEndYear; year++) {
            String strDate = year + strMonthDay;
            try {
                nDate = Integer.parseInt(strDate);
                df1.parse(strDate);
            } catch (Exception e) {
                bValid = false;
            }
            // Dates compare as integers, which orders yyyyMMdd correctly. A start on March 1 and
            // an end on February 15 three years later give three records, because the fourth
            // year's March 1 is past the end.
            if (bValid && nDate <= nEnd) {
                list.add(buildEventRecord(strDate, fields[1].trim(), fields[2].trim(), fields[3].trim(),
                        fields[5].trim(), fields[6].trim(), fields[7].trim(), fields[8].trim()));
            }
        }
        return list;
    }

    // Stores one entry per occurrence: repeatType 0 daily, 1 every n days, 2 every n weeks, 3 every n months, 4 every n years.
    public static void addEntries(Date startDate, Date endDate, int repeatType, int repeatEvery, boolean clampToMonthEnd,
            String title, String category, String color, String type, String status) {
        // Date keys, counters and the loop all use General.timeZone, so entries land on the
        // calendar days the user sees.
        Calendar cal = Calendar.getInstance(General.timeZone);
        DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        df1.setTimeZone(General.timeZone);
        // Counters are rebuilt from the real keys first, so the next sequence number read below
        // never reuses an existing key.
        General.bumpEntryCounters(df1.format(startDate));
        SharedPreferences.Editor editor = prefs.edit();
        // Every occurrence from this call shares this millisecond reference, which deleteEntry can
        // later match to remove the whole batch.
        String strReference = Long.valueOf(System.currentTimeMillis()).toString();
        String strTitle = title.trim();
        String strCategory = category.trim();
        String strColor = color.trim();
        cal.setTime(startDate);
        int nYear = cal.get(Calendar.YEAR);
        int nMonth = cal.get(Calendar.MONTH);
        int nDay = cal.get(Calendar.DAY_OF_MONTH);
        // The first occurrence is set to 00:00:01 on the start day. last is midnight after the end
        // day, so the end day is included.
        cal.set(nYear, nMonth, nDay, 0, 0, 1);
        Date first = cal.getTime();
        cal.setTime(endDate);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date last = cal.getTime();
        // Daily steps 1 day, type 1 steps repeatEvery days and type 2 steps 7 × repeatEvery, so
        // repeatEvery 2 with type 2 gives 14. Months and years use the separate branch. The loops
        // end only when the step is positive, so repeatEvery must be at least 1.
        int nStepDays = repeatType != 0 ? repeatType != 1 ? repeatType != 2 ? 0 : repeatEvery * 7 : repeatEvery : 1;
        if (repeatType == 3 || repeatType == 4) {
            int nField = repeatType == 3 ? Calendar.MONTH : Calendar.YEAR;
            cal.setTime(first);
            while (cal.getTime().before(last)) {
                Date day = cal.getTime();
                String strDate = df1.format(day);
                // A date with no counter starts at sequence 1, and each stored entry raises that
                // date's counter by one.
                int nCounter = Integer.valueOf(prefs.getString(strDate, "1"));
                String strKey = buildEntryKey(day, nCounter);
                // Stored value layout: title|category|color|reference|type|status.
                editor.putString(strKey, strTitle + "|" + strCategory + "|" + strColor + "|" + strReference + "|" + type + "|" + status);
                editor.putString(strDate, String.valueOf(nCounter + 1));
                cal.add(nField, repeatEvery);
                int nMaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                // From a start on the 31st, monthly: with clamping, a 30-day month gets its 30th
                // and the next month returns to the 31st. Without clamping, months too short are
                // skipped; from January 31 the next occurrence is March 31.
                if (clampToMonthEnd) {
                    if (nMaxDay < nDay) {
                        cal.set(Calendar.DAY_OF_MONTH, nMaxDay);
                        continue;
                    }
                } else {
                    for (; nMaxDay < nDay; nMaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        cal.add(nField, repeatEvery);
                    }
                }
                cal.set(Calendar.DAY_OF_MONTH, nDay);
            }
        } else {
            cal.setTime(first);
            while (cal.getTime().before(last)) {
                Date day = cal.getTime();
                String strDate = df1.format(day);
                int nCounter = Integer.valueOf(prefs.getString(strDate, "1"));
                String strKey = buildEntryKey(day, nCounter);
                editor.putString(strKey, strTitle + "|" + strCategory + "|" + strColor + "|" + strReference + "|" + type + "|" + status);
                editor.putString(strDate, String.valueOf(nCounter + 1));
                cal.add(Calendar.DAY_OF_YEAR, nStepDays);
            }
        }
        editor.commit();
    }

    /**
     * Turns a stored value split on '|' into an event: field 0 is the icon path, field 1 the text.
     * Missing trailing fields keep their defaults: empty color and reference, and the
     * first type and status values. Returns null when the type is filtered out.
     */
    private static CalendarEvent parseEntryRecord(String strKey, String[] strArrVal, String strTypes) {
        CalendarEvent row=new CalendarEvent();
        row.setKey(strKey);
        row.setIconPath(strArrVal[0]);
        row.setTitle(strArrVal[1]);
        row.setColor("");
        row.setReferenceId("");
        row.setType(entryTypeValues[0]);
        row.setStatus(entryStatusValues[0]);
        if (strArrVal.length > 5) {
            row.setColor(strArrVal[2]);
            row.setReferenceId(strArrVal[3]);
            row.setType(strArrVal[4]);
            row.setStatus(strArrVal[5]);
        } else if (strArrVal.length > 4) {
            row.setColor(strArrVal[2]);
            row.setReferenceId(strArrVal[3]);
            row.setType(strArrVal[4]);
        } else if (strArrVal.length > 3) {
            row.setColor(strArrVal[2]);
            row.setReferenceId(strArrVal[3]);
        } else if (strArrVal.length > 2) {
            row.setColor(strArrVal[2]);
        }

        // contains is a substring test, so strTypes "SETB" accepts types "S", "E", "T" and "B",
        // and an empty stored type is always accepted.
        if (strTypes.contains(row.getType()) == false) { //for filtering entry data
            return null;
        }

        return row;
    }

    public static ArrayList<CalendarEvent> loadEntries(String date, String strTypes) {
        ArrayList<CalendarEvent> entries = new ArrayList<CalendarEvent>();
        // An empty date scans the whole preferences file. Any value with at least two '|' fields
        // under a 14-character key is taken as an entry.
        if (date.length() == 0) {
            Map<String, ?> prefsMap = prefs.getAll();
            for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                String strKey = entry.getKey().toString();
                String strVal = entry.getValue().toString();
                if (strVal.length() > 0 && strKey.length() == 14) {
                    String[] arrVal = strVal.split("\\|");
                    try {
                        if (arrVal.length > 1) {

                            CalendarEvent row = parseEntryRecord(strKey, arrVal, strTypes);
                            if (row != null) {
                                entries.add(row);

                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException ae) {
                        ae.printStackTrace();
                    }
                }
            }
        } else {
            // With a date, only slots below that date's counter are read, from the highest down,
            // so the newest entries come first. A date with no counter reads "0" and yields
            // nothing, and a non-numeric counter throws to the caller.
            int nCounter = Integer.valueOf(prefs.getString(date, "0"));
            for (int i = nCounter - 1; i >= 0; i--) {
                String strVal = "";
                String strKey = date.trim() + "_" + String.format("%05d", i);
                strVal = prefs.getString(strKey, strVal);
                if (strVal.length() > 0) {
                    String[] arrVal = strVal.split("\\|");

                    if (arrVal.length > 1) {
                        CalendarEvent row = parseEntryRecord(strKey, arrVal, strTypes);
                        if (row != null) {
                            entries.add(row);

                        }
                    }
                }
            }
        }

        return entries;
    }



    /**
     * Set by initTimeZone; the date formatters throughout use it, so it must be set before any of
     * them run.
     */
    public static TimeZone timeZone=null;
    public static String timeZoneId="";

    /**
     * Returns stored entries and built-in events dated from d1 through d2, both included, as
     * yyyyMMdd in General.timeZone. An empty strTypes returns an empty list. Built-in events are
     * added only when strTypes contains "S", and only for categories in the comma-separated
     * strFilter.
     */
    public static ArrayList<CalendarEvent> getEventsInRange(Context context, Date d1, Date d2, String strFilter, String strTypes) {
        ArrayList<CalendarEvent> eventList = new ArrayList<CalendarEvent>();
        if (strTypes.compareToIgnoreCase("") != 0) {
            eventList = new ArrayList<CalendarEvent>();
            DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
            fmt.setTimeZone(General.timeZone);

            String strFrom = fmt.format(d1);
            String strTo = fmt.format(d2);
            int nFrom=0;
            int nTo=0;
            try {
                nFrom = Integer.parseInt(strFrom);
                nTo = Integer.parseInt(strTo);
            } catch (Exception fe) {
            }

            Map<String, ?> prefsMap = prefs.getAll();
            for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                String strKey = entry.getKey().toString();
                if(strKey.length() < 8) continue;
                int intTest=0;
                try
                {
                    // A key whose first eight characters are not numeric keeps 0 and falls outside
                    // any real range. Counter keys do parse, but their numeric values split into
                    // one field and are skipped below.
                    intTest = Integer.parseInt(strKey.substring(0, 8));
                }
                catch(Exception err){

                }

                if (intTest >= nFrom && intTest <= nTo) {
                    String strVal = entry.getValue().toString();
                    if (strVal.length() > 0) {
                        String[] arrVal = strVal.split("\\|");
                        try {
                            if (arrVal.length > 1) {
                                CalendarEvent row = parseEntryRecord(strKey, arrVal, strTypes);
                                if (row != null) {
                                    eventList.add(row);

                                }
                            }
                        } catch (ArrayIndexOutOfBoundsException ae) {
                            ae.printStackTrace();
                        }
                    }
                }
            }

            if (strTypes.contains("S"))
            {
                DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                df1.setTimeZone(General.timeZone);
                DateFormat df2 = new SimpleDateFormat("MMdd", Locale.US);
                df2.setTimeZone(General.timeZone);
                DateFormat df3 = new SimpleDateFormat("yyyy", Locale.US);
                df3.setTimeZone(General.timeZone);

                String strD1=df1.format(d1);
                String strD2=df1.format(d2);

                String strS1=df3.format(d1);
                String strS2=df3.format(d2);

                int nD1=0;
                int nD2=0;
                int nS1=0;
                int nS2=0;
                try
                {
                    nD1  =Integer.parseInt(strD1);
                    nD2  =Integer.parseInt(strD2);
                    nS1  =Integer.parseInt(strS1);
                    nS2  =Integer.parseInt(strS2);
                }
                catch(Exception err)
                {

                }

                ArrayList<CalendarEvent> systemEventList = new ArrayList<CalendarEvent>();
                String[] strFilters = strFilter.split(",");
                for (int i = 0; i < General.eventTable.length; i++) {
                    String strEvtDate = General.eventTable[i][0];
                    String strEvtName = General.eventTable[i][1];
                    String strEvtStartTime = General.eventTable[i][2];
                    String strEvtDetail = General.eventTable[i][3];
                    String strEvtCategoryCode = General.eventTable[i][5];
                    String strEvtCategoryBackcolor = General.eventTable[i][6];
                    String strEvtIcon = General.eventTable[i][7];
                    String strEvtCategory = General.eventTable[i][8];

                    // The color is worked out before the filter check below, so it is computed
                    // even for events that are then skipped.
                    String category = pickCategoryColor(context, strEvtCategory, strFilter);
                    try
                    {
                        boolean bSecondFilterOK = false;
                        for (int n = 0; n < strFilters.length; n++) {
                            if (General.containsIgnoreCase(strEvtCategory, strFilters[n])) {
                                bSecondFilterOK = true;
                                break;
                            }
                        }

                        if (bSecondFilterOK == false) {
                            continue;
                        }

                        // A four-character date is MMdd and repeats every year: one copy is
                        // added for each year from nS1 to nS2 whose date falls inside the range.
                        if (strEvtDate.length() == 4) {
                            for(int y=nS1;y<=nS2;y++){
                                // The year is zero-padded to four digits and joined to MMdd, so
                                // year y and "1225" give the integer y1225, which compares
                                // directly with the yyyyMMdd bounds.
                                int nEvt1=Integer.parseInt(String.format(Locale.US, "%04d", y) + strEvtDate);
                                if(nEvt1>=nD1 && nEvt1<=nD2) {
                                    CalendarEvent evt = new CalendarEvent();
                                    evt.setKey((String.format(Locale.US, "%04d", y)) + strEvtDate);
                                    evt.setTitle(strEvtName);
                                    evt.setColor(category);
                                    evt.setCategoryCode(strEvtCategoryCode);
                                    evt.setCategoryBackColor(strEvtCategoryBackcolor);
                                    evt.setType("S");
                                    systemEventList.add(evt);
                                }
                            }
                        }
                        else{
                            // Full-date events compare their first eight characters. A date that
                            // fails to parse stays 0 and falls outside the range.
                            int nEvt1=0;
                            try {
                                nEvt1 = Integer.parseInt(strEvtDate.substring(0, 8));
                                nD2 = Integer.parseInt(strD2);
                            }
                            catch(Exception err) {

                            }
                            if(nEvt1>=nD1 && nEvt1<=nD2) {

                                CalendarEvent evt = new CalendarEvent();
                                evt.setKey(strEvtDate);
                                evt.setTitle(strEvtName);
                                evt.setColor(category);
                                evt.setCategoryCode(strEvtCategoryCode);
                                evt.setCategoryBackColor(strEvtCategoryBackcolor);
                                evt.setType("S");
                                systemEventList.add(evt);
                            }
                        }
                    }
                    catch(Exception err){
                        err.printStackTrace();
                    }

                }

                // Built-in events are appended after the stored entries, with keys trimmed to
                // eight characters.
                if (systemEventList.size() > 0)
                {
                    for(int i=0;i<systemEventList.size(); i++)
                    {
                        CalendarEvent evt =systemEventList.get(i);
                        String key = evt.getKey();
                        if(key.length() >= 8)
                        {
                            evt.setKey(key.substring(0,8));
                            eventList.add(evt);
                        }
                    }
                }
            }
        }

        return eventList;
    }





    /**
     * Under "BE" the year is shown plus 543, so 2000 becomes "2543". "CE_BE" shows both, as "2000
     * | 2543", and any other type shows the plain year.
     */
    public static String formatYearLabel(int intYear) {
        String strDate = "";
        try {
            if (calendarType == null) {
                calendarType = getCalendarTypeSetting();
            }
        } catch (Exception e) {

        }

        try {
            if (calendarType != null) {
                if (calendarType.compareToIgnoreCase("BE") == 0) {

                    int nYear = intYear + 543;
                    strDate = String.valueOf(nYear);
                } else if (calendarType.compareToIgnoreCase("CE_BE") == 0) {

                    int nYear = intYear + 543;
                    strDate = intYear + " | " + nYear;
                } else {
                    strDate = String.valueOf(intYear);
                }
            } else {
                strDate = String.valueOf(intYear);
            }
        } catch (Exception e) {

        }
        return strDate;
    }

    /**
     * Formats d with the given format. Under "BE", every occurrence of the Gregorian year's digits
     * in the text is replaced by the year plus 543, so "2000" becomes "2543" wherever it appears.
     * Under "CE_BE", " | " and the Buddhist year are appended. Any exception returns "".
     */
    public static String formatDate(Date d, DateFormat dateFormat) {
        String strDate = "";
        try {
            if (calendarType == null) {
                calendarType = getCalendarTypeSetting();
            }
        } catch (Exception e) {

        }
        try {
            if (calendarType != null) {
                if (calendarType.compareToIgnoreCase("BE") == 0) {
                    Calendar cal = Calendar.getInstance(General.timeZone);
                    cal.setTime(d);
                    int nYear = cal.get(Calendar.YEAR);
                    int nBuddhistYear = nYear + 543;

                    strDate = dateFormat.format(d);
                    strDate = strDate.replace(String.valueOf(nYear), String.valueOf(nBuddhistYear));
                } else if (calendarType.compareToIgnoreCase("CE_BE") == 0) {
                    Calendar cal = Calendar.getInstance(General.timeZone);
                    cal.setTime(d);
                    int nYear = cal.get(Calendar.YEAR);
                    int nBuddhistYear = nYear + 543;

                    strDate = dateFormat.format(d);
                    strDate = strDate + " | " + nBuddhistYear;
                } else {
                    strDate = dateFormat.format(d);
                }
            } else {
                strDate = dateFormat.format(d);
            }
        } catch (Exception e) {

        }

        return strDate;
    }

    static public String appVersion = "";
    static public String appName = "";
    static public String packageName = "";
    public static String noEventsText = "";


    /**
     * Reads the stream line by line with the default charset and adds '\n' after every line,
     * including the last. The stream is always closed, and on a read error the text read so far is
     * returned.
     */
    public static String readAllText(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static ArrayList toArrayList(String[] arr) {
        ArrayList<Object> objList = new ArrayList<Object>();
        for (int i = 0; i < arr.length; i++) {
            objList.add(arr[i]);
        }
        return objList;
    }


    /**
     * A null date asks for events on every date; the types "SETB" include built-in events and
     * every stored type.
     */
    public static ArrayList<CalendarEvent> getFilteredEvents(Context context, Date date, String strFilter) {
        DateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        df1.setTimeZone(General.timeZone);
        return getEventsForDate(context, date == null ? "" : df1.format(date), strFilter, "SETB");
    }

    /**
     * Built-in events matching the filter come first, then stored entries from loadEntries. An
     * empty date returns every built-in event matching the filter and every stored entry.
     */
    public static ArrayList<CalendarEvent> getEventsForDate(Context context, String date, String strFilter, String strTypes) {
        ArrayList<CalendarEvent> eventList = new ArrayList<CalendarEvent>();
        ArrayList<CalendarEvent> prefsEventList = loadEntries(date, strTypes);
        if (strTypes.contains("S")) {
            ArrayList<CalendarEvent> systemEventList = new ArrayList<CalendarEvent>();
            String[] strFilters = strFilter.split(",");
            for (int i = 0; i < General.eventTable.length; i++) {
                String strEvtDate = General.eventTable[i][0];
                String strEvtName = General.eventTable[i][1];
                String strEvtStartTime = General.eventTable[i][2];
                String strEvtDetail = General.eventTable[i][3];
                String strEvtCategoryCode = General.eventTable[i][5];
                String strEvtCategoryBackcolor = General.eventTable[i][6];
                String strEvtIcon = General.eventTable[i][7];
                String strEvtCategory = General.eventTable[i][8];

                String category = pickCategoryColor(context, strEvtCategory, strFilter);

                try {
                    CalendarEvent row = new CalendarEvent();
                    // With no date only the category filter applies.
                    if (date.length() == 0) {
                        boolean bSecondFilterOK = false;
                        for (int n = 0; n < strFilters.length; n++) {
                            if (General.containsIgnoreCase(strEvtCategory, strFilters[n])) {
                                bSecondFilterOK = true;
                                break;
                            }
                        }

                        if (bSecondFilterOK == false) {
                            continue;
                        }

                        // With no date a yearly (MMdd) event keeps its four-character key; the
                        // lists put the current year in front.
                        row.setKey(strEvtDate);

                        row.setTitle(strEvtName);
                        row.setColor(category);
                        row.setCategoryCode(strEvtCategoryCode);
                        row.setCategoryBackColor(strEvtCategoryBackcolor);
                        row.setType("S");
                        systemEventList.add(row);
                    } else if (date.compareTo(strEvtDate) == 0 || date.substring(4, 8).compareToIgnoreCase(strEvtDate) == 0) {
                        boolean bSecondFilterOK = false;
                        for (int n = 0; n < strFilters.length; n++) {
                            if (General.containsIgnoreCase(strEvtCategory, strFilters[n])) {
                                bSecondFilterOK = true;
                                break;
                            }
                        }

                        if (bSecondFilterOK == false) {
                            continue;
                        }
                        if (strEvtDate.length() == 4) {
                            // Yearly events take the requested date's year, so their keys are full
                            // yyyyMMdd like the others.
                            row.setKey(date.substring(0, 4) + strEvtDate);
                        } else {
                            row.setKey(strEvtDate);
                        }

                        row.setTitle(strEvtName);
                        row.setColor(category);
                        row.setCategoryCode(strEvtCategoryCode);
                        row.setCategoryBackColor(strEvtCategoryBackcolor);
                        row.setType("S");
                        systemEventList.add(row);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (systemEventList.size() > 0) {
                for (int i = 0; i < systemEventList.size(); i++) {
                    eventList.add(systemEventList.get(i));
                }
            }
        }

        if (prefsEventList.size() > 0) {
            for (int i = 0; i < prefsEventList.size(); i++) {
                eventList.add(prefsEventList.get(i));
            }
        }

        return eventList;
    }

    // Picks the back color of the event's categories; a user-set color ("color|timestamp") wins, the newest one first.
    public static String pickCategoryColor(Context context, String strEvtCategory, String strFilter) {
        String category = "";
        String[] catEvts = strEvtCategory.split(",");
        String prefix = "";
        // Dark mode reads a separate "DARK_" set of category colors, matching loadThemeColors.
        if (context.getResources().getBoolean(R.bool.is_dark_mode)) {
            prefix = "DARK_";
        }
        long newestTimestamp = 0;
        for (int n = 0; n < catEvts.length; n++) {
            String categoryName = catEvts[n].trim();
            String strTmpDefColor = "";
            String strDefColor = "";
            // A category missing from the default map yields null from get, which also becomes the
            // prefs fallback.
            if (categoryBackColors != null && categoryBackColors.isEmpty() == false) {
                strTmpDefColor = (String) categoryBackColors.get(categoryName);
                strDefColor = strTmpDefColor;
            }

            String strFinalColor = prefs.getString(prefix + "CATEGORY_BACKCOLOR_" + categoryName, strTmpDefColor);
            // The first category decides unless a later one holds a user color with a newer
            // timestamp. For example, "A,B" with A "#FF0000|100" and B "#00FF00|200" gives
            // "#00FF00". When A still has its default, newestTimestamp stays 0 and any user color
            // on B wins.
            if (category.length() == 0) {
                if (strFinalColor.compareToIgnoreCase(strDefColor) == 0) {
                    category = strFinalColor;
                } else {
                    try {
                        boolean bSecondFilterOK = false;
                        // contains is a substring test, so a category passes whenever its name
                        // appears anywhere in strFilter, and an empty filter passes every
                        // category.
                        if (strFilter.isEmpty() == true || strFilter.contains(categoryName) == true) {
                            bSecondFilterOK = true;
                        }

                        if (bSecondFilterOK) {
                            // A user color is stored as "color|timestamp". A value without the
                            // timestamp part throws here and is ignored, leaving category empty so
                            // the next category gets to decide.
                            String strSplit = strFinalColor.split("\\|")[0];
                            newestTimestamp = Long.parseLong(strFinalColor.split("\\|")[1]);
                            category = strSplit;
                        }
                    } catch (Exception ex) {

                    }
                }
            } else if (category.length() > 0) {
                // Only values in the two-part user form can replace a color already chosen.
                if (strFinalColor.split("\\|").length == 2) {
                    try {
                        boolean bSecondFilterOK = false;
                        if (strFilter.isEmpty() == true || strFilter.contains(categoryName) == true) {
                            bSecondFilterOK = true;
                        }

                        if (bSecondFilterOK) {
                            String strSplit = strFinalColor.split("\\|")[0];
                            long timestamp = Long.parseLong(strFinalColor.split("\\|")[1]);
                            if (timestamp > newestTimestamp) {
                                newestTimestamp = timestamp;
                                category = strSplit;
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        }
        return category;
    }

    /**
     * Seven upper-case abbreviated weekday names in the default locale, always starting on Sunday
     * from a fixed Sunday reference; firstDayOfWeek is not applied here.
     */
    public static ArrayList getWeekdayLabels() {
        ArrayList dowList = new ArrayList();
        DateFormat df1 = new SimpleDateFormat("EEE", Locale.getDefault());
        df1.setTimeZone(General.timeZone);
        final hirondelle.date4j.DateTime reference = new hirondelle.date4j.DateTime(2013, 2, 17, 0, 0, 0, 0); // a sunday
        hirondelle.date4j.DateTime day = reference.plusDays(0);
        for (int i = 0; i < 7; i++) {
            String displayName = df1.format(CalendarDates.toDate(day)).toUpperCase(Locale.getDefault());
            dowList.add(displayName);
            day = day.plusDays(1);
        }
        return dowList;
    }

    /**
     * Alpha is masked off, so 0x80FF0000 gives "#FF0000".
     */
    public static String toHexColor(int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * Weights red, green and blue by 299, 587 and 114 per thousand, with black at a luminance of
     * 148 or more. Pure green gives 255 × 587 / 1000 = 149, so black; pure red gives 76, so white.
     */
    public static int contrastTextColor(int color) {
        /**
         * Counting the perceptive luminance - human eye favors green color...
         */
        int luminance = (Color.blue(color) * 114 + (Color.green(color) * 587 + Color.red(color) * 299)) / 1000;
        int d = (luminance >= 148) ? Color.BLACK : Color.WHITE;
        return d;
    }

    /**
     * Only "#RRGGBB" or "#AARRGGBB" lengths, 7 or 9 characters, are tried; "#FFF" or any text
     * Color.parseColor rejects returns Color.TRANSPARENT, which is 0.
     */
    public static int parseColorString(String backColor) {
        int color = Color.TRANSPARENT;
        backColor = backColor.trim();
        try {
            if (backColor.length() == 7 || backColor.length() == 9) {
                color = Color.parseColor(backColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return color;
    }

    /**
     * Reads prefs directly, so initPreferences must have run; defaultCalendarType is null until
     * loadDefaultValues sets it.
     */
    public static String getCalendarTypeSetting()
    {
        return prefs.getString("SETTINGS_CALENDAR_TYPE", General.defaultCalendarType);
    }
}
