/*
 * Hosts the month calendar and its settings drawer, a floating add button, and one full-screen
 * popup dialog that is reused for the add-event form and the search screen. onCreate applies the
 * theme colours, prepares the progress dialog and clipboard access, and gives the calendar
 * fragment either its saved state or the current month. The static helpers take the activity as an
 * argument and read its fields: the fragment's displayed year and month set the date spans used
 * for sharing, listing and searching. Search loads one multi-year span into allEvents once, then
 * filterEvents narrows it into filteredEvents each time a control changes. The setContentView
 * overrides record the root view so that onDestroy can strip drawables from the whole tree.
 */
package com.lanbenia.calendar.brasil.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorShape;
import com.jaredrummler.materialspinner.MaterialSpinner;

import app.calendar.ui.AdHelper;
import app.calendar.ui.AssetImageAdapter;
import app.calendar.ui.CalendarEvent;
import app.calendar.ui.NameComparator;
import app.calendar.ui.SwipeActionCallback;

import datepicker.DayViewAdapter;

import hollowsoft.slidingdrawer.SlidingDrawer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import androidx.core.content.ContextCompat;

/**
 * Implements ColorPickerDialogListener so picks made in the dialog from showColorPicker come back
 * to onColorSelected. Most fields are package-private because the static helpers below reach them
 * through their activity argument.
 */
public class CalendarActivity extends MasterActivity implements ColorPickerDialogListener {

    /**
     * Created in onCreate. Its displayYear and displayMonth (1-based) set the spans used by the
     * add dialog, the share helpers, loadMonthList and the search year slider.
     */
    CalendarFragment calendarFragment;

    /**
     * Set by every setContentView override and walked by recycleViews in onDestroy, which then
     * clears it.
     */
    private ViewGroup contentRoot = null;
    /**
     * Loaded again in both onCreate and onResume. showEditDialog hands it to the AssetImageAdapter
     * that fills the icon grid.
     */
    String[] iconList;
    String defaultTitle;
    String[] colorNames;

    ImageView ivPreview;
    ImageView ivColorClear;
    ImageView ivRangeClear;
    ImageView ivDateClear;
    /**
     * The settings drawer. While it is open, Back closes it instead of finishing, and shareMonth
     * and showSearchDialog close it before they start.
     */
    SlidingDrawer drawer;
    /**
     * Filled by loadMonthList with the displayed month's events, using the same swipe controller
     * as the search list.
     */
    private RecyclerView monthRecycler;
    /**
     * Read by updateButtons without a null check, so it must be assigned before that method can
     * get past its early return.
     */
    ArrayList events;
    private ExpButton fabButton;

    /**
     * Copy of SDK_INT taken in onCreate. getClipboardText and showEditDialog branch on it, and it
     * stays 0 until onCreate sets it.
     */
    int sdkVersion = 0;
    /**
     * Type-independent event filter from SETTINGS_FILTER_EVENT. It is passed to every General
     * event query in loadEvents and shareEvents.
     */
    String eventFilter = "";

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Dark mode and the no-title feature are set before setContentView, since
        // requestWindowFeature has no effect once content is set.
        General.applyDarkMode();
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Without resources none of the string arrays, layouts or colours below can load, so the
        // process is ended at once.
        if(getResources() == null){
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        iconList = getResources().getStringArray(R.array.icon_list);

        // Preferences are set up here, before any General.prefs read further down (filter, cell
        // height, start day of week).
        General.initPreferences(CalendarActivity.this);
        General.loadThemeColors(this);

        colorNames = General.iconNames;

        // setStatusBarColor exists only from API 21, and the system-bar flag is what makes the
        // window draw that colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(General.parseColorString(General.calendarStatusBarColor));
        } 

        setTheme(R.style.AppTheme);

        // Goes through the overridden setContentView(int), which inflates the layout and passes it
        // to setContentView(View), so contentRoot is recorded.
        setContentView(R.layout.activity_calendar);

        sdkVersion = Build.VERSION.SDK_INT;

        // Replaces the VM policy with one built with no detections enabled, so earlier VM-level
        // StrictMode checks no longer apply.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // The banner goes into the same title container that is coloured further down.
        RelativeLayout adContainer = findViewById(R.id.layout_title);
        AdHelper.loadBanner(this, adContainer);

        General.initLookupData(CalendarActivity.this);
        // Read after initLookupData, which loads the default calendar type this falls back to.
        defaultTitle = General.getCalendarTypeSetting();

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        fabButton = findViewById(R.id.main_fab);

        // The FAB takes a list of icon helpers. Here it holds a single add icon tinted with
        // addEventButtonColor.
        ArrayList<ButtonIconHelper> buttonInfo = new ArrayList<>();
        ButtonIconHelper buttonIconHelper = ButtonIconHelper.create(this, R.drawable.ic_fab_add, 15f);

        buttonIconHelper.setColor(General.parseColorString(General.addEventButtonColor));
        buttonInfo.add(buttonIconHelper);

        fabButton.setButtonItems(buttonInfo);

        // The themed constructor exists from API 11. Both paths then get the same non-cancelable,
        // indeterminate spinner with the "please wait" text.
        if (sdkVersion >= 11) {
            progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Before API 11 only android.text.ClipboardManager exists. getClipboardText chooses
        // between the two fields by the same sdkVersion test.
        if (sdkVersion < 11)
            legacyClipboard = (android.text.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        else
            clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        moonPhaseCalculator       = new MoonPhaseCalculator();

        // General.getDefaultFilter() is used until the user stores a filter.
        eventFilter = General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilter());

        // Applied later to the name field of the add-event form.
        inputFilter = new PipeCharFilter();
        // Keeps the current General.calendarCellHeight when the preference is absent. onResume
        // repeats this read.
        General.calendarCellHeight =  General.prefs.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.calendarCellHeight);
        ((SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.getDefault())).setTimeZone(General.timeZone);

        // A single dialog serves the add form and the search screen. Each one calls setContentView
        // on it, replacing the other's layout, and each checks isShowing first.
        popupDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);

        // The popup's status bar uses mainStatusBarColor, not the calendarStatusBarColor that the
        // activity window gets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = popupDialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
        }

        calendarFragment = new CalendarFragment();

        // On re-creation the fragment gets the bundle stored under CAL_SAVED_STATE as its
        // arguments. If that key is absent, it gets no arguments at all.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("CAL_SAVED_STATE")) {
                Bundle calendarState = savedInstanceState.getBundle("CAL_SAVED_STATE");
                calendarFragment.setArguments(calendarState);
            }
        } else {
            // Fresh start: the current month in General.timeZone. Calendar.MONTH is 0-based, so
            // March (2) is stored as month 3.
            Bundle args = new Bundle();
            Calendar dateToShow = Calendar.getInstance(General.timeZone);

            args.putInt("month", dateToShow.get(Calendar.MONTH) + 1);
            args.putInt("year", dateToShow.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", true);
            args.putBoolean("showNavigationArrows", false);
            // The preference stores the start day as a string. A missing value falls back to
            // General.firstDayOfWeek. A non-numeric value such as "x" throws NumberFormatException
            // and leaves that same default.
            String startDayOfWeek = String.valueOf(General.firstDayOfWeek);

            String startDow = General.prefs.getString("SETTINGS_START_DOW", startDayOfWeek);

            int firstDayOfWeek = General.firstDayOfWeek;
            try {
                firstDayOfWeek = Integer.parseInt(startDow);
            } catch (NumberFormatException nfe) {
                // Do nothing
            }

            args.putInt("startDayOfWeek", firstDayOfWeek);
            calendarFragment.setArguments(args);
        }

        // The transaction is only scheduled by commit, so the fragment's views do not exist yet
        // when the lines below run.
        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, calendarFragment);

        t.commit();

        RelativeLayout titleContainer = findViewById(R.id.layout_title);
        titleContainer.setBackgroundColor(General.parseColorString(General.monthYearTitleColor));

        // The calendar container is pinned to the bottom of its RelativeLayout parent and wraps
        // its height.
        LinearLayout calendar = findViewById(R.id.calendar1);
        RelativeLayout.LayoutParams calParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        calParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        calendar.setLayoutParams(calParams);

        monthRecycler = findViewById(R.id.results);

        // The handle shows a settings icon tinted drawerHandleTextColor. Both drawer callbacks
        // receive it so they can change it on open and close.
        drawer = findViewById(R.id.drawer);
        final ImageView handle = findViewById(R.id.handle);
        handle.setImageResource(R.drawable.settings_icon);
        handle.setColorFilter(General.parseColorString(General.drawerHandleTextColor));

        drawer.setOnDrawerCloseListener(new SettingsOffCallback(this, handle));

        drawer.setOnDrawerOpenListener(new SettingsOnCallback(this, handle));


        // Swipe and delete handling. loadMonthList and showSearchDialog attach it to their lists
        // later, each with that list's own data.
        listController = new DeleteMenuBuilder(this, this);
        EventDialogCallbacks viewScreen = new EventDialogCallbacks(CalendarActivity.this);
        // The fragment is given the callbacks it calls for event dialogs.
        calendarFragment.setScreen(viewScreen);

        // Tapping the FAB opens the add-event form through AddFormClickListener.
        fabButton.setOnClickListener(new AddFormClickListener(this));
    }

    @Override
    protected final void onResume() {
        super.onResume();

        // Same guard as in onCreate: without resources nothing below can load.
        if(getResources() == null){
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        iconList = getResources().getStringArray(R.array.icon_list);

        // Everything inside is best effort. The first exception skips the remaining steps, and the
        // catch swallows it so resume still completes.
        try {
            // The asset manager is filled only when it is still unset, so a value set earlier is
            // kept.
            if (General.assetManager == null)
                General.assetManager = getAssets();

            General.initPreferences(CalendarActivity.this);

            // Read again on every resume so a cell height saved elsewhere is applied. When the key
            // is absent the current value is kept.
            General.calendarCellHeight = General.prefs.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.calendarCellHeight);
            General.initLookupData(CalendarActivity.this);
            General.scheduleDailyAlarm(CalendarActivity.this);
            // Refreshed after initLookupData because getCalendarTypeSetting may fall back to
            // lookup data that call loads.
            General.calendarType = General.getCalendarTypeSetting();

            General.markEventsRead(CalendarActivity.this);
        } catch(Exception ignored){

        }
    }

    /**
     * With both dates set this is a range query; if either is null it becomes a single-date query
     * with an empty date key. Both use eventFilter plus the given type letters (for example
     * "SETB"). The list is sorted by name in place before it is returned.
     */
    private ArrayList loadEvents(Date startDateIn, Date endDateIn, String typeFilter) {
        ArrayList events;
        if (startDateIn != null && endDateIn != null)
            events = General.getEventsInRange(CalendarActivity.this, startDateIn, endDateIn, eventFilter, typeFilter);
        else
            events = General.getEventsForDate(CalendarActivity.this, "", eventFilter, typeFilter);

        Collections.sort(events, new NameComparator());

        return events;
    }

    /**
     * Returns a new list; eventList itself is not changed. The flags build a type string: all true
     * gives "SETB", only sE gives "SE". An event is kept when that string contains its type and
     * the first four characters of its key, read as a year, lie within startYear..endYear
     * inclusive.
     */
    static ArrayList filterEvents(ArrayList eventList, int startYear, int endYear, String filterText, boolean sE, boolean t, boolean b) {
        String typeFilter = (sE ? "SE" : "") + (t ? "T" : "") + (b ? "B" : "");

        ArrayList filteredList = new ArrayList();

        // A null or empty filterText takes the else branch, so only the type and year tests apply.
        // Text of spaces only is trimmed to empty below, and an empty string is contained in every
        // title, so that case matches everything too.
        if (filterText != null && filterText.length() > 0) {
            filterText = filterText.toLowerCase().trim();

            for(int i = 0; i < eventList.size(); i++) {
                CalendarEvent currentEvent = (CalendarEvent) eventList.get(i);

                // Matching is case-insensitive: both sides are lowercased, and a hit in either the
                // title or the key is enough.
                if ((currentEvent.getTitle().toLowerCase().contains(filterText) ||
                        currentEvent.getKey().toLowerCase().contains(filterText))) {

                    // A substring test, so type "S" and type "E" both pass with "SE". An empty
                    // type string passes even when all flags are off, because every string
                    // contains "".
                    if (typeFilter.contains(currentEvent.getType())) {

                        // A key shorter than four characters or with non-digits throws and leaves
                        // the year at 0, which falls outside any positive year range, so the event
                        // is dropped.
                        int eventYear = 0;
                        try {
                            eventYear = Integer.parseInt(currentEvent.getKey().substring(0, 4));
                        } catch(Exception pe) {}

                        // Example: key "20240315" gives 2024, which is kept for the range
                        // 2023..2025 and dropped for 2025..2026.
                        if (eventYear >= startYear && eventYear <= endYear)
                            filteredList.add(currentEvent);
                    }
                }
            }
        } else {
            // No filter text: only the type and year range apply

            for(int i = 0; i < eventList.size(); i++) {
                CalendarEvent currentEvent = (CalendarEvent) eventList.get(i);

                if (typeFilter.contains(currentEvent.getType())) {
                    int eventYear = 0;
                    try {
                        eventYear = Integer.parseInt(currentEvent.getKey().substring(0, 4));
                    } catch(Exception pe) {}

                    if (eventYear >= startYear && eventYear <= endYear)
                        filteredList.add(currentEvent);
                }
            }
        }

        return filteredList;
    }

    /**
     * Returns the clipboard text trimmed, or "" when there is none. updateButtons uses it to
     * decide whether btnShare is enabled.
     */
    final String getClipboardText() {
        String returnData = "";

        CharSequence clipboardText = "";

        // From API 11 on, the first item of the primary clip is read, and the clip is also stored
        // in the clipData field. A null clip or an item without text returns "" right away.
        if (sdkVersion >= 11) {
            clipData = clipboardManager.getPrimaryClip();
            if (clipData == null) return "";

            ClipData.Item clipItem = clipData.getItemAt(0);
            if (clipItem.getText() == null) return "";

            clipboardText = clipItem.getText();
        }
        else
            clipboardText = legacyClipboard.getText();

        // The legacy getText call may return null, which leaves returnData as "".
        if (clipboardText != null) {
            returnData = clipboardText.toString().trim();
        }

        return returnData;
    }

    /**
     * Returns until all four views are set. After that btnFirst is enabled only when some event
     * has a type other than "S" (case-insensitive). btnExport is enabled whenever the list is
     * non-empty, and emptyText shows only when it is empty. btnShare depends on the clipboard
     * holding non-blank text. Example: two events, both of type "s": btnFirst is disabled,
     * btnExport is enabled.
     */
    public final void updateButtons() {
        if(btnFirst == null || btnShare == null || btnExport == null || emptyText == null)
            return;

        // All three buttons are made visible first; enabled or disabled is then shown by tint. The
        // disabled colour is applied as a filter, and a null filter restores the normal look.
        btnFirst.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);
        btnExport.setVisibility(View.VISIBLE);

        boolean hasNonSearchEvents = false;
        for(int i = 0; i < events.size(); i++) {
            CalendarEvent currentEvent = (CalendarEvent) events.get(i);

            if (currentEvent.getType().compareToIgnoreCase("S") != 0) {
                hasNonSearchEvents = true;
                break;
            }
        }

        if (!events.isEmpty() && hasNonSearchEvents) {
            btnFirst.setColorFilter(null);
            btnFirst.setEnabled(true);
        } else {
            btnFirst.setColorFilter(CalendarActivity.this.getResources().getColor(R.color.image_view_disabled_tintColor));
            btnFirst.setEnabled(false);
        }

        if (!events.isEmpty()) {

            emptyText.setVisibility(View.INVISIBLE);
            btnExport.setColorFilter(null);
            btnExport.setEnabled(true);
        }
        else {
            emptyText.setVisibility(View.VISIBLE);
            btnExport.setColorFilter(CalendarActivity.this.getResources().getColor(R.color.image_view_disabled_tintColor));
            btnExport.setEnabled(false);
        }

        if (getClipboardText().isEmpty()) {
            btnShare.setColorFilter(CalendarActivity.this.getResources().getColor(R.color.image_view_disabled_tintColor));
            btnShare.setEnabled(false);
        } else {
            btnShare.setColorFilter(null);
            btnShare.setEnabled(true);
        }
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        editColor = General.toHexColor(color);

        // The chosen colour goes onto colorTarget's background, and its bitmap is removed so the
        // colour shows. colorTarget must be an ImageView, or the cast fails.
        if (pendingColorKind.compareToIgnoreCase("ivColor") == 0) {
            ((ImageView) colorTarget).setBackgroundColor(color);
            ((ImageView) colorTarget).setImageBitmap(null);
            ((ImageView) colorTarget).invalidate();
            ivColorClear.setVisibility(View.VISIBLE);
        }

        if (pendingColorKind.compareToIgnoreCase("ivColorAddRange") == 0) {
            ((ImageView) colorTarget).setBackgroundColor(color);
            ((ImageView) colorTarget).setImageBitmap(null);
            ((ImageView) colorTarget).invalidate();
            ivRangeClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
        /*
         * Do nothing
         */
    }

    @Override
    public final void onBackPressed() {
        // With the drawer open, Back closes it and the activity stays. Only otherwise
        // does it finish, using the slide animation.
        if (drawer.isOpened()) {
            drawer.close();
        } else {
            super.onBackPressed();
            finish();
            // Comes right after finish so the closing activity uses these slide animations instead
            // of the default.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * The form's working values. showEditDialog resets all of them, and startDate, each time it
     * opens a new form.
     */
    String editName = "";
    String editColor = "";
    String editDescription = "";

    Date startDate;

    Date minDate;
    Date maxDate;

    InputFilter inputFilter;

    android.text.ClipboardManager legacyClipboard;
    ClipData clipData;
    Dialog popupDialog;
    ProgressDialog progressDialog;
    MoonPhaseCalculator moonPhaseCalculator;
    int pendingTarget = 0;
    /**
     * Set before a colour picker opens; onColorSelected reads it to pick which swatch and clear
     * icon to update.
     */
    String pendingColorKind = "";
    ClipboardManager clipboardManager;

    RecyclerView eventRecycler;
    EventAdapter eventAdapter;

    /**
     * Range type handed to DatePickerRange.setType: 2 when radioEvent is checked when the form
     * opens, otherwise 3.
     */
    int selectedType;
    int selectedRange;

    /**
     * The view onColorSelected paints with the chosen colour.
     */
    View colorTarget;

    /**
     * The FAB spins on every call, even when the dialog is already showing. The form is built only
     * when the dialog is not showing, so an open form, search screen or other content is never
     * replaced. Each build inflates a fresh layout into the shared popupDialog, so listeners from
     * a previous form are discarded.
     */
    static void showEditDialog(CalendarActivity activity) {
        // rotate animation
        activity.fabButton.animate().rotationBy(360).setDuration(500).setInterpolator(new LinearInterpolator()).start();

        if (!activity.popupDialog.isShowing()) {

            activity.editDescription = "";
            activity.editName = "";
            activity.editColor = "";
            activity.startDate = null;

            activity.popupDialog.setContentView(R.layout.dialog_add_event);

            RelativeLayout container     = activity.popupDialog.findViewById(R.id.layout_container);
            final ImageView ivPreview          = activity.popupDialog.findViewById(R.id.ivPreview);
            final ImageView ivPreviewClear     = activity.popupDialog.findViewById(R.id.ivPreviewClear);

            activity.ivRangeClear                = activity.popupDialog.findViewById(R.id.ivAddRangeClear);
            activity.ivDateClear                 = activity.popupDialog.findViewById(R.id.ivDate);

            final EditText   etName      = activity.popupDialog.findViewById(R.id.etName);
            DatePickerView   rangeView   = activity.popupDialog.findViewById(R.id.rangeView);

            final TextView tvHint               = activity.popupDialog.findViewById(R.id.tv_statusHint);
            MaterialSpinner eventTypeSpinner    = activity.popupDialog.findViewById(R.id.spinner_entryType);
            MaterialSpinner statusSpinner       = activity.popupDialog.findViewById(R.id.spinner_status);
            RadioGroup rgEventRange             = activity.popupDialog.findViewById(R.id.rgEventRange);
            RadioButton radioEvent              = activity.popupDialog.findViewById(R.id.radioEvent);
            RadioButton radioTask               = activity.popupDialog.findViewById(R.id.radioTask);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The same colour is given to both the disabled and enabled states, so the radio
                // buttons look the same either way.
                int[][] states = new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled},

                };

                int[] colors = new int[]{
                        activity.getResources().getColor(R.color.radio_button_color),
                        activity.getResources().getColor(R.color.radio_button_color),
                };
                ColorStateList myList = new ColorStateList(states, colors);
                radioEvent.setButtonTintList(myList);
                radioTask.setButtonTintList(myList);
            }

            radioEvent.setTextColor(activity.getResources().getColor(R.color.radio_button_textColor));
            radioEvent.invalidate();

            radioTask.setTextColor(activity.getResources().getColor(R.color.radio_button_textColor));
            radioTask.invalidate();

            Button btnSave              = activity.popupDialog.findViewById(R.id.btnSave);
            Button btnCancel            = activity.popupDialog.findViewById(R.id.btnCancel);

            RelativeLayout iconLayout   = activity.popupDialog.findViewById(R.id.layout_icons);
            GridView gridView           = activity.popupDialog.findViewById(R.id.gridView);
            Button btnChangeViews       = activity.popupDialog.findViewById(R.id.btnChangeView);
            SearchView searchView		= activity.popupDialog.findViewById(R.id.searchView);

            // The shared filter from onCreate restricts what can be typed into the name field.
            etName.setFilters(new InputFilter[] { activity.inputFilter });

            ArrayAdapter<String> eventTypeArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                    General.toArrayList(activity.getResources().getStringArray(R.array.Entry_Type_Display)));
            eventTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            eventTypeSpinner.setAdapter(eventTypeArrayAdapter);

            ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                    General.toArrayList(activity.getResources().getStringArray(R.array.Entry_Status_Display)));
            statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            statusSpinner.setAdapter(statusAdapter);

            // The form starts visible and the icon grid hidden. ToggleVisibilityClickListener
            // swaps them from the preview icon and from btnChangeView.
            container.setVisibility(View.VISIBLE);
            iconLayout.setVisibility(View.INVISIBLE);

            etName.setText("");
            ivPreview.setImageResource(R.drawable.add_icon);
            ivPreview.invalidate();

            ivPreviewClear.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);

            // The status spinner starts hidden; SpinnerSelectionListener shows it and the hint
            // when the entry type changes.
            statusSpinner.setVisibility(View.GONE);

            activity.ivDateClear.setImageResource(R.drawable.transparent);
            // setBackground exists only from API 16; older versions use the deprecated
            // setBackgroundDrawable.
            if(activity.sdkVersion < 16)
                activity.ivDateClear.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_menu_add));
            else
                activity.ivDateClear.setBackground(activity.getResources().getDrawable(R.drawable.ic_menu_add));
            activity.ivDateClear.invalidate();
            activity.ivRangeClear.setVisibility(View.GONE);

            Calendar today = Calendar.getInstance(General.timeZone);
            Calendar firstDayOfMonth = Calendar.getInstance(General.timeZone);

            // Only year, month and day change here, so firstDayOfMonth keeps the current time of
            // day. displayMonth is 1-based, hence the -1.
            firstDayOfMonth.set(activity.calendarFragment.displayYear, activity.calendarFragment.displayMonth - 1, 1);

            Calendar lastDayOfMonth = Calendar.getInstance(General.timeZone);

            activity.selectedType = radioEvent.isChecked() ? 2 : 3;

            // Each branch opens the picker with a span ending about ten years ahead and preselects
            // the current date. When the displayed month is the current one, the span starts today
            // and the view scrolls to today.
            if ((today.get(Calendar.MONTH) == firstDayOfMonth.get(Calendar.MONTH)) &&
                (today.get(Calendar.YEAR) == firstDayOfMonth.get(Calendar.YEAR))) {
                // Current month: the range starts today

                lastDayOfMonth.add(Calendar.YEAR, 10);

                DatePickerRange range = rangeView.init(today.getTime(), lastDayOfMonth.getTime());
                range.setType(activity.selectedType);
                range.selectDate(new Date());
                rangeView.setDateFilter(new DayViewAdapter());
                rangeView.setDecorators(Collections.emptyList());
                rangeView.scrollToDate(new Date());
            } else {

                // For a future month the span still starts today, but the view scrolls to the
                // displayed month. Because Calendar months are 0-based, passing displayMonth
                // unchanged sets the end to the first day of the following month before adding ten
                // years. For example, showing June gives an end of July 1, ten years on.
                if (firstDayOfMonth.getTime().after(today.getTime())) {
                    // Displayed month lies ahead: the range starts today

                    lastDayOfMonth.set(activity.calendarFragment.displayYear, activity.calendarFragment.displayMonth, 1);
                    lastDayOfMonth.add(Calendar.YEAR, 10);

                    DatePickerRange range = rangeView.init(today.getTime(), lastDayOfMonth.getTime());
                    range.setType(activity.selectedType);
                    range.selectDate(new Date());
                    rangeView.setDateFilter(new DayViewAdapter());
                    rangeView.setDecorators(Collections.emptyList());
                    rangeView.scrollToDate(firstDayOfMonth.getTime());
                }
                else {
                    // Displayed month lies behind: the range starts at that month

                    lastDayOfMonth.add(Calendar.YEAR, 10);

                    // For a past month the span starts at the first day of that month, so earlier
                    // dates in it can be picked, and the end is ten years after now.
                    DatePickerRange range = rangeView.init(firstDayOfMonth.getTime(), lastDayOfMonth.getTime());
                    range.setType(activity.selectedType);
                    range.selectDate(new Date());
                    rangeView.setDateFilter(new DayViewAdapter());
                    rangeView.setDecorators(Collections.emptyList());
                    rangeView.scrollToDate(firstDayOfMonth.getTime());
                }
            }

            /*
             * Set up the icon grid view
             */
            activity.colorNames = General.iconNames;

            // The icon grid shows every icon name with an empty filter. A tap sets the preview,
            // shows its clear icon and swaps back to the form; the search view filters the same
            // grid.
            gridView.setAdapter(new AssetImageAdapter(activity, activity.iconList, ""));

            gridView.setOnItemClickListener(new ImageItemClickListener(activity, ivPreview, ivPreviewClear, container, iconLayout));

            searchView.setOnQueryTextListener(new QueryTextListener(activity, gridView));

            /*
             * Event type radio button select listener
             */
            rgEventRange.setOnCheckedChangeListener(new RangeTypeCheckListener(activity, radioEvent, today, firstDayOfMonth, lastDayOfMonth, rangeView));

            ivPreviewClear.setOnClickListener(new ClearIconClickListener(activity, ivPreview, ivPreviewClear, 0));

            activity.ivRangeClear.setOnClickListener(new ResetIconClickListener(0, activity));
            ivPreview.setOnClickListener(new ToggleVisibilityClickListener(container, iconLayout));
            activity.ivDateClear.setOnClickListener(new AddRangeColorClickListener(activity));

            eventTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(statusSpinner, tvHint));

            // Saving reads the name, both spinners and the picker's selection through
            // NoteInputClickListener.
            btnSave.setOnClickListener(new NoteInputClickListener(activity, etName, eventTypeSpinner, statusSpinner, rangeView, 0));
            btnChangeViews.setOnClickListener(new ToggleVisibilityClickListener(iconLayout, container));

            btnCancel.setOnClickListener(new CloseOrConsentClickListener(activity, 0));

            // The dismiss listener is replaced on each open, so only the current screen's listener
            // runs when the dialog closes.
            activity.popupDialog.setOnDismissListener(new CalendarDismissListener(activity));
            activity.popupDialog.show();
        }
    }

    /**
     * Visits children before their parent. Casting a leaf view to ViewGroup throws and is caught,
     * so leaves go straight to the clearing steps. The ImageView cast also fails on other views,
     * so for those only the background is cleared.
     */
    private static void recycleViews(View view) {
        if (view == null) return;

        try {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                recycleViews(viewGroup.getChildAt(i));
            }
        } catch(Exception e) {
            // Do nothing
        }

        try { view.setBackgroundDrawable(null); } catch(Exception e) { }
        try {
            ((ImageView)view).setImageDrawable(null);
            ((ImageView)view).setBackgroundDrawable(null);
        } catch(Exception e) { }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        // Drawables are stripped from the recorded content tree before the reference is dropped; a
        // garbage collection is then requested.
        recycleViews(contentRoot);
        contentRoot = null;

        System.gc();
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    protected final void onPause() {
        super.onPause();

        System.gc();
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        // The fragment writes its state into the activity's bundle, which onCreate reads back
        // under CAL_SAVED_STATE.
        super.onSaveInstanceState(outState);

        if (calendarFragment != null) {
            calendarFragment.saveState(outState);
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        // The root must be a ViewGroup, or this cast throws.
        contentRoot = (ViewGroup)view;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        contentRoot = (ViewGroup)view;
    }

    /**
     * Inflates without a parent and passes the result to setContentView(View) so the root is
     * recorded in contentRoot.
     */
    @Override
    public final void setContentView(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(layoutResId, null);

        setContentView(view);
    }

    /**
     * Shows a custom-type picker with material presets, shades, circle swatches and no alpha
     * slider, starting at baseColor. sourceId becomes the dialog id that onColorSelected receives
     * and ignores. The library sends the choice to onColorSelected because the activity implements
     * its listener.
     */
    static void showColorPicker(CalendarActivity activity, int sourceId, String baseColor)

    {
        ColorPickerDialog.Builder dialog =
                ColorPickerDialog.newBuilder();

        dialog.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
        dialog.setAllowPresets(true);
        dialog.setDialogId(sourceId);
        dialog.setColor(General.parseColorString(baseColor));
        dialog.setShowAlphaSlider(false);
        dialog.setDialogTitle(R.string.fill_color);
        dialog.setAllowCustom(true);
        dialog.setShowColorShades(true);
        dialog.setColorShape(ColorShape.CIRCLE);
        dialog.setPresets(ColorPickerDialog.MATERIAL_COLORS);
        dialog.setSelectedButtonText(com.jaredrummler.android.colorpicker.R.string.cpv_select);
        dialog.setPresetsButtonText(com.jaredrummler.android.colorpicker.R.string.cpv_presets);
        dialog.setCustomButtonText(com.jaredrummler.android.colorpicker.R.string.cpv_custom);

        dialog.create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
    }

    /**
     * Shares every event stored for dateKey as plain text, with all types ("SETB") and eventFilter
     * applied, sorted by name. The date header comes only from the first event, formatted in the
     * locale's full style, and each event adds a blank line and its title. When no event matches,
     * nothing is sent and no chooser opens.
     */
    static void shareEvents(CalendarActivity activity, String dateKey) {
        String exportFile = "";

        ArrayList exportableEvents = General.getEventsForDate(activity, dateKey, activity.eventFilter,
                "SETB");

        Collections.sort(exportableEvents, new NameComparator());

        for(int i=0; i < exportableEvents.size();i++) {
            CalendarEvent currentEvent = (CalendarEvent)exportableEvents.get(i);

            String entryName = currentEvent.getTitle();
            String eventDate = currentEvent.getKey().trim();

            // A four-character key has no year. The fragment's displayed year is prefixed so that
            // yyyyMMdd parsing can work: with displayYear Y, "0315" becomes "Y0315".
            if (eventDate.length() == 4)
                eventDate = activity.calendarFragment.displayYear + eventDate;

            // Keys longer than eight characters are cut to their date part before parsing.
            if (eventDate.length() > 8)
                eventDate = eventDate.substring(0,8).trim();

            SimpleDateFormat shortDate = new SimpleDateFormat("yyyyMMdd", Locale.US);
            shortDate.setTimeZone(General.timeZone);

            // If parsing fails, the raw key text stays in the shared message as the date.
            try {
                Date startDate = shortDate.parse(eventDate);
                DateFormat fullDate = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
                fullDate.setTimeZone(General.timeZone);
                eventDate = fullDate.format(startDate);
            }
            catch(Exception pe) {
                // Do nothing
            }

            if (exportFile.length() == 0)
                exportFile = String.format("%s\n\n%s", eventDate, entryName);
            else
                exportFile += String.format("\n\n%s", entryName);
        }

        if (!exportableEvents.isEmpty()) {

            // begin the share itself

            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);

            sendIntent.setType("text/plain");
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, General.appName);

            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, exportFile);

            activity.startActivity(Intent.createChooser(sendIntent,
                    activity.getResources().getText(R.string.share)));
        }
    }

    /**
     * Shares the displayed month as text: a "MMMM yyyy" title, then for each event a "dd EEEE" day
     * line and its title, sorted by name, with blank lines between entries. The chooser opens even
     * when the month has no events, in which case only the title is sent.
     */
    static void shareMonth(CalendarActivity activity) {
        activity.drawer.close();

        // collect events for the displayed month

        Calendar calStart = Calendar.getInstance(General.timeZone);
        // The span runs from the 1st at 00:00:00 to the last day at 00:00:01. Going forward one
        // month and back one day finds the last day. For example, February in a non-leap year ends
        // on the 28th. set() does not clear milliseconds, so the start keeps the current
        // millisecond value.
        calStart.set(activity.calendarFragment.displayYear, activity.calendarFragment.displayMonth-1, 1, 0, 0, 0);

        Date startDate = calStart.getTime();
        calStart.add(Calendar.MONTH, 1);
        calStart.add(Calendar.DAY_OF_MONTH, -1);
        calStart.add(Calendar.SECOND,1);

        ArrayList monthEvents = activity.loadEvents(startDate, calStart.getTime(), "SETB");

        String exportFile = "";
        String monthTitle = "";

        try {
            DateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            monthFormat.setTimeZone(General.timeZone);
            monthTitle = monthFormat.format(startDate);
        }
        catch(Exception pe) {
            // Do nothing
        }

        for(int i=0; i < monthEvents.size();i++) {
            CalendarEvent currentEvent = (CalendarEvent)monthEvents.get(i);

            String entryName = currentEvent.getTitle();
            String eventDate = currentEvent.getKey().trim();

            // Same year completion and trimming as in shareEvents, so four-character keys get the
            // displayed year.
            if (eventDate.length() == 4)
                eventDate = activity.calendarFragment.displayYear + eventDate;

            if (eventDate.length() > 8)
                eventDate = eventDate.substring(0,8).trim();

            SimpleDateFormat shortDate = new SimpleDateFormat("yyyyMMdd", Locale.US);
            shortDate.setTimeZone(General.timeZone);

            try {
                Date eventDay = shortDate.parse(eventDate);
                DateFormat dayFormat = new SimpleDateFormat("dd EEEE", Locale.getDefault());
                dayFormat.setTimeZone(General.timeZone);
                eventDate = dayFormat.format(eventDay);
            }
            catch(Exception pe) {
                // Do nothing
            }

            // The first entry has no leading blank lines; later entries are separated by one.
            if (exportFile.length() == 0)
                exportFile = String.format("%s\n%s", eventDate, entryName);
            else
                exportFile += String.format("\n\n%s\n%s", eventDate, entryName);
        }

        String shareText = monthTitle + "\n\n" + exportFile;

        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);

        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, General.appName);

        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);

        activity.startActivity(Intent.createChooser(sendIntent,
                activity.getResources().getText(R.string.share)));
    }

    /**
     * Shows the displayed month's events, limited by the shareFilter type letters, in
     * monthRecycler. It uses the same 1st 00:00:00 to last-day 00:00:01 span as shareMonth. The
     * new adapter replaces activity.eventAdapter, including one left by the search screen.
     */
    static void loadMonthList(CalendarActivity activity, String shareFilter) {

        // collect events for the chosen month

        Calendar calStart = Calendar.getInstance(General.timeZone);
        calStart.set(activity.calendarFragment.displayYear, activity.calendarFragment.displayMonth-1, 1, 0, 0, 0);

        Date startDate = calStart.getTime();
        calStart.add(Calendar.MONTH, 1);
        calStart.add(Calendar.DAY_OF_MONTH, -1);
        calStart.add(Calendar.SECOND,1);

        ArrayList months = activity.loadEvents(startDate,calStart.getTime(),shareFilter);

        // Mode 0 on the select listener and the "dd E" date format mark this as the month list;
        // the search screen uses mode 1.
        activity.eventAdapter = new EventAdapter(activity, months, true, "dd E", new ItemSelectListener(activity, 0));
        // The literal 1 is LinearLayoutManager.VERTICAL, not reversed.
        activity.monthRecycler.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        activity.monthRecycler.setAdapter(activity.eventAdapter);

        // Swipe handling is bound to this adapter and the exact list shown, so removals act on the
        // rows on screen.
        activity.listController.attachTo(activity.monthRecycler, activity.eventAdapter, months);

        activity.monthRecycler.invalidate();
    }

    /**
     * Builds the search screen in the shared popup only when it is not already showing. The year
     * slider, the query and the three type toggles narrow one preloaded list. Each listener
     * receives the other controls so it can call filterEvents again with the same argument order.
     */
    static void showSearchDialog(CalendarActivity activity) {
        if (!activity.popupDialog.isShowing()) {

            activity.drawer.close();

            activity.popupDialog.setContentView(R.layout.dialog_search);
            // The layout also holds the home screen's time-zone search, which has no use here.
            activity.popupDialog.findViewById(R.id.svTimezone).setVisibility(View.GONE);
            activity.popupDialog.findViewById(R.id.btnCancel).setVisibility(View.GONE);

            final SearchView searchView = activity.popupDialog.findViewById(R.id.searchView);
            final RecyclerView result = activity.popupDialog.findViewById(R.id.results);
            Button button = activity.popupDialog.findViewById(R.id.btnClose);
            ToggleImageButton tib1 = activity.popupDialog.findViewById(R.id.btnFilterSE);
            ToggleImageButton tib2 = activity.popupDialog.findViewById(R.id.btnFilterT);
            ToggleImageButton tib3 = activity.popupDialog.findViewById(R.id.btnFilterB);

            final SimpleRangeView simpleRangeView = activity.popupDialog.findViewById(R.id.simpleRangeView);

            // For each toggle the checked drawable uses the enabled tint and the unchecked one the
            // disabled tint. tib1 uses the edit icon, tib2 the check icon and tib3 the bookmark
            // icon.
            Drawable edit = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.ic_edit));
            DrawableCompat.setTint(edit, activity.getResources().getColor(R.color.image_view_enabled_tintColor));

            Drawable editOn = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.ic_edit));
            DrawableCompat.setTint(editOn, activity.getResources().getColor(R.color.image_view_disabled_tintColor));

            tib1.setCheckedDrawable(edit);
            tib1.setUncheckedDrawable(editOn);

            Drawable check = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.ic_check));
            DrawableCompat.setTint(check, activity.getResources().getColor(R.color.image_view_enabled_tintColor));

            Drawable checkOn = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.ic_check));
            DrawableCompat.setTint(checkOn, activity.getResources().getColor(R.color.image_view_disabled_tintColor));

            tib2.setCheckedDrawable(check);
            tib2.setUncheckedDrawable(checkOn);

            Drawable bookmark = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.ic_bookmark));
            DrawableCompat.setTint(bookmark, activity.getResources().getColor(R.color.image_view_enabled_tintColor));

            Drawable bookmarkOn = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.ic_bookmark));
            DrawableCompat.setTint(bookmarkOn, activity.getResources().getColor(R.color.image_view_disabled_tintColor));

            tib3.setCheckedDrawable(bookmark);
            tib3.setUncheckedDrawable(bookmarkOn);

            // All toggles start checked, so the first filter pass allows every type.
            tib1.setChecked(true);
            tib2.setChecked(true);
            tib3.setChecked(true);

            tib1.invalidate();
            tib2.invalidate();
            tib3.invalidate();

            // The slider indexes years from a base three years before the displayed year. With
            // displayed year Y, the base is Y-3 and the selection 3..4 covers Y..Y+1.
            simpleRangeView.setCount(7);
            simpleRangeView.setStart(3);
            simpleRangeView.setEnd(4);

            final int displayYear = activity.calendarFragment.displayYear -3;

            // The loaded span is wider than the slider's default selection. With displayed year Y
            // it runs from January 1 of Y-3 at 00:00:00 to December 31 of Y+4 at 23:59:59.
            final int endYear = simpleRangeView.getCount() + displayYear;

            Calendar calRange = Calendar.getInstance(General.timeZone);

            calRange.set(displayYear, 0, 1, 0,0, 0);

            final Date minDate = calRange.getTime();

            calRange.set(endYear, 11, 31, 23,59, 59);
            final Date   maxDate = calRange.getTime();

            // The label formatter adds the same base year, so the labels show years rather than
            // slot indexes.
            simpleRangeView.setOnRangeLabelsListener(new OffsetIntFormatter(activity, displayYear));
            simpleRangeView.setOnChangeRangeListener(new RangeChangeListener(activity, displayYear, searchView, tib2, tib1, tib3, result));

            /*
             *  Load the whole year range once, then filter it by the selected years, types and text.
             */
            activity.allEvents = activity.loadEvents(minDate, maxDate, "SETB");

            // allEvents holds every type across the whole span. filteredEvents is the subset
            // shown, narrowed by the slider's years, the query and the toggles. The
            // toggles are passed in the order tib2, tib1, tib3, and the listeners below must feed
            // filterEvents in the same way.
            activity.filteredEvents = filterEvents(activity.allEvents, simpleRangeView.getStart() + displayYear, simpleRangeView.getEnd() + displayYear,
                    searchView.getQuery().toString(),
                        tib2.isChecked(),
                        tib1.isChecked(),
                        tib3.isChecked());

            // Mode 1 on the select listener marks rows picked from search, as opposed to the month
            // list.
            activity.eventAdapter = new EventAdapter(activity, activity.filteredEvents, true, new ItemSelectListener(activity, 1));

            result.setLayoutManager(new LinearLayoutManager(activity, 1, false));
            result.setAdapter(activity.eventAdapter);

            // The swipe controller is rebound to filteredEvents. Each later filter pass creates a
            // new list, so the listeners are responsible for keeping this binding current.
            activity.listController.attachTo(result, activity.eventAdapter, activity.filteredEvents);

            result.invalidate();

            tib1.setOnCheckedChangeListener(
                    new FilterCheckListener(activity, displayYear,
                            simpleRangeView,
                            searchView, tib2, tib3, result)
            );

            tib2.setOnCheckedChangeListener(
                    new RangeFilterCheckListener(activity, displayYear, simpleRangeView,
                            searchView,
                            tib1,
                            tib3,
                            result)
            );

            tib3.setOnCheckedChangeListener(
                    new BirthdayFilterCheckListener(activity, displayYear, simpleRangeView,
                            searchView, tib2, tib1,
                            result)
            );

            searchView.setOnQueryTextListener(
                    new SearchQueryListener(activity, displayYear, simpleRangeView, tib2, tib1, tib3,
                            result)
            );

            // Closing the search screen runs RefreshOnDismissListener, replacing any dismiss
            // listener left by the add form.
            activity.popupDialog.setOnDismissListener(
                    new RefreshOnDismissListener(activity)
            );

            button.setOnClickListener(
                    new DismissClickListener(activity)
            );

            activity.popupDialog.show();
        }
    }

    ArrayList allEvents;
    ArrayList filteredEvents;

    /**
     * Created in onCreate and rebound to whichever list is shown by loadMonthList or
     * showSearchDialog.
     */
    SwipeActionCallback listController;

    /**
     * updateButtons does nothing until all four of these views are set.
     */
    TextView emptyText;
    ImageButton btnFirst;
    ImageButton btnShare;
    ImageButton btnExport;
}
