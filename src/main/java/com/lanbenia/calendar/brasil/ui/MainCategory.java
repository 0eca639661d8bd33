/*
 * Runs the app's main screen. onCreate loads preferences and theme colors from General, builds the
 * menu buttons and fills the today and upcoming swipe selectors through refreshEventLists, and
 * onResume repeats that refresh. Static helpers open full-screen dialogs for settings, category
 * filters, time zone search and a theme preview. The preview copies General's colors into this
 * activity's color fields, and onColorSelected writes each picked color back into the field and
 * preview view chosen by currentKey and selectedView. Export and import first pass
 * checkStoragePermission, then a system document or share activity, and finish in
 * onActivityResult; a permission grant resumes the step named by pendingAction.
 */
package com.lanbenia.calendar.brasil.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorShape;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.calendar.ui.AdHelper;
import app.calendar.ui.CalendarDates;
import app.calendar.ui.CalendarEvent;
import app.calendar.ui.ConsentHelper;
import app.calendar.ui.HomeTabsAdapter;
import app.calendar.ui.NameComparator;
import app.calendar.ui.TimeZoneAdapter;
import app.calendar.ui.TimeZoneInfo;
import app.calendar.ui.CategoryItem;
import hirondelle.date4j.DateTime;

/**
 * Implements ColorPickerDialogListener so the picker opened by showColorPicker reports to
 * onColorSelected and onDialogDismissed on this activity. The static dialog builders take the
 * activity as a parameter and set its package-private fields, such as categoryList,
 * categoryAdapter and exportItem, directly.
 */
public class MainCategory extends MasterActivity implements ColorPickerDialogListener {

    /**
     * Root view recorded by the setContentView(View, LayoutParams) override; onDestroy walks it
     * with recycleViews and then drops the reference.
     */
    private ViewGroup contentRoot = null;
    /**
     * Zero sentinel shared by the int fields; for pendingAction it means no export or import is
     * waiting on the storage permission.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Copied from Build.VERSION.SDK_INT in onCreate and holds 0 until then; onCreate compares it
     * against HONEYCOMB to choose a clipboard manager class.
     */
    private int sdkVersion = DEFAULT_INT;
    /**
     * Read by onRequestPermissionsResult after a grant: DEFAULT_INT reloads settings and restarts
     * the activity, 1 reruns exportEvents and 2 reruns importEvents. onCreate resets it to
     * DEFAULT_INT before its own permission check.
     */
    int pendingAction = DEFAULT_INT;
    /**
     * Hex string of the last picked color, made by General.toHexColor in onColorSelected and then
     * copied into whichever color field the current key names.
     */
    String selectedColor = "";
    int spareIndex = DEFAULT_INT;
    /**
     * Key that onColorSelected matches, ignoring case, to decide which view and color field a
     * picked color goes to; a key starting with CATEGORY_BACKCOLOR_ targets the category list
     * instead of a preview view.
     */
    String currentKey = "";
    /**
     * Filled by showSettingsDialog from SETTINGS_TIME_ZONE after trimming, or with the device
     * default zone id when the stored value is empty.
     */
    String timeZoneId = "";
    /**
     * View that onColorSelected recolors. Each branch casts it to one type, such as TextView,
     * LinearLayout, ImageView or ExpButton, so it must be set together with a matching currentKey
     * before the picker opens, or the cast throws.
     */
    View selectedView;
    /**
     * Path of the file General.exportPreferences wrote. It is kept in a field because the document
     * the user picks arrives later in onActivityResult under request 4, which copies this file
     * into it.
     */
    private String exportPath;

    /**
     * Day cell colors indexed by day number minus one, so index 0 is day 1, the same numbering as
     * the tags on dowView1 to dowView7. showCalendarPreview copies General.dayCellColors into it,
     * so that array may hold at most seven entries.
     */
    String[] dowColors = new String[7];
    /**
     * Set to DARK_ in onCreate when the is_dark_mode boolean resource is true, otherwise empty.
     */
    String darkModePrefix = "";

    //region [Main Default Colors]
    String mainBackgroundColor = "";
    /**
     * Each color field holds a color string for General.parseColorString and starts empty.
     * showCalendarPreview fills them from General's theme fields and onColorSelected overwrites
     * one per pick.
     */
    String headerTextColor = "";
    String contentTextColor = "";
    String statusBarColor = "";
    String calButtonColor = "";
    String menuButtonColor = "";
    String mainLineColor = "";
    String filterButtonColor = "";
    String settingButtonColor = "";
    String themeButtonColor = "";
    String youtubeButtonColor = "";
    String shareButtonColor = "";
    String rateButtonColor = "";
    //endregion

    //region [Calendar Default Colors]
    String dowTitleTextColor = "";
    /**
     * Calendar colors, filled and updated the same way. calLineColor also supplies the border that
     * applyDowColor strokes around every sample day cell.
     */
    String dowTitleBackColor = "";
    String monthYearTextColor = "";
    String monthYearBackColor = "";
    String calStatusBarColor = "";
    String otherMonthBackColor = "";
    String pastDateBackColor = "";
    String todayBackColor = "";
    String moonFillColor = "";
    String moonBorderColor = "";
    String addEventButtonColor = "";
    String searchIconColor = "";
    String shareIconColor = "";
    String drawerIconColor = "";
    String todayTextColor = "";
    String calLineColor = "";
    //endregion

    //region [Widget Variables]

    private ExpButton menuButton;
    /**
     * Drawer handle button; onCreate gives it a single calendar icon and a
     * MainCategoryActionListener with mode 0, and onResume clears any animation on it.
     */
    ExpButton secondMenuButton;

    /**
     * These four rows exist only in the settings dialog; showSettingsDialog assigns them from its
     * layout and sets their click listeners.
     */
    private TextView consentItem;
    private TextView exportItem;
    private TextView clearEntriesItem;
    private TextView importItem;

    /**
     * Today icon in the preview dialog, tinted with todayTextColor and retinted by the tvToday key
     * in onColorSelected.
     */
    ImageView todayIcon;
    /**
     * Swipe selectors on the main layout. refreshEventLists replaces their items, and
     * showCalendarPreview reads the current today item for its sample header and text.
     */
    private SwipeSelector todaySelector;
    private SwipeSelector upcomingSelector;
    /**
     * Set by showCategoryDialog; onColorSelected invalidates it after a category color change.
     */
    ListView categoryList;
    /**
     * Weekday name cells in the preview header, titled from buildDayNames in start-day order and
     * all colored by the single dowTitleTextColor.
     */
    TextView dowTitleView1;
    TextView dowTitleView2;
    TextView dowTitleView3;
    TextView dowTitleView4;
    TextView dowTitleView5;
    TextView dowTitleView6;
    TextView dowTitleView7;
    /**
     * Sample day cells in the preview; each carries a day-number tag from buildDowOrder and a
     * background built by applyDowColor.
     */
    TextView dowView1;
    TextView dowView2;
    TextView dowView3;
    TextView dowView4;
    TextView dowView5;
    TextView dowView6;
    TextView dowView7;
    /**
     * Separator line in the preview; the ivMainLineColor key colors it together with its round
     * swatch.
     */
    View mainLineView;
    /**
     * Created once in onCreate as cancelable and without a title, then reused by showSearchDialog,
     * which sets its content again on each open.
     */
    Dialog searchDialog;
    //endregion

    //region [Adapters]
    ArrayList categoryItems; //always use "categoryItems" for all operations for category list
    /**
     * Bound to categoryItems by showCategoryDialog; onColorSelected calls notifyDataSetChanged on
     * it after a category color change.
     */
    EventListAdapter categoryAdapter;
    //endregion

    //region [Control Variables]
    String defaultMoonFillColor = "";
    /**
     * Set to NORTH in onCreate and passed to MoonDayView.setPhase whenever the preview moon is
     * redrawn.
     */
    String moonHemisphere = "";
    /**
     * Position in categoryItems whose color a CATEGORY_BACKCOLOR_ pick replaces; it must be below
     * categoryItems.size() or the get call throws.
     */
    int categoryIndex = 0;
    //endregion

    //region [Colour Picker Event]
    @Override
    public final void onColorSelected(int dialogId, int color) {

        // This is the method that will be called once the user pick a color.

        selectedColor = General.toHexColor(color);

        // The branches are separate ifs, but every key is a distinct literal compared ignoring
        // case, so at most one applies the color. The seven day-cell keys recolor the clicked cell
        // and store the hex string at the index its tag gives: a cell tagged 3 writes
        // dowColors[2].
        if (currentKey.compareToIgnoreCase("tvDOW1") == 0 || currentKey.compareToIgnoreCase("tvDOW2") == 0
                || currentKey.compareToIgnoreCase("tvDOW3") == 0 || currentKey.compareToIgnoreCase("tvDOW4") == 0
                || currentKey.compareToIgnoreCase("tvDOW5") == 0 || currentKey.compareToIgnoreCase("tvDOW6") == 0
                || currentKey.compareToIgnoreCase("tvDOW7") == 0) {
            applyDowColor((TextView) selectedView, color);
            dowColors[(Integer) selectedView.getTag()-1] = selectedColor;
        }
        // Background keys set the layout's color directly and keep the hex string in the field of
        // the same meaning, so a later save can read it from the field.
        if (currentKey.compareToIgnoreCase("llDOWTitleBackColor") == 0) { ((LinearLayout) selectedView).setBackgroundColor(color); dowTitleBackColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("llCellOtherMonthBackColor") == 0) { ((LinearLayout) selectedView).setBackgroundColor(color); otherMonthBackColor = selectedColor; }
        // Past-date and today colors are shown on round ImageView swatches through
        // General.applyRoundBackground, not on real calendar cells.
        if (currentKey.compareToIgnoreCase("ivPastDateBackColor") == 0) { General.applyRoundBackground((ImageView) selectedView, color); pastDateBackColor = selectedColor; }
        // A new today color also repaints the seven sample day cells from dowColors, in order from
        // dowColors[0] to dowColors[6].
        if (currentKey.compareToIgnoreCase("ivTodayBackColor") == 0) {
            General.applyRoundBackground((ImageView) selectedView, color);
            todayBackColor = selectedColor;
            applyDowColor(dowView1, General.parseColorString(dowColors[0]) );
            applyDowColor(dowView2, General.parseColorString(dowColors[1]) );
            applyDowColor(dowView3, General.parseColorString(dowColors[2]) );
            applyDowColor(dowView4, General.parseColorString(dowColors[3]) );
            applyDowColor(dowView5, General.parseColorString(dowColors[4]) );
            applyDowColor(dowView6, General.parseColorString(dowColors[5]) );
            applyDowColor(dowView7, General.parseColorString(dowColors[6]) );
        }
        // The main line color goes to both the round swatch and the separator line mainLineView.
        if (currentKey.compareToIgnoreCase("ivMainLineColor") == 0) { General.applyRoundBackground((ImageView) selectedView, color); mainLineView.setBackgroundColor(color); mainLineColor = selectedColor; }
        // applyDowColor reads calLineColor for each cell border, so the field is set first and the
        // seven cells are then redrawn to show the new border.
        if (currentKey.compareToIgnoreCase("ivCalLineColor") == 0) {
            General.applyRoundBackground((ImageView) selectedView, color);
            calLineColor = selectedColor;
            applyDowColor(dowView1, General.parseColorString(dowColors[0]) );
            applyDowColor(dowView2, General.parseColorString(dowColors[1]) );
            applyDowColor(dowView3, General.parseColorString(dowColors[2]) );
            applyDowColor(dowView4, General.parseColorString(dowColors[3]) );
            applyDowColor(dowView5, General.parseColorString(dowColors[4]) );
            applyDowColor(dowView6, General.parseColorString(dowColors[5]) );
            applyDowColor(dowView7, General.parseColorString(dowColors[6]) );
        }
        // The moon uses one color for fill and border, so both fields take the same value.
        // setPhase redraws it; an exception from MoonDayView is printed and the fields are still
        // updated after the catch.
        if (currentKey.compareToIgnoreCase("mdvMoonFillColor") == 0) { try { ((MoonDayView) selectedView).setFillColor(color); ((MoonDayView) selectedView).setBorderColor(color); ((MoonDayView) selectedView).setPhase(3.2221, -1, moonHemisphere); } catch (Exception ex) { ex.printStackTrace(); } moonFillColor = moonBorderColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("relMainStatusBarBackColor") == 0) { ((RelativeLayout) selectedView).setBackgroundColor(color); statusBarColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("llMainBackground") == 0) { ((LinearLayout) selectedView).setBackgroundColor(color); mainBackgroundColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("tvHeader") == 0) { ((TextView) selectedView).setTextColor(color); headerTextColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("tvContent") == 0) { ((TextView) selectedView).setTextColor(color); contentTextColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("relCalStatusBarBackColor") == 0) { ((RelativeLayout) selectedView).setBackgroundColor(color); calStatusBarColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("relMonthYearTitle") == 0) { ((RelativeLayout) selectedView).setBackgroundColor(color); monthYearBackColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("tvMonthYearTitle") == 0) { ((TextView) selectedView).setTextColor(color); monthYearTextColor = selectedColor; }
        // Button keys rebuild the button's icon list through applyButtonStyle with the same icon
        // and padding showCalendarPreview uses, 11 for the ic_ icons and 0 for the vic_ ones, then
        // invalidate the button so it redraws.
        if (currentKey.compareToIgnoreCase("btnMainCalBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.ic_calendar, selectedColor, 11); calButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        if (currentKey.compareToIgnoreCase("btnMainMenuBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.ic_menu, selectedColor, 11); menuButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        if (currentKey.compareToIgnoreCase("btnMainFilterBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.vic_filter_official, selectedColor, 0); filterButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        if (currentKey.compareToIgnoreCase("btnMainSettingBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.vic_settings, selectedColor, 0); settingButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        if (currentKey.compareToIgnoreCase("btnMainThemeBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.vic_brush, selectedColor, 0); themeButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        if (currentKey.compareToIgnoreCase("btnMainShareBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.vic_share, selectedColor, 0); shareButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        if (currentKey.compareToIgnoreCase("btnMainRateBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.vic_star, selectedColor, 0); rateButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        if (currentKey.compareToIgnoreCase("btnMainYoutubeBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.vic_youtube_v2, selectedColor, 0); youtubeButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        // Icon keys tint the ImageView with a color filter instead of changing its background.
        if (currentKey.compareToIgnoreCase("ivSearchTextColor") == 0) { ((ImageView) selectedView).setColorFilter(General.parseColorString(selectedColor)); searchIconColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("ivShareTextColor") == 0) { ((ImageView) selectedView).setColorFilter(General.parseColorString(selectedColor)); shareIconColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("ivDrawerHandleTextColor") == 0) { ((ImageView) selectedView).setColorFilter(General.parseColorString(selectedColor)); drawerIconColor = selectedColor; }
        if (currentKey.compareToIgnoreCase("btnCalAddEventBackColor") == 0) { applyButtonStyle((ExpButton) selectedView, R.drawable.ic_calendar_add_on, selectedColor, 11); addEventButtonColor = selectedColor; ((ExpButton) selectedView).invalidate(); }
        // The today text color tints both the day number and the today icon.
        if (currentKey.compareToIgnoreCase("tvToday") == 0) { ((TextView) selectedView).setTextColor(color); todayIcon.setColorFilter(color); todayTextColor = selectedColor; }
        // The weekday title text color has one field but is applied to all seven title cells.
        if (currentKey.compareToIgnoreCase("llDOWTitleTextColor") == 0) {
            dowTitleView1.setTextColor(color);
            dowTitleView2.setTextColor(color);
            dowTitleView3.setTextColor(color);
            dowTitleView4.setTextColor(color);
            dowTitleView5.setTextColor(color);
            dowTitleView6.setTextColor(color);
            dowTitleView7.setTextColor(color);
            dowTitleTextColor = selectedColor;
        }
        // categoryIndex must point to an existing CategoryItem in categoryItems.
        // notifyDataSetChanged makes the open category list show the new color.
        if (currentKey.startsWith("CATEGORY_BACKCOLOR_")){
            ((CategoryItem)categoryItems.get(categoryIndex)).color = selectedColor;
            categoryAdapter.notifyDataSetChanged();
            categoryList.invalidate();
        }

    }

    /**
     * Closing the picker without a choice leaves currentKey, selectedView and every color field as
     * they were.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
        // Do Nothing
    }
    //endregion

    //region [Excode]

    //region [Trim DayNames]
    protected static ArrayList buildDayNames(int startDow) {
        // Returns seven upper-cased short weekday names in the default locale, starting at
        // startDow where 1 is Sunday. The anchor DateTime is a Sunday, so plusDays(startDow - 1)
        // reaches the start day; startDow 2 gives MON first and SUN last in an English locale.
        ArrayList dayNames = new ArrayList<>();
        SimpleDateFormat dayFormatter = new SimpleDateFormat("EEE", Locale.getDefault());
        dayFormatter.setTimeZone(General.timeZone);
        DateTime firstDowDay = new DateTime(2013, 2, 17, 0, 0, 0, 0).plusDays(startDow - 1);

        // Each pass formats then advances one day, so the seventh name is the day before the start
        // day.
        for(int dowOffset = 0; dowOffset < 7; dowOffset++){
            dayNames.add(dayFormatter.format(CalendarDates.toDate(firstDowDay)).toUpperCase());
            firstDowDay = firstDowDay.plusDays(1);
        }

        return dayNames;
    }
    //endregion

    //region [DOW Colors]
    private static int[] buildDowOrder(int startDow) {
        // Rotates day numbers 1 to 7 so the list begins at startDow and wraps: startDow 3 gives 3,
        // 4, 5, 6, 7, 1, 2. A startDow outside 1 to 7 hits the default branch and leaves all seven
        // entries at 0; showCalendarPreview then indexes General.dayCellColors with -1, throws,
        // and its catch prints the error instead of showing the dialog.
        int[] dowOrder = new int[7];

        switch (startDow) {
            case 1:
                dowOrder[0] = 1;
                dowOrder[1] = 2;
                dowOrder[2] = 3;
                dowOrder[3] = 4;
                dowOrder[4] = 5;
                dowOrder[5] = 6;
                dowOrder[6] = 7;
                break;
            case 2:
                dowOrder[0] = 2;
                dowOrder[1] = 3;
                dowOrder[2] = 4;
                dowOrder[3] = 5;
                dowOrder[4] = 6;
                dowOrder[5] = 7;
                dowOrder[6] = 1;
                break;
            case 3:
                dowOrder[0] = 3;
                dowOrder[1] = 4;
                dowOrder[2] = 5;
                dowOrder[3] = 6;
                dowOrder[4] = 7;
                dowOrder[5] = 1;
                dowOrder[6] = 2;
                break;
            case 4:
                dowOrder[0] = 4;
                dowOrder[1] = 5;
                dowOrder[2] = 6;
                dowOrder[3] = 7;
                dowOrder[4] = 1;
                dowOrder[5] = 2;
                dowOrder[6] = 3;
                break;
            case 5:
                dowOrder[0] = 5;
                dowOrder[1] = 6;
                dowOrder[2] = 7;
                dowOrder[3] = 1;
                dowOrder[4] = 2;
                dowOrder[5] = 3;
                dowOrder[6] = 4;
                break;
            case 6:
                dowOrder[0] = 6;
                dowOrder[1] = 7;
                dowOrder[2] = 1;
                dowOrder[3] = 2;
                dowOrder[4] = 3;
                dowOrder[5] = 4;
                dowOrder[6] = 5;
                break;
            case 7:
                dowOrder[0] = 7;
                dowOrder[1] = 1;
                dowOrder[2] = 2;
                dowOrder[3] = 3;
                dowOrder[4] = 4;
                dowOrder[5] = 5;
                dowOrder[6] = 6;
                break;
            default:
                break;
        }

        return dowOrder;
    }

    /**
     * Paints the cell as two layers, a filled rectangle in fillColor under a 4-pixel stroked
     * rectangle in calLineColor. The border follows calLineColor as it is at call time, so the
     * cells must be repainted when that field changes. Each layer's bottom inset is that shape's
     * own intrinsic height.
     */
    final void applyDowColor(TextView targetView, int fillColor) {
        ShapeDrawable fillShape = new ShapeDrawable();
        ShapeDrawable borderShape = new ShapeDrawable();
        int strokeColor = General.parseColorString(calLineColor);

        fillShape.setShape(new RectShape());
        fillShape.getPaint().setColor(fillColor);
        fillShape.getPaint().setStyle(Paint.Style.FILL);

        borderShape.setShape(new RectShape());
        borderShape.getPaint().setColor(strokeColor);
        borderShape.getPaint().setStrokeWidth(4f);
        borderShape.getPaint().setStyle(Paint.Style.STROKE);

        LayerDrawable layeredDrawable = new LayerDrawable(new Drawable[]{fillShape, borderShape});
        layeredDrawable.setLayerInset(0, 0, 0, 0, fillShape.getIntrinsicHeight());
        layeredDrawable.setLayerInset(1, 0, 0, 0, borderShape.getIntrinsicHeight());
        targetView.setBackground(layeredDrawable);
    }
    //endregion

    //region [Recycle Content]
    private static void recycleViews(View root) {
        // Releases drawables depth first. The cast to ViewGroup throws for leaf views and that
        // exception ends only the child loop; afterwards the view's background is cleared and, for
        // an ImageView, its image and background too. A null root is ignored.
        if(root != null) {
            try
            {
                ViewGroup group = (ViewGroup) root;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    recycleViews(group.getChildAt(i));
                }
            }
            catch(Exception ex)
            {
                /*Do Nothing*/
            }
            try { root.setBackgroundDrawable(null); } catch (Exception ex) {/*Do Nothing*/}
            try { ((ImageView)root).setImageDrawable(null);((ImageView)root).setBackgroundDrawable(null); } catch (Exception ex) {/*Do Nothing*/}
        }
    }
    //endregion

    //region [Settings Dialog]
    static void showSettingsDialog(MainCategory activity) {
        // Builds the settings dialog from stored preferences on each call. Any error, including a
        // view id missing from the layout, is caught and printed, and the dialog is then not
        // shown.
        try {

            // Full-screen device theme without an action bar; the category and preview dialogs
            // open the same way.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar);

            // For API >= 21 means Android 5.x - 10.X
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor exists only from API 21, hence the version check, and the
                // window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the color to be drawn.
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
            }

            dialog.setContentView(R.layout.dialog_settings);

            MaterialSpinner moonPhaseHemisSpinner = dialog.findViewById(R.id.spMoonPairsHemisphere);
            MaterialSpinner moreOnCalendarCell = dialog.findViewById(R.id.spMoreOnCalendarCell);
            MaterialSpinner startDow = dialog.findViewById(R.id.spDowStart);
            MaterialSpinner theme = dialog.findViewById(R.id.spTheme);
            MaterialSpinner calendarType = dialog.findViewById(R.id.spCalendarType);

            CheckBox clearNewEventAfterRead = dialog.findViewById(R.id.cbClearNewEventsAfterReading);
            CheckBox showNotification = dialog.findViewById(R.id.cbShowNotification);
            CheckBox showMoonPhasePairs = dialog.findViewById(R.id.cbShowMoonPairs);
            CheckBox showWeekOfYear = dialog.findViewById(R.id.cbShowWeekOfYear);
            CheckBox showZodiacSign = dialog.findViewById(R.id.cbShowZodiacSign);
            CheckBox lockTimeZone = dialog.findViewById(R.id.cbLockTimeZone);

            TextView secondLine = dialog.findViewById(R.id.tvSecondLine);
            TextView spareLine = dialog.findViewById(R.id.tvSpareLine);
            TextView updateCheck = dialog.findViewById(R.id.tvUpdateCheck);

            // The export, import, clear and consent rows are stored on the activity's fields
            // rather than in locals.
            activity.exportItem = dialog.findViewById(R.id.tvThirdLine);
            activity.importItem = dialog.findViewById(R.id.tvForthLine);
            activity.clearEntriesItem = dialog.findViewById(R.id.btnReset);
            activity.consentItem = dialog.findViewById(R.id.tvFirstLine);

            // The consent row shows only when ConsentHelper reports consent obtained; the update
            // check row and the calendar type spinner follow General.showCalendarTypeSetting
            // together.
            activity.consentItem.setVisibility(ConsentHelper.isConsentObtained() ? View.VISIBLE : View.GONE);
            updateCheck.setVisibility(General.showCalendarTypeSetting ? View.VISIBLE : View.GONE);
            calendarType.setVisibility(General.showCalendarTypeSetting ? View.VISIBLE : View.GONE);

            Button btnCloseDialog = dialog.findViewById(R.id.btnClose);
            Button btnDismissDialog = dialog.findViewById(R.id.btnDismiss);

            // Each spinner gets a plain ArrayAdapter over its display list. The matching values
            // arrays in General must keep the same order as the display lists, because the
            // selection below is an index found in the values array and applied to the spinner.
            ArrayAdapter themeSpinnerArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, General.themeDisplays);
            themeSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            theme.setAdapter(themeSpinnerArrayAdapter);

            ArrayAdapter calendarTypeSpinnerArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, General.calendarTypeDisplays);
            calendarTypeSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            calendarType.setAdapter(calendarTypeSpinnerArrayAdapter);

            ArrayAdapter hemisphereSpinnerArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, General.toArrayList(General.hemisphereDisplays));
            hemisphereSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            moonPhaseHemisSpinner.setAdapter(hemisphereSpinnerArrayAdapter);

            ArrayAdapter startDowSpinnerArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, General.getWeekdayLabels());
            startDowSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            startDow.setAdapter(startDowSpinnerArrayAdapter);

            ArrayAdapter moreOnCellSpinnerArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, General.toArrayList(General.showMoreDisplays));
            moreOnCellSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            moreOnCalendarCell.setAdapter(moreOnCellSpinnerArrayAdapter);

            // The theme spinner and its spare line are offered only from Android 10, API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                theme.setVisibility(View.VISIBLE);
                spareLine.setVisibility(View.VISIBLE);
            } else {
                theme.setVisibility(View.GONE);
                spareLine.setVisibility(View.GONE);
            }

            // Every spinner gets its own SpinnerWidthTouchListener wrapping that spinner.
            theme.setOnTouchListener(new SpinnerWidthTouchListener(theme));

            calendarType.setOnTouchListener(new SpinnerWidthTouchListener(calendarType));

            moonPhaseHemisSpinner.setOnTouchListener(new SpinnerWidthTouchListener(moonPhaseHemisSpinner));

            startDow.setOnTouchListener(new SpinnerWidthTouchListener(startDow));

            moreOnCalendarCell.setOnTouchListener(new SpinnerWidthTouchListener(moreOnCalendarCell));

            //get start day of week.
            String sDow = General.prefs.getString("SETTINGS_START_DOW", String.valueOf(General.firstDayOfWeek));

            // The start day falls back to General.firstDayOfWeek both when the preference is
            // missing and when the stored string does not parse as an int. The spinner index is
            // the day number minus one, so day 1 selects the first entry.
            int iDow = General.firstDayOfWeek;
            try {
                iDow = Integer.parseInt(sDow);
            } catch (NumberFormatException ex) {
                /*Do Nothing*/
            }

            startDow.setSelectedIndex(iDow - 1);

            //get hemisphere.
            String sItemEntry = General.prefs.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere);
            // A stored value is matched to the values array ignoring case and the first match
            // wins; an empty or unmatched value selects index 0. If the stored text equals
            // hemisphereValues[1] in any letter case, index 1 is selected.
            int selectedIndex = 0;
            if (sItemEntry.length() > 0)
            {
                for (int iItems = 0; iItems < General.hemisphereValues.length; iItems++)
                {
                    if (sItemEntry.compareToIgnoreCase(General.hemisphereValues[iItems]) == 0)
                    {
                        selectedIndex = iItems;
                        break;
                    }
                }
            }
            moonPhaseHemisSpinner.setSelectedIndex(selectedIndex);

            // The theme, calendar type and show-more spinners repeat the same lookup; calendar
            // type reads through General.getCalendarTypeSetting instead of a preference key.
            sItemEntry = General.prefs.getString("SETTINGS_DARK_MODE_STATE", General.defaultTheme);
            selectedIndex = 0;
            if (sItemEntry.length() > 0)
            {
                for (int iItems = 0; iItems < General.themeValues.length; iItems++)
                {
                    if (sItemEntry.compareToIgnoreCase(General.themeValues[iItems]) == 0)
                    {
                        selectedIndex = iItems;
                        break;
                    }
                }
            }
            theme.setSelectedIndex(selectedIndex);

            sItemEntry = General.getCalendarTypeSetting();
            selectedIndex = 0;
            if (sItemEntry.length() > 0)
            {
                for (int iItems = 0; iItems < General.calendarTypeValues.length; iItems++)
                {
                    if (sItemEntry.compareToIgnoreCase(General.calendarTypeValues[iItems]) == 0)
                    {
                        selectedIndex = iItems;
                        break;
                    }
                }
            }
            calendarType.setSelectedIndex(selectedIndex);

            sItemEntry = General.prefs.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.defaultShowMore);
            selectedIndex = 0;
            if (sItemEntry.length() > 0)
            {
                for (int iItems = 0; iItems < General.showMoreValues.length; iItems++)
                {
                    if (sItemEntry.compareToIgnoreCase(General.showMoreValues[iItems]) == 0)
                    {
                        selectedIndex = iItems;
                        break;
                    }
                }
            }
            moreOnCalendarCell.setSelectedIndex(selectedIndex);

            // Checkbox values come from their keys, with General's defaults for keys never saved.
            clearNewEventAfterRead.setChecked(General.prefs.getBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", General.defaultClearBadge));
            showNotification.setChecked(General.prefs.getBoolean("SETTINGS_SHOW_NOTIFICATION", General.defaultShowNotification));
            showMoonPhasePairs.setChecked(General.prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.defaultShowMoonPhase));
            // The hemisphere spinner is visible only while the moon phase box is checked;
            // MoonToggleListener receives both views.
            if(showMoonPhasePairs.isChecked()){
                moonPhaseHemisSpinner.setVisibility(View.VISIBLE);
            }
            else{
                moonPhaseHemisSpinner.setVisibility(View.GONE);
            }

            showWeekOfYear.setChecked(General.prefs.getBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", General.defaultShowWeekOfYear));
            showZodiacSign.setChecked(General.prefs.getBoolean("SETTINGS_SHOW_ZODIAC", General.defaultShowZodiac));

            //get time zone lock.
            lockTimeZone.setChecked(General.prefs.getBoolean("SETTINGS_LOCK_TIME_ZONE", false));
            // The time zone id is read whether or not the lock is on, while the line showing it is
            // visible only while the lock box is checked.
            activity.timeZoneId  = General.prefs.getString("SETTINGS_TIME_ZONE", General.defaultTimeZone).trim();

            if (lockTimeZone.isChecked()) {
                secondLine.setVisibility(View.VISIBLE);
            } else {
                secondLine.setVisibility(View.GONE);
            }

            //check time zone id.
            if (activity.timeZoneId.length() == 0) {
                // An empty stored id falls back to the device's default zone id before the zone
                // info lookup.
                activity.timeZoneId = TimeZone.getDefault().getID();
            }

            //show the offset and name of the time zone.
            TimeZoneInfo timeZoneInfo = General.findTimeZoneInfo(activity.timeZoneId);
            // An id that General.findTimeZoneInfo cannot resolve leaves the time zone line empty.
            secondLine.setText(timeZoneInfo != null ? String.format("(%s) %s", timeZoneInfo.getOffset(), timeZoneInfo.getTitle()) : "");

            // Listeners get the views they act on. Classes shared with other screens, such as
            // RateColorOrTextClickListener, StatusBarColorOrDismissListener and
            // MainCategoryClickListener, take a mode int, 1 here and 0 in showCalendarPreview.
            showMoonPhasePairs.setOnClickListener(new MoonToggleListener(showMoonPhasePairs, moonPhaseHemisSpinner));

            lockTimeZone.setOnClickListener(new TimeZoneToggleListener(activity, lockTimeZone, secondLine, 1));

            secondLine.setOnClickListener(new RateColorOrTextClickListener(activity, secondLine, 1));

            activity.exportItem.setOnClickListener(new MainCategoryClickListener(activity, 1));

            activity.importItem.setOnClickListener(new ImportClickListener(activity));

            activity.clearEntriesItem.setOnClickListener(new MainCategoryActionListener(activity, 1));

            activity.consentItem.setOnClickListener(new CloseOrConsentClickListener(activity, 1));

            // This method writes no preference itself; SaveSettingsClickListener is handed every
            // input control and the dialog.
            btnCloseDialog.setOnClickListener(new SaveSettingsClickListener(activity, startDow, moreOnCalendarCell, moonPhaseHemisSpinner, theme, calendarType, lockTimeZone, clearNewEventAfterRead,
                    showNotification, showMoonPhasePairs, showWeekOfYear, showZodiacSign, dialog));

            btnDismissDialog.setOnClickListener(new StatusBarColorOrDismissListener(activity, dialog, 1));

            dialog.show();
        }
        catch (
                Exception ex)
        {
            ex.printStackTrace();
        }
    } //end showSettingsDialog.
    //endregion

    //region [Category Dialog]
    static void showCategoryDialog(MainCategory activity) {
        // loadCategoryList runs first so categoryItems holds fresh CategoryItem objects, with
        // saved checks and colors, before the adapter is bound to that list.
        try {
            activity.loadCategoryList();

            final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar);

            // For API >= 21 means Android 5.x - 10.x
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
            }

            dialog.setContentView(R.layout.dialog_category);

            // categoryList and categoryAdapter are stored on the activity, where onColorSelected
            // uses them after a CATEGORY_BACKCOLOR_ pick.
            activity.categoryList = dialog.findViewById(R.id.lvCategoryEvent);
            Button btnCloseDialog = dialog.findViewById(R.id.btnClose);
            Button btnDismissDialog = dialog.findViewById(R.id.btnDismiss);
            Button btnRefresh = dialog.findViewById(R.id.btnReset);

            //bind categoryAdapter.
            activity.categoryAdapter = new EventListAdapter(activity, activity.categoryItems);
            activity.categoryList.setAdapter(activity.categoryAdapter);

            // The close and dismiss buttons use listener classes that showCalendarPreview also
            // uses with mode 0; here they get the dialog and mode 1.
            btnCloseDialog.setOnClickListener(new FilterClickListener(activity, dialog, 1));

            btnDismissDialog.setOnClickListener(new HeaderColorOrDismissListener(activity, dialog, 1));

            btnRefresh.setOnClickListener(new RefreshAdapterClickListener(activity));

            dialog.show();
        }
        catch (
                Exception ex)
        {
            ex.printStackTrace();
        }

    } //end showCategoryDialog.
    //endregion

    //region [Search Dialog]
    static void showSearchDialog(MainCategory activity, TextView tvLabel) {
        // Does nothing while the dialog is already showing, so a repeated tap does not rebuild it.
        // Otherwise the content view is set again on each open, which creates new views and
        // listeners.
        if (!activity.searchDialog.isShowing()) {
            activity.getResources().getDisplayMetrics();

            activity.searchDialog.setContentView(R.layout.dialog_search);
            // The layout also holds the calendar's entry search, which has no use here.
            for (int id : new int[]{R.id.searchView, R.id.simpleRangeView, R.id.btnClose})
                activity.searchDialog.findViewById(id).setVisibility(View.GONE);
            ((View) activity.searchDialog.findViewById(R.id.btnFilterSE).getParent()).setVisibility(View.GONE);
            // The list is General.timeZoneList itself, shared by the adapter and the
            // TimeZoneQueryListener, which also receives the result list.
            ArrayList data = General.timeZoneList;
            SearchView search = activity.searchDialog.findViewById(R.id.svTimezone);
            ListView resultList = activity.searchDialog.findViewById(R.id.lvSearchResult);
            Button btnCancel = activity.searchDialog.findViewById(R.id.btnCancel);

            TimeZoneAdapter adapter = new TimeZoneAdapter(activity, data, "");
            resultList.setAdapter(adapter);
            resultList.invalidate();

            search.setOnQueryTextListener(new TimeZoneQueryListener(activity, data, resultList));

            // TimeZoneItemClickListener receives tvLabel, the label the caller passed in, along
            // with the result list.
            resultList.setOnItemClickListener(new TimeZoneItemClickListener(activity, resultList, tvLabel));

            btnCancel.setOnClickListener(new DismissDialogClickListener(activity));

            activity.searchDialog.show();
        }
    } //end showSearchDialog.
    //endregion

    //region [Color Picker]
    static void showColorPicker(MainCategory activity, int sourceId, String currentColor, int dialogId) {
        // sourceId becomes the dialog id the library passes back to onColorSelected, and dialogId
        // is used as the title resource; onColorSelected routes by currentKey, not by that id. The
        // picker starts on currentColor, has no alpha slider, and offers material presets, shades
        // and custom colors.
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
        builder.setAllowPresets(true);
        builder.setDialogId(sourceId);
        builder.setColor(General.parseColorString(currentColor));
        builder.setShowAlphaSlider(false);
        builder.setDialogTitle(dialogId);
        builder.setAllowCustom(true);
        builder.setShowColorShades(true);
        builder.setColorShape(ColorShape.CIRCLE);
        builder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
        builder.setSelectedButtonText(R.string.cpv_select);
        builder.setPresetsButtonText(R.string.cpv_presets);
        builder.setCustomButtonText(R.string.cpv_custom);
        builder.create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
    } //end showColorPicker.
    //endregion

    //region [Storage Permission]
    private boolean checkStoragePermission() {
        // Returns true without asking on API 29 and later and below API 23. On API 23 to 28 it
        // requests whichever of read and write storage is missing under request code 128 and
        // returns false; the answer arrives in onRequestPermissionsResult.
        boolean bPermitted = true;

        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int i_result_read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int i_result_write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ArrayList listPermissionsNeeded = new ArrayList();

            // When both are missing both are requested, read first; when one is missing only that
            // one is.
            if (i_result_read != PackageManager.PERMISSION_GRANTED || i_result_write != PackageManager.PERMISSION_GRANTED) {
                if (i_result_read != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                if (i_result_write != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                if (!listPermissionsNeeded.isEmpty()) {
                    ActivityCompat.requestPermissions(this, (String[]) listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 128);
                }

                bPermitted = false;
            }
        }

        return bPermitted;
    } //end checkStoragePermission.
    //endregion

    //region [Refresh Categories]
    static void loadCategories(MainCategory activity) {
        // Static twin of loadCategoryList that checks items against General.getDefaultFilter()
        // rather than the saved SETTINGS_FILTER_EVENT, and takes colors from
        // General.categoryBackColors, or an empty string when that map is null or empty. It clears
        // categoryItems first, so onCreate must have created the list.
        General.initLookupData(activity);

        activity.categoryItems.clear();

        String categories = General.getDefaultFilter();
        // The filter is a comma list matched per key after trimming and ignoring case: a filter
        // "a, B" checks the keys A and b.
        String[] categoryArray = categories.split(",");

        //build category items.
        for (int i = 0; i < General.filterEventDisplays.length; i++) {
            CategoryItem categoryItem = new CategoryItem();

            // filterEventKeys is indexed with the loop count over filterEventDisplays, so it needs
            // at least as many entries.
            categoryItem.key = General.filterEventKeys[i].trim();
            categoryItem.label = General.filterEventDisplays[i].trim();
            if(General.categoryBackColors != null && !General.categoryBackColors.isEmpty()){
                categoryItem.color = (String) General.categoryBackColors.get(categoryItem.key);
            } else {
                categoryItem.color = "";
            }

            categoryItem.checked = false;

            for (int j = 0; j < categoryArray.length; j++) {
                if (categoryItem.key.equalsIgnoreCase(categoryArray[j].trim())) {
                    categoryItem.checked = true;
                    break;
                }
            }

            activity.categoryItems.add(categoryItem);
        }

    } //end loadCategories.
    //endregion

    //region [Activity Result]
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent fileReader) {
        super.onActivityResult(requestCode, resultCode, fileReader);

        // Request 4 is the document created for an export, 3 the GET_CONTENT import below Android
        // 10 and 5 the OPEN_DOCUMENT import from Android 10; other codes are ignored.
        switch (requestCode) {
            case 4: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri docUri = fileReader.getData();
                    if (docUri != null) {
                        try {
                            // Copies the whole file written by exportEvents into the chosen
                            // document in one write. The stream is closed in finally even when the
                            // write throws; a null stream and any exception both end in the export
                            // toast with style 3.
                            byte[] content = Files.readAllBytes(new File(exportPath).toPath());
                            OutputStream outputStream = getContentResolver().openOutputStream(docUri);
                            if (outputStream != null) {
                                try {
                                    outputStream.write(content);
                                    outputStream.flush();
                                } finally {
                                    outputStream.close();
                                }
                                com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.export_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 1);
                            } else {
                                com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.export_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
                            }
                        } catch (Exception ex) {
                            com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.export_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled export shows the export toast with style 6; request 3 shows no
                    // toast on cancel.
                    com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.export_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 6);
                }
                break;
            }
            case 3: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri fileContent = fileReader.getData();
                    if (fileContent != null) {
                        try {
                            // General.importPreferences returns whether the import worked. Only
                            // then are settings migrated, the search text cleared, the lists
                            // refreshed and the badge and daily alarm redone.
                            boolean importSuccess = General.importPreferences(this, fileContent);
                            if (importSuccess) {
                                migrateCalendarSettings();
                                General.searchText = "";
                                refreshEventLists();
                                General.updateBadgeNotification(this);
                                General.scheduleDailyAlarm(this);

                                // finish followed by startActivity with this activity's own intent
                                // recreates the screen, so every view is rebuilt from the imported
                                // preferences.
                                finish();
                                startActivity(this.getIntent());

                                com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.import_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 1);
                            } else {
                                com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.import_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
                            }
                        } catch (Exception ex) {
                            com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.import_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
                        }
                    }
                }
                break;
            }
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    Uri fileUri = fileReader.getData();
                    if (fileUri != null) {
                        try {
                            // The same steps as after a successful import under code 3.
                            if (General.importPreferences(this, fileUri)) {
                                migrateCalendarSettings();
                                General.searchText = "";
                                refreshEventLists();
                                General.updateBadgeNotification(this);
                                General.scheduleDailyAlarm(this);
                                finish();
                                startActivity(this.getIntent());
                                com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.import_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 1);
                            } else {
                                com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.import_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
                            }
                        } catch (Exception ex) {
                            com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.import_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.import_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 6);
                }
                break;
            default:
                break;
        }
    }
    //endregion

    //region [Calendar Settings Actions]
    private static void migrateCalendarSettings() {
        // Turns a single choice stored in SETTINGS_SHOW_MORE_ON_CALENDAR into the two boolean
        // flags. Only ZODIAC_SIGN and WEEK_OF_YEAR, in any case, are converted: week_of_year sets
        // SETTINGS_SHOW_WEEK_OF_YEAR true and SETTINGS_SHOW_ZODIAC false and resets the string to
        // General.defaultShowMore. An empty or other value changes nothing; General.prefs must
        // already be set, and any exception is swallowed.
        try {
            String preferredCalendar = General.prefs.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.defaultShowMore);
            if (preferredCalendar.length() <= 0) {
                return;
            }

            boolean useZodiacSign = preferredCalendar.compareToIgnoreCase("ZODIAC_SIGN") == 0;
            boolean useWeekOfYear = preferredCalendar.compareToIgnoreCase("WEEK_OF_YEAR") == 0;

            if (!useZodiacSign && !useWeekOfYear) {
                return;
            }

            SharedPreferences.Editor editor = General.prefs.edit();
            editor.putString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.defaultShowMore);

            if (useWeekOfYear) {
                editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", true);
                editor.putBoolean("SETTINGS_SHOW_ZODIAC", false);
            } else {
                editor.putBoolean("SETTINGS_SHOW_ZODIAC", true);
                editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", false);
            }

            // commit writes synchronously, so the reload or restart that follows in each caller
            // reads the converted values.
            editor.commit();
        } catch (Exception ignored) {
        }
    }
    //endregion

    //region [Import Export Actions]
    final void exportEvents(){
        // Writes the preferences to a file and hands it to the user. While the storage permission
        // is still being requested it returns at once, and onRequestPermissionsResult reruns it
        // after a grant if pendingAction is 1.
        try{
            // Check Storage.
            if (!checkStoragePermission()) {
                return; //exit procedure.
            }

            Date currentDate = Calendar.getInstance(General.timeZone).getTime();
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
            dateFormatter.setTimeZone(General.timeZone);
            String sDate = dateFormatter.format(currentDate);
            // The file name is the fourth dot-separated part of General.packageName, an
            // underscore, the current date as yyyyMMdd in General.timeZone and .txt, so a package
            // w.x.y.z gives z_ followed by eight digits. A package name with fewer than four parts
            // throws here, outside the inner try, so the outer catch only prints it and no toast
            // appears.
            String sExportFileName = General.packageName.split("\\.")[3].trim() + "_" + sDate + ".txt";

            try{
                // An empty returned path is treated as a failure and shows the export toast with
                // style 3.
                exportPath = General.exportPreferences(this, sExportFileName);

                if(exportPath.length() > 0){
                    Uri exportUri = Uri.fromFile(new File(exportPath));
                    // From API 29 the user picks a target with ACTION_CREATE_DOCUMENT and the copy
                    // happens in onActivityResult under request 4; below that the file Uri goes
                    // out through a share chooser titled with the export string.
                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        Intent createDocumentIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        createDocumentIntent.setType("text/plain");
                        createDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        createDocumentIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, exportUri);
                        createDocumentIntent.putExtra(Intent.EXTRA_TITLE, sExportFileName);
                        startActivityForResult(createDocumentIntent, 4);
                    } else {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, exportUri);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, sExportFileName);
                        startActivity(
                                Intent.createChooser(
                                        shareIntent,
                                        getResources().getString(R.string.export_events)));
                    }
                }
                else{
                    com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.export_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
                }
            } catch(Exception ex) {
                ex.printStackTrace();
                com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.export_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    final void importEvents(){
        // From Android 10 an ACTION_OPEN_DOCUMENT picker for text/plain answers under request 5;
        // earlier versions use ACTION_GET_CONTENT for any type under request 3. Both results go
        // through General.importPreferences in onActivityResult, and pendingAction 2 reruns this
        // after a permission grant.
        try{
            // Check Storage.
            if (!checkStoragePermission()) {
                return; //exit procedure.
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent openDocumentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                openDocumentIntent.setType("text/plain");
                openDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                openDocumentIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, "");
                startActivityForResult(openDocumentIntent, 5);
            } else {
                Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.setType("*/*");
                startActivityForResult(getContentIntent, 3);
            }
        }
        catch (Exception ex){
            com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.import_events), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, 3);
        }
    }
    //endregion

    //region [Event List Actions]
    final void showCalendarPreview() {
        // General.loadThemeColors runs first so the General color fields copied below hold the
        // current theme.
        try {
            General.loadThemeColors(this);
            final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);

            // For API >= 21 means Android 5.x - 10.x
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
            }

            dialog.setContentView(R.layout.dialog_calendar_preview);

            // setupWithViewPager builds the tabs from the pager's adapter, so the adapter is set
            // before the tab layout is linked.
            HomeTabsAdapter adapter = new HomeTabsAdapter(this);
            ViewPager pager = dialog.findViewById(R.id.vpMain);
            pager.clearOnPageChangeListeners();
            pager.setAdapter(adapter);

            TabLayout tabLayout = dialog.findViewById(R.id.tabMain);
            tabLayout.setupWithViewPager(pager);
            tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tab_title_textcolor_normal), ContextCompat.getColor(this, R.color.tab_title_textcolor_selected));

            // The preview edits copies of the theme colors: onColorSelected changes these activity
            // fields, not General's.
            statusBarColor = General.mainStatusBarColor;
            mainBackgroundColor = General.mainBackColor;
            headerTextColor = General.swipeHeaderTextColor;
            contentTextColor = General.swipeContentTextColor;
            mainLineColor = General.mainLineColor;
            calButtonColor = General.calButtonBackColor;
            menuButtonColor = General.menuButtonBackColor;
            filterButtonColor = General.filterButtonBackColor;
            settingButtonColor = General.settingsButtonColor;
            themeButtonColor = General.themeButtonColor;
            shareButtonColor = General.shareButtonColor;
            rateButtonColor = General.rateButtonColor;
            youtubeButtonColor = General.youtubeButtonColor;
            addEventButtonColor = General.addEventButtonColor;
            searchIconColor = General.searchButtonTextColor;
            shareIconColor = General.shareButtonTextColor;
            drawerIconColor = General.drawerHandleTextColor;
            calStatusBarColor = General.calendarStatusBarColor;
            monthYearTextColor = General.monthYearTitleTextColor;
            monthYearBackColor = General.monthYearTitleColor;
            todayTextColor = General.todayTextColor;
            otherMonthBackColor = General.otherMonthCellColor;
            pastDateBackColor = General.pastDateColor;
            todayBackColor = General.todayCellColor;
            moonFillColor = General.moonFillColor;
            moonBorderColor = General.moonBorderColor;
            dowTitleTextColor = General.dowTitleTextColor;
            dowTitleBackColor = General.dowTitleColor;
            calLineColor = General.calendarLineColor;

            RelativeLayout relPreviewContent = dialog.findViewById(R.id.relPreviewContent);
            LinearLayout llMainBackground = dialog.findViewById(R.id.llMainBackground);
            LinearLayout llDOWTitleBackColor = dialog.findViewById(R.id.llDOWTitleBackColor);
            LinearLayout llDOWTitleTextColor = dialog.findViewById(R.id.llDOWTitleTextColor);
            RelativeLayout relMonthYearTitle = dialog.findViewById(R.id.relMonthYearTitle);
            LinearLayout llCalendarMainBackColor = dialog.findViewById(R.id.llCalendarMainBackColor);
            RelativeLayout relMainStatusBarBack = dialog.findViewById(R.id.relMainStatusBarBack);
            RelativeLayout relCalStatusBarBack = dialog.findViewById(R.id.relCalStatusBarBack);
            ExpButton btnCalendar = dialog.findViewById(R.id.btnCalendar);
            ExpButton btnMainMenu = dialog.findViewById(R.id.btnMainMenu);
            ExpButton btnAddEvent = dialog.findViewById(R.id.btnAddEvent);
            ExpButton btnShare = dialog.findViewById(R.id.btnShare);
            ExpButton btnRate = dialog.findViewById(R.id.btnRate);
            ExpButton btnTheme = dialog.findViewById(R.id.btnTheme);
            ExpButton btnSetting = dialog.findViewById(R.id.btnSetting);
            ExpButton btnColourPad = dialog.findViewById(R.id.btnColourPad);
            ExpButton btnYoutube = dialog.findViewById(R.id.btnYoutube);

            ImageView ivSearch = dialog.findViewById(R.id.ivSearch);
            ImageView ivShare = dialog.findViewById(R.id.ivShare);
            ImageView ivDrawerHandle = dialog.findViewById(R.id.ivDrawerHandle);

            // The YouTube button stays invisible but keeps its space; the filter button shows only
            // when General.defaultShowFilterButton is set.
            btnYoutube.setVisibility(View.INVISIBLE);
            if (!General.defaultShowFilterButton) {
                btnColourPad.setVisibility(View.GONE);
            } else {
                btnColourPad.setVisibility(View.VISIBLE);
            }

            ImageView ivMainLineColor = dialog.findViewById(R.id.ivMainLineColor);
            ImageView ivCalLineColor = dialog.findViewById(R.id.ivCalLineColor);

            MoonDayView mdvMoonPhase = dialog.findViewById(R.id.mdvMoonPhase);
            // mainLineView, todayIcon and the fourteen weekday views go into fields rather than
            // locals because onColorSelected recolors them later.
            mainLineView = dialog.findViewById(R.id.viewLine);

            TextView tvHeader = dialog.findViewById(R.id.tvHeader);
            TextView tvContent = dialog.findViewById(R.id.tvContent);
            TextView tvMonthYear = dialog.findViewById(R.id.tvMonthYearTitle);
            TextView tvToday = dialog.findViewById(R.id.tvToday);
            todayIcon = dialog.findViewById(R.id.ivTodayIcon);
            FrameLayout flToday = dialog.findViewById(R.id.flToday);
            dowTitleView1 = dialog.findViewById(R.id.tvDOW1);
            dowTitleView2 = dialog.findViewById(R.id.tvDOW2);
            dowTitleView3 = dialog.findViewById(R.id.tvDOW3);
            dowTitleView4 = dialog.findViewById(R.id.tvDOW4);
            dowTitleView5 = dialog.findViewById(R.id.tvDOW5);
            dowTitleView6 = dialog.findViewById(R.id.tvDOW6);
            dowTitleView7 = dialog.findViewById(R.id.tvDOW7);
            dowView1 = dialog.findViewById(R.id.tvDOW_1);
            dowView2 = dialog.findViewById(R.id.tvDOW_2);
            dowView3 = dialog.findViewById(R.id.tvDOW_3);
            dowView4 = dialog.findViewById(R.id.tvDOW_4);
            dowView5 = dialog.findViewById(R.id.tvDOW_5);
            dowView6 = dialog.findViewById(R.id.tvDOW_6);
            dowView7 = dialog.findViewById(R.id.tvDOW_7);

            CheckBox cbGrayPastDate = dialog.findViewById(R.id.cbGrayedPastDate);
            ImageView ivPastDateBackColor = dialog.findViewById(R.id.ivPastDateBackColor);
            ImageView ivTodayBackColor = dialog.findViewById(R.id.ivTodayBackColor);

            Button btnCancel = dialog.findViewById(R.id.btnDismiss);
            Button btnReset = dialog.findViewById(R.id.btnReset);
            Button btnDefault = dialog.findViewById(R.id.btnClose);

            // The grayed past date checkbox starts from SETTINGS_GRAYED_PAST_DATE and is handed to
            // the reset and save listeners.
            cbGrayPastDate.setChecked(General.prefs.getBoolean("SETTINGS_GRAYED_PAST_DATE", General.defaultGrayedPastDate));

            // The start day is read as in the settings dialog: the stored string when it parses as
            // an int, General.firstDayOfWeek otherwise.
            int dowFirst = General.firstDayOfWeek;
            try {
                dowFirst = Integer.parseInt(General.prefs.getString("SETTINGS_START_DOW", String.valueOf(General.firstDayOfWeek)));
            }
            catch (NumberFormatException ex) {
                /*Do Nothing*/
            }
            catch (Exception ex) {
                throw ex;
            }

            //setup default day of week.
            int[] dowOrder = buildDowOrder(dowFirst);
            // Order and names come from the same start day, so the title above each sample cell
            // names the weekday given by that cell's tag.
            ArrayList dayNames = buildDayNames(dowFirst);

            Calendar cal = Calendar.getInstance(General.timeZone);
            DateFormat df = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
            df.setTimeZone(General.timeZone);

            tvToday.setFocusable(false);
            todayIcon.setFocusable(false);
            // The today sample shows only the day of the month in General.timeZone.
            tvToday.setText(String.valueOf(DateTime.today(General.timeZone).getDay()));

            //show the selected event of today.
            if (todaySelector.adapter.getCount() == 0) {
                throw new UnsupportedOperationException("The SwipeSelector doesn't have any items! Use the setItems() method for setting the items before calling getSelectedItem().");
            }
            // refreshEventLists passes the today selector a non-empty list on every call, with a
            // placeholder when there are no events, so the count check guards only a selector that
            // was never filled.
            tvHeader.setText(todaySelector.adapter.getCurrentItem().getTitle());
            if (todaySelector.adapter.getCount() == 0) {
                throw new UnsupportedOperationException("The SwipeSelector doesn't have any items! Use the setItems() method for setting the items before calling getSelectedItem().");
            }
            tvContent.setText(todaySelector.adapter.getCurrentItem().getDescription());

            // The tags carry day numbers 1 to 7 in display order. For example, with start day 2
            // the first cell has tag 2 and takes General.dayCellColors[1]. onColorSelected uses the
            // same tag to store the picked color.
            dowView1.setTag(dowOrder[0]);
            dowView2.setTag(dowOrder[1]);
            dowView3.setTag(dowOrder[2]);
            dowView4.setTag(dowOrder[3]);
            dowView5.setTag(dowOrder[4]);
            dowView6.setTag(dowOrder[5]);
            dowView7.setTag(dowOrder[6]);

            String sColor = "";
            // Each cell's color is looked up by its tag minus one, so General.dayCellColors needs
            // at least seven entries.
            sColor = General.dayCellColors[(int)dowView1.getTag() - 1]; int color1 = General.parseColorString(sColor);
            sColor = General.dayCellColors[(int)dowView2.getTag() - 1]; int color2 = General.parseColorString(sColor);
            sColor = General.dayCellColors[(int)dowView3.getTag() - 1]; int color3 = General.parseColorString(sColor);
            sColor = General.dayCellColors[(int)dowView4.getTag() - 1]; int color4 = General.parseColorString(sColor);
            sColor = General.dayCellColors[(int)dowView5.getTag() - 1]; int color5 = General.parseColorString(sColor);
            sColor = General.dayCellColors[(int)dowView6.getTag() - 1]; int color6 = General.parseColorString(sColor);
            sColor = General.dayCellColors[(int)dowView7.getTag() - 1]; int color7 = General.parseColorString(sColor);

            applyDowColor(dowView1, color1); applyDowColor(dowView2, color2); applyDowColor(dowView3, color3);
            applyDowColor(dowView4, color4); applyDowColor(dowView5, color5); applyDowColor(dowView6, color6);
            applyDowColor(dowView7, color7);

            dowTitleView1.setText((String) dayNames.get(0));
            dowTitleView2.setText((String) dayNames.get(1));
            dowTitleView3.setText((String) dayNames.get(2));
            dowTitleView4.setText((String) dayNames.get(3));
            dowTitleView5.setText((String) dayNames.get(4));
            dowTitleView6.setText((String) dayNames.get(5));
            dowTitleView7.setText((String) dayNames.get(6));

            //set default icons.
            applyButtonStyle(btnCalendar, R.drawable.ic_calendar, calButtonColor, 11);
            // These icon and padding pairs match the ones onColorSelected passes when it restyles
            // each button.
            applyButtonStyle(btnMainMenu, R.drawable.ic_menu, menuButtonColor, 11);
            applyButtonStyle(btnAddEvent, R.drawable.ic_calendar_add_on, addEventButtonColor, 11);
            applyButtonStyle(btnTheme, R.drawable.vic_brush, themeButtonColor, 0);
            applyButtonStyle(btnSetting, R.drawable.vic_settings, settingButtonColor, 0);
            applyButtonStyle(btnColourPad, R.drawable.vic_filter_official, filterButtonColor, 0);
            applyButtonStyle(btnShare, R.drawable.vic_share, shareButtonColor, 0);
            applyButtonStyle(btnRate, R.drawable.vic_star, rateButtonColor, 0);
            applyButtonStyle(btnYoutube, R.drawable.vic_youtube_v2, youtubeButtonColor, 0);

            ivSearch.setColorFilter(General.parseColorString(searchIconColor));
            ivShare.setColorFilter(General.parseColorString(shareIconColor));
            ivDrawerHandle.setColorFilter(General.parseColorString(drawerIconColor));
            General.applyRoundBackground(ivMainLineColor, General.parseColorString(mainLineColor));
            mainLineView.setBackgroundColor(General.parseColorString(mainLineColor));

            relMainStatusBarBack.setBackgroundColor(General.parseColorString(statusBarColor));
            llMainBackground.setBackgroundColor(General.parseColorString(mainBackgroundColor));

            tvHeader.setTextColor(General.parseColorString(headerTextColor));
            tvContent.setTextColor(General.parseColorString(contentTextColor));
            relCalStatusBarBack.setBackgroundColor(General.parseColorString(calStatusBarColor));
            relMonthYearTitle.setBackgroundColor(General.parseColorString(monthYearBackColor));
            tvMonthYear.setTextColor(General.parseColorString(monthYearTextColor));
            tvToday.setTextColor(General.parseColorString(todayTextColor));
            todayIcon.setColorFilter(General.parseColorString(todayTextColor));
            General.applyRoundBackground(ivCalLineColor, General.parseColorString(calLineColor));
            tvMonthYear.setText(General.formatDate(cal.getTime(), df).toUpperCase());
            llDOWTitleBackColor.setBackgroundColor(General.parseColorString(dowTitleBackColor));
            llCalendarMainBackColor.setBackgroundColor(General.parseColorString(otherMonthBackColor));

            // A color that parses to 0, which as an Android color int is fully transparent, leaves
            // the swatch as the layout drew it.
            if(General.parseColorString(pastDateBackColor) != 0) {
                General.applyRoundBackground(ivPastDateBackColor, General.parseColorString(pastDateBackColor));
            }
            if(General.parseColorString(todayBackColor) != 0) {
                General.applyRoundBackground(ivTodayBackColor, General.parseColorString(todayBackColor));
            }
            if(General.parseColorString(calLineColor) != 0) {
                General.applyRoundBackground(ivCalLineColor, General.parseColorString(calLineColor));
            }
            if(General.parseColorString(mainLineColor) != 0) {
                General.applyRoundBackground(ivMainLineColor, General.parseColorString(mainLineColor));
                mainLineView.setBackgroundColor( General.parseColorString(mainLineColor));
            }

            // A moon fill that parses to 0 falls back to the default_moon_phase_fillcolor string
            // read in onCreate, and the border takes the same color.
            int intMoonFillColor = General.parseColorString(moonFillColor);
            if(intMoonFillColor == 0){
                intMoonFillColor = General.parseColorString(defaultMoonFillColor);
            }
            try {
                mdvMoonPhase.setFillColor(intMoonFillColor);
                mdvMoonPhase.setBorderColor(intMoonFillColor);
                mdvMoonPhase.setPhase(3.2221, -1, moonHemisphere);
            } catch (Exception ex) {ex.printStackTrace();}

            dowTitleView1.setTextColor(General.parseColorString(dowTitleTextColor));
            dowTitleView2.setTextColor(General.parseColorString(dowTitleTextColor));
            dowTitleView3.setTextColor(General.parseColorString(dowTitleTextColor));
            dowTitleView4.setTextColor(General.parseColorString(dowTitleTextColor));
            dowTitleView5.setTextColor(General.parseColorString(dowTitleTextColor));
            dowTitleView6.setTextColor(General.parseColorString(dowTitleTextColor));
            dowTitleView7.setTextColor(General.parseColorString(dowTitleTextColor));

            // The status bar sample rows are hidden below API 21, where the window status bar
            // color cannot be set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                relMainStatusBarBack.setVisibility(View.GONE);
                relCalStatusBarBack.setVisibility(View.GONE);
            }
            else
            {
                relMainStatusBarBack.setVisibility(View.VISIBLE);
                relCalStatusBarBack.setVisibility(View.VISIBLE);
            }

            relPreviewContent.setVisibility(View.VISIBLE);

            //copy dow colors array.
            System.arraycopy(General.dayCellColors, 0, dowColors, 0, General.dayCellColors.length);

            // dowColors was filled from General.dayCellColors just above, so day cell picks store
            // into a copy seeded with the current colors. Each color listener gets this activity
            // and, for most, the view it colors.
            relMainStatusBarBack.setOnClickListener(new StatusBarColorOrDismissListener(this, relMainStatusBarBack, 0));
            llMainBackground.setOnClickListener(new FilterClickListener(this, llMainBackground, 0));
            tvHeader.setOnClickListener(new HeaderColorOrDismissListener(this, tvHeader, 0));
            tvContent.setOnClickListener(new SecondaryTextClickListener(this, tvContent));
            relCalStatusBarBack.setOnClickListener(new RelativeRowClickListener(this, relCalStatusBarBack, 0));
            relMonthYearTitle.setOnClickListener(new MonthYearBackColorClickListener(this, relMonthYearTitle));
            tvMonthYear.setOnClickListener(new MonthYearTextColorOrToggleListener(this, 0, tvMonthYear));
            flToday.setOnClickListener(new TextColorClickListener(this, tvToday));
            llCalendarMainBackColor.setOnClickListener(new OtherMonthColorClickListener(this, llCalendarMainBackColor));
            ivPastDateBackColor.setOnClickListener(new PastDateColorClickListener(this, ivPastDateBackColor));

            ivTodayBackColor.setOnClickListener(new TodayColorClickListener(this, ivTodayBackColor));

            ivCalLineColor.setOnClickListener(new LineColorClickListener(this, ivCalLineColor));

            ivMainLineColor.setOnClickListener(new MainLineColorClickListener(this, ivMainLineColor));

            mdvMoonPhase.setOnClickListener(new MoonFillColorClickListener(this, mdvMoonPhase));

            llDOWTitleBackColor.setOnClickListener(new DowTitleBackColorClickListener(this, llDOWTitleBackColor));

            llDOWTitleTextColor.setOnClickListener(new DowTitleTextColorClickListener(this, llDOWTitleTextColor));

            // Each day cell has its own listener class; the first and fifth take a leading mode
            // int of 1.
            dowView1.setOnClickListener(new ModeClickListener(1, this));
            dowView2.setOnClickListener(new WeekdayTwoColorListener(this));
            dowView3.setOnClickListener(new WeekdayThreeColorListener(this));
            dowView4.setOnClickListener(new WeekdayFourColorListener(this));
            dowView5.setOnClickListener(new WeekdayFiveColorOrCloseListener(1, this));
            dowView6.setOnClickListener(new WeekdaySixColorListener(this));
            dowView7.setOnClickListener(new WeekdaySevenColorListener(this));

            btnCalendar.setOnClickListener(new CalBackColorClickListener(this, btnCalendar));

            btnMainMenu.setOnClickListener(new MenuBackColorClickListener(this, btnMainMenu));

            btnAddEvent.setOnClickListener(new AddEventColorClickListener(this, btnAddEvent));

            btnTheme.setOnClickListener(new ThemeBackColorClickListener(this, btnTheme));

            btnSetting.setOnClickListener(new MultiActionClickListener(this, 1, btnSetting));

            btnColourPad.setOnClickListener(new FilterBackColorClickListener(this, btnColourPad));

            btnShare.setOnClickListener(new ShareButtonColorClickListener(this, btnShare));

            btnRate.setOnClickListener(new RateColorOrTextClickListener(this, btnRate, 0));

            btnYoutube.setOnClickListener(new MainCategoryClickListener(this, 0));

            ivSearch.setOnClickListener(new SearchColorClickListener(this, ivSearch));

            ivShare.setOnClickListener(new ShareColorClickListener(this, ivShare));

            ivDrawerHandle.setOnClickListener(new DrawerHandleColorClickListener(this, ivDrawerHandle));

            // ResetColorDialogClickListener receives every colored sample view, all the preview
            // buttons and the past date checkbox.
            btnReset.setOnClickListener(new ResetColorDialogClickListener(this, relMainStatusBarBack, llMainBackground, tvHeader, tvContent, relCalStatusBarBack, relMonthYearTitle, tvMonthYear,
                    tvToday, llDOWTitleBackColor, llCalendarMainBackColor, ivPastDateBackColor, ivTodayBackColor, ivCalLineColor,
                    ivMainLineColor, mdvMoonPhase, ivSearch, ivShare, ivDrawerHandle, btnCalendar, btnMainMenu, btnAddEvent, btnSetting, btnColourPad, btnTheme, btnShare, btnRate, btnYoutube, cbGrayPastDate));

            // SettingsSaveListener gets the past date checkbox; PreviewCancelClickListener gets
            // only the dialog.
            btnDefault.setOnClickListener(new SettingsSaveListener(this, cbGrayPastDate));

            btnCancel.setOnClickListener(new PreviewCancelClickListener(dialog));

            dialog.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    } //end showCalendarPreview.

    final void refreshEventLists()
    {
        // Rebuilds both swipe selectors from events between now and 120 days ahead, filtered by
        // the saved SETTINGS_FILTER_EVENT list, or General.getDefaultFilter() when none is saved.
        Date currDate = Calendar.getInstance(General.timeZone).getTime();
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.add(Calendar.DAY_OF_YEAR, +1);
        Date nextDayDate = cal.getTime();

        // keyFormat parses and formats yyyyMMdd in General.timeZone; each event key starts with
        // such a date.
        SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        keyFormat.setTimeZone(General.timeZone);
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        df.setTimeZone(General.timeZone);
        DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).setTimeZone(General.timeZone);
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        dayFormat.setTimeZone(General.timeZone);

        Calendar calendar = Calendar.getInstance(General.timeZone);
        String sCurrDate = keyFormat.format(currDate);
        keyFormat.format(nextDayDate);

        Date searchStartDate = Calendar.getInstance(General.timeZone).getTime();
        Calendar searchEndCalendar = Calendar.getInstance(General.timeZone);
        searchEndCalendar.setTime(searchStartDate);
        // The search window ends 120 days after its start; General.getEventsInRange also receives
        // the filter string and SETB.
        searchEndCalendar.add(Calendar.DATE, 120);

        ArrayList castEvents = General.getEventsInRange(this,
                searchStartDate,
                searchEndCalendar.getTime(),
                General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilter()), "SETB");
        // Events are sorted with NameComparator before being split into today and upcoming lists.
        Collections.sort(castEvents, new NameComparator());

        int iTodayCount = 0;
        int iUpcomingCount = 0;

        String sCandidate = "";

        ArrayList todayItems = new ArrayList();
        ArrayList upcomingItems = new ArrayList();

        if (castEvents.size() > 0) {
            for (int index = 0; index < castEvents.size(); index++) {
                // Only the first eight characters of an event key are read as its date. A key
                // shorter than eight characters throws StringIndexOutOfBoundsException, which the
                // ParseException catch does not handle, so it leaves this method.
                sCandidate = ((CalendarEvent)castEvents.get(index)).getKey().substring(0, 8);
                Date candidateDate = null;
                String title = ((CalendarEvent)castEvents.get(index)).getTitle();

                try
                {
                    candidateDate = keyFormat.parse(sCandidate);
                    // Line breaks become spaces and whitespace runs collapse to one space, so a
                    // title split over two indented lines becomes a single trimmed line.
                    title = title.replace('\n', ' ').replace('\r', ' ').replaceAll("\\s+", " ").trim();
                    int iCandidateDate = 0;
                    int iTodayDate = 0;
                    try
                    {
                        iCandidateDate = Integer.parseInt(sCandidate);
                        iTodayDate = Integer.parseInt(sCurrDate);
                    }
                    catch (Exception ex)
                    {
                        // Do Nothing
                    }

                    // Eight-digit yyyyMMdd numbers compare in calendar order because each field
                    // has a fixed width, so equal means today and greater means a later day;
                    // events before today match neither branch and are dropped.
                    if (iCandidateDate == iTodayDate)
                    {
                        // At most ten today items; each label is the upper-cased today string, the
                        // short weekday and the medium-style date of the current day.
                        if (iTodayCount < 10)
                        {
                            String sDayOfWeek = dayFormat.format(currDate);
                            String sMonthDayYear = General.formatDate(currDate, df);
                            sCandidate = getString(R.string.today).toUpperCase(Locale.getDefault());
                            sCandidate = sCandidate + " " + sDayOfWeek + ", " + sMonthDayYear;
                            todayItems.add(new XmlItem(sCandidate, title));
                            iTodayCount++;
                        }

                    }
                    else if(iCandidateDate > iTodayDate)
                    {
                        // At most ten upcoming items; once ten are stored, the next later event
                        // ends the loop.
                        if (iUpcomingCount < 10)
                        {
                            calendar.setTime(candidateDate);
                            String sDayOfWeek = dayFormat.format(candidateDate);
                            String sMonthDayYear = General.formatDate(candidateDate, df);
                            sCandidate = sDayOfWeek + ", " + sMonthDayYear;
                            upcomingItems.add(new XmlItem(sCandidate, title));
                            iUpcomingCount++;
                        }
                        else
                        {
                            break;
                        }
                    }
                }
                catch (ParseException ex)
                {
                    // A key whose first eight characters do not parse as yyyyMMdd is skipped.
                    continue;
                }
            } // end for count.
        } // end if count is greater than 0;

        // An empty section gets one placeholder with General.noEventsText, so each selector always
        // receives at least one item.
        if (todayItems.size() == 0){
            String sDayOfWeek = dayFormat.format(currDate);
            String sMonthDayYear = General.formatDate(currDate, df);
            sCandidate = getString(R.string.today).toUpperCase(Locale.getDefault());
            sCandidate = sCandidate + " " + sDayOfWeek + ", " + sMonthDayYear;
            todayItems.add(new XmlItem(sCandidate, General.noEventsText));
        }

        // The upcoming placeholder is labelled with tomorrow's date from nextDayDate.
        if (upcomingItems.size() == 0) {
            calendar.setTime(nextDayDate);
            String sDayOfWeek = dayFormat.format(nextDayDate);
            String sMonthDayYear = General.formatDate(nextDayDate, df);
            sCandidate = sDayOfWeek + ", " + sMonthDayYear;
            upcomingItems.add(new XmlItem(sCandidate, General.noEventsText));
        }

        // Inflate the SwipeAdapter with items
        todaySelector.adapter.setItems(todayItems);
        upcomingSelector.adapter.setItems(upcomingItems);

        // After setItems replaces the contents, notifyDataSetChanged and invalidate make both
        // selectors redraw.
        todaySelector.adapter.notifyDataSetChanged();
        upcomingSelector.adapter.notifyDataSetChanged();

        todaySelector.invalidate();
        upcomingSelector.invalidate();
    } //end refreshEventLists.
    //endregion

    //region [Category Actions]
    private void loadCategoryList() {
        // Rebuilds categoryItems for the category dialog. A key is checked when it appears,
        // trimmed and ignoring case, in the saved SETTINGS_FILTER_EVENT list, or
        // General.getDefaultFilter() when unset; its color comes from General.pickCategoryColor
        // with an empty fallback. Clearing the list first leaves any earlier categoryIndex
        // pointing into the new fill.
        General.initLookupData(this);

        categoryItems.clear();

        String categories = General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilter());
        String[] categoryArray = categories.split(",");

        //build category items.
        for (int i = 0; i < General.filterEventDisplays.length; i++) {
            CategoryItem categoryItem = new CategoryItem();

            categoryItem.key = General.filterEventKeys[i].trim();
            categoryItem.label = General.filterEventDisplays[i].trim();
            categoryItem.color = General.pickCategoryColor(this, categoryItem.key, "");
            categoryItem.checked = false;

            for (int j = 0; j < categoryArray.length; j++) {
                if (categoryItem.key.equalsIgnoreCase(categoryArray[j].trim())) {
                    categoryItem.checked = true;
                    break;
                }
            }

            categoryItems.add(categoryItem);
        }

    } //end loadCategoryList.
    //endregion

    //region [Apply Button New Style]
    final void applyButtonStyle(ExpButton expButton, int iconId, String buttonColor, int iconPadding) {
        // Replaces the button's items with a single ButtonIconHelper built from the icon, padding
        // and parsed color; showCalendarPreview and onColorSelected both style buttons through it.
        ArrayList buttonArray = new ArrayList();
        ButtonIconHelper buttonHelper = ButtonIconHelper.create(this, iconId, iconPadding);
        buttonHelper.setColor(General.parseColorString(buttonColor));
        buttonArray.add(buttonHelper);

        expButton.setButtonItems(buttonArray);
    } //end applyButtonStyle.
    //endregion

    //region [Lifecycle]
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // General.applyDarkMode runs right after super.onCreate; if the activity has no resources
        // the process kills itself.
        super.onCreate(savedInstanceState);

        General.applyDarkMode();
        if(super.getResources() == null){
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //check theme and get color schemes.
        General.loadThemeColors(this);
        // Theme colors are loaded before the status bar color below reads
        // General.mainStatusBarColor.
        if(this.getResources().getBoolean(R.bool.is_dark_mode)){
            darkModePrefix = "DARK_";
        } else {
            darkModePrefix = "";
        }

        // For API >= 21 means Android 5.x - 10.x
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
        }

        // The app theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);

        sdkVersion = android.os.Build.VERSION.SDK_INT;

        Bundle extra = getIntent().getExtras();
        if(extra != null){
            String eventDate = extra.getString("NOTIFY_INTENT_DATA_EVENT_DATE") + "";
        }

        // Replaces the VM policy with one built with no checks enabled.
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                        .build());

        if(this.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager cm = (android.text.ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        } else {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        }

        ConsentHelper.initConsentForActivity(this);

        // pendingAction is reset before the permission check, so a grant from this request takes
        // the reload branch in onRequestPermissionsResult.
        pendingAction = DEFAULT_INT;
        checkStoragePermission();

        //retrieve data section.
        General.initPreferences(this);

        //get the assets.
        General.assetManager = getAssets();

        // migrateCalendarSettings needs General.prefs, which initPreferences sets just above, and
        // runs before the defaults, badge, alarm and lookup data load.
        migrateCalendarSettings();

        General.searchText = "";
        General.loadDefaultValues(this);
        General.updateBadgeNotification(this);
        General.scheduleDailyAlarm(this);
        General.loadAppInfo(this);
        General.initLookupData(this);
        // calendarType is cached from the setting here; onResume refreshes it the same way.
        General.calendarType = General.getCalendarTypeSetting();
        defaultMoonFillColor = this.getResources().getString(R.string.default_moon_phase_fillcolor);
        moonHemisphere = "NORTH";

        // categoryItems must exist before any category dialog or loadCategories call, since both
        // clear it.
        categoryItems = new ArrayList();

        RelativeLayout statusBar = findViewById(R.id.relMainStatusBar);
        LinearLayout mainPage = findViewById(R.id.llMainEventPage);
        TextView adLabel = findViewById(R.id.tvAdLabel);
        adLabel.setMovementMethod(LinkMovementMethod.getInstance());

        menuButton = findViewById(R.id.btnMenu);
        // The swipe selectors are bound here, before refreshEventLists fills them.
        todaySelector = findViewById(R.id.swSelectTodayEvent);
        upcomingSelector = findViewById(R.id.swSelectUpcomingEvent);

        View viewSeparator1 = findViewById(R.id.viewLine2); View viewSeparator2 = findViewById(R.id.vPreEventSeparator);
        secondMenuButton = findViewById(R.id.btnDrawerHandle);

        statusBar.setBackgroundColor(General.parseColorString(General.mainBackColor));
        viewSeparator1.setBackgroundColor(General.parseColorString(General.mainLineColor));
        viewSeparator2.setBackgroundColor(General.parseColorString(General.mainLineColor));

        ArrayList speedDialBtnArray = new ArrayList();
        // The drawer handle shows one calendar icon with padding 15 in the calendar button color.
        ButtonIconHelper drawerBtn = ButtonIconHelper.create(this, R.drawable.ic_calendar, 15.0F);
        drawerBtn.setColor(General.parseColorString(General.calButtonBackColor));
        speedDialBtnArray.add(drawerBtn);
        secondMenuButton.setButtonItems(speedDialBtnArray);

        ArrayList menuBtnArray = new ArrayList();
        ButtonIconHelper menuBtn = null;
        // Six menu icons, each with its color at the same index, the first with padding 15 and the
        // rest 0. With the filter button off the filter entry is dropped and the YouTube icon is
        // added last, so menuIcons and menuColors must stay the same length and order.
        if (General.defaultShowFilterButton) {
            int[] menuIcons = {R.drawable.ic_menu, R.drawable.vic_settings, R.drawable.vic_filter_official, R.drawable.vic_brush, R.drawable.vic_share, R.drawable.vic_star};
            int[] menuColors = {General.parseColorString(General.menuButtonBackColor), General.parseColorString(General.settingsButtonColor), General.parseColorString(General.filterButtonBackColor), General.parseColorString(General.themeButtonColor), General.parseColorString(General.shareButtonColor), General.parseColorString(General.rateButtonColor)};

            for (int idx = 0; idx < menuIcons.length; idx++) {
                if (idx == 0) {
                    menuBtn = ButtonIconHelper.create(this, menuIcons[idx], 15.0F);
                } else {
                    menuBtn = ButtonIconHelper.create(this, menuIcons[idx], 0.0F);
                }
                menuBtn.setColor(menuColors[idx]);
                menuBtnArray.add(menuBtn);
            }
        }
        else // show the youtube button instead of the filter button.
        {
            int[] menuIcons = {R.drawable.ic_menu, R.drawable.vic_settings, R.drawable.vic_brush, R.drawable.vic_share, R.drawable.vic_star, R.drawable.vic_youtube_v2};
            int[] menuColors = {General.parseColorString(General.menuButtonBackColor), General.parseColorString(General.settingsButtonColor), General.parseColorString(General.themeButtonColor), General.parseColorString(General.shareButtonColor), General.parseColorString(General.rateButtonColor), General.parseColorString(General.youtubeButtonColor)};

            for (int idx = 0; idx < menuIcons.length; idx++) {
                if (idx == 0) {
                    menuBtn = ButtonIconHelper.create(this, menuIcons[idx], 15.0F);
                } else {
                    menuBtn = ButtonIconHelper.create(this, menuIcons[idx], 0.0F);
                }
                menuBtn.setColor(menuColors[idx]);
                menuBtnArray.add(menuBtn);
            }
        }

        menuButton.setButtonItems(menuBtnArray);

        // Fills the swipe selectors now that they are bound; onResume repeats this.
        refreshEventLists();

        Calendar cal = Calendar.getInstance(General.timeZone);
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        df.setTimeZone(General.timeZone);
        df.format(cal.getTime());

        // Initialize dialog
        searchDialog=new Dialog(MainCategory.this, android.R.style.Theme_DeviceDefault_NoActionBar);

        // allow the dialog to be cancelled
        searchDialog.setCancelable(true);

        // remove the dialog's title
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The drawer handle uses MainCategoryActionListener with mode 0, the settings dialog's
        // clear row uses mode 1; HomeMenuActionListener handles taps on the menu items.
        secondMenuButton.setOnClickListener(new MainCategoryActionListener(this, 0));

        menuButton.setOnButtonClickListener(new HomeMenuActionListener(this));
    } //end onCreate.

    @Override
    protected final void onDestroy() {
        // The ad view is destroyed before super.onDestroy; a failure there is ignored so recycling
        // still runs.
        try
        {
            AdView adBox = findViewById(R.id.ad_view);
            if (adBox != null) {
                adBox.destroy();
            }
        }
        catch (Exception ex) { /*Do Nothing*/ }

        // recycleViews returns at once for a null root, which is the case when
        // setContentView(View, LayoutParams) was never called.
        recycleViews(contentRoot);
        contentRoot = null;

        super.onDestroy();
        System.gc();
    }

    @Override
    protected final void onPause() {
        // The ad is paused before super.onPause; any error is ignored.
        try { AdView adBox = findViewById(R.id.ad_view); if(adBox != null) { adBox.pause(); } } catch (Exception ex) { /*Do Nothing*/ }
        super.onPause();
        System.gc();
    }

    @Override
    protected final void onResume() {
        super.onResume();

        if(super.getResources() == null){
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Reloads assets and preferences, restores the saved cell height (keeping the current one
        // when the key is absent), reloads lookup data and the event lists, then redoes badge,
        // alarm, defaults and calendar type. Any exception ends the block silently, which also
        // skips the ad resume.
        try {
            General.assetManager = getAssets();
            General.initPreferences(this);
            General.calendarCellHeight = General.prefs.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.calendarCellHeight);

            General.initLookupData(this);
            refreshEventLists();
            secondMenuButton.clearAnimation();

            General.updateBadgeNotification(this);
            General.scheduleDailyAlarm(this);
            General.loadDefaultValues(this);
            General.calendarType = General.getCalendarTypeSetting();

            AdView adBox = findViewById(R.id.ad_view);
            if (adBox != null) {
                adBox.resume();
            }
        }
        catch (Exception ex) {
            /*Do Nothing*/
        }

    } //end onResume.

    @Override
    protected final void onStart() {
        super.onStart();
    } //end onStart.
    //endregion

    //region [Window Layout]
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // On each focus gain, derives the calendar cell height from the visible window and
            // stores it under SETTINGS_CALENDAR_CELL_HEIGHT_PX, which onResume reads back.
            try {
                Rect r = new Rect();
                Window w = getWindow();
                w.getDecorView().getWindowVisibleDisplayFrame(r);

                //get the status bar height
                int statusBarHeight = r.top;
                // When the visible frame starts at 0, the status bar height comes from the
                // platform status_bar_height dimen, or 0 if that resource is not found.
                if (statusBarHeight == 0) {
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    statusBarHeight = (resourceId > 0) ? getResources().getDimensionPixelSize(resourceId) : 0;
                }

                // The status bar is subtracted only when the frame starts at 0; otherwise the
                // frame already begins below it.
                int mainWindowHeight = r.height();
                if (r.top == 0) {
                    mainWindowHeight = mainWindowHeight - statusBarHeight;
                }

                // For example, a 2000-pixel frame at top 0 with an 80-pixel status bar and a
                // 150-pixel ad leaves 1770 pixels.
                mainWindowHeight = mainWindowHeight - AdHelper.computeAdHeight(this);
                // mainWindowHeight is the calendar editor height
                if (mainWindowHeight > 0) {
                    // Calculate Each Calendar Cell Height
                    int titleViewHeight = (int) getResources().getDimension(R.dimen.calendar_title_view_height);
                    int dowViewHeight = (int) getResources().getDimension(R.dimen.calendar_dow_view_height);
                    int spareViewBufferHeight = (int) getResources().getDimension(R.dimen.calendar_buffer_height);
                    // Six rows share what remains after the title, weekday row and buffer: with
                    // 120, 60 and 90 pixels taken from 1770 that is 1500 / 6 = 250 pixels,
                    // truncated by integer division.
                    int eachCellHeight = (mainWindowHeight - titleViewHeight - dowViewHeight - spareViewBufferHeight) / 6;

                    //set the calendar cell height
                    General.calendarCellHeight = eachCellHeight;
                    float deviceScale = Resources.getSystem().getDisplayMetrics().density;

                    // A zero or negative height is kept in General for this session but not saved.
                    if (General.calendarCellHeight > 0) {
                        //save to the preferences
                        General.initPreferences(this);
                        SharedPreferences.Editor editor = General.prefs.edit();
                        editor.putInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.calendarCellHeight);
                        editor.commit();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    //endregion

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final void onBackPressed(){
        // finish follows super.onBackPressed, and the left_to_right and right_to_left animations
        // replace the default transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        // Records the root only for this overload, and the cast requires a ViewGroup; other
        // setContentView forms leave contentRoot unchanged.
        super.setContentView(view, params);
        contentRoot = (ViewGroup) view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 128 from checkStoragePermission is handled, and only the first grant result
        // decides.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 128:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With no pending action, preferences and assets are reloaded, the last open
                    // and badge timestamps cleared, defaults, badge, alarm and app info redone,
                    // and then the activity restarts.
                    if(pendingAction == DEFAULT_INT) {
                        migrateCalendarSettings();
                        General.searchText = "";
                        General.initPreferences(this);

                        //get the assets.
                        General.assetManager = getAssets();

                        // Clearing both timestamps to "" before loadDefaultValues and updateBadgeNotification
                        // makes those steps see no previous open or badge update.
                        SharedPreferences.Editor editor = General.prefs.edit();
                        editor.putString("SETTINGS_LAST_OPEN_TS", "");
                        editor.putString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
                        editor.commit();

                        //retrieve data section.
                        General.loadDefaultValues(this);
                        General.updateBadgeNotification(this);
                        General.scheduleDailyAlarm(this);
                        General.loadAppInfo(this);
                        General.calendarType = General.getCalendarTypeSetting();

                        // finish followed by startActivity with the same intent rebuilds the
                        // screen with the reloaded settings.
                        finish();
                        startActivity(this.getIntent());
                    } else if(pendingAction == 1) {
                        // pendingAction 1 and 2 rerun the export or import that was waiting for
                        // the grant; a denial does nothing.
                        exportEvents();
                    } else if(pendingAction == 2) {
                        importEvents();
                    }
                }
                break;
            default:
                break;
        }
    }

}
