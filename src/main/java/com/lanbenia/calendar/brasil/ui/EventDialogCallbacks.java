/*
 * Handles callbacks from the calendar view for a CalendarActivity. The three flags of applyFilter
 * become a filter code that reloads the month list. loadMonthEvents opens a month/year picker at
 * the first day of the requested month, and showCopyPasteMenu opens a popup whose items are
 * enabled by the events stored for one date. showDateDialog rebuilds the activity's popup dialog
 * for one day: it fills the event list, sets up spinners, date picker and moon view, and wires
 * listeners. Every method reaches the activity through one field, and the listeners built here get
 * this object so they can reach the same activity and its stored views and dates.
 */
package com.lanbenia.calendar.brasil.ui;

import android.annotation.TargetApi;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import app.calendar.ui.AssetImageAdapter;

import datepicker.DayViewAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Forwards calendar view events to the activity given at construction. It keeps no state of its
 * own beyond that reference; all shared data, such as the filter, dates, dialog and adapters,
 * lives on the activity.
 */
final class EventDialogCallbacks extends calendarview.CalendarViewListener {
    /**
     * Set once in the constructor and never reassigned. Each method reads and writes the
     * activity's fields through it, and the listeners created below receive this callback object
     * rather than the activity directly.
     */
    final CalendarActivity activity;

    EventDialogCallbacks(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public final void applyFilter(boolean se, boolean t, boolean b) {
        // Builds the filter code from the three flags in the fixed order SE, T, B, the same order
        // as the "SETB" code used below. For example, se and b true with t false gives "SEB", and
        // all three false gives "".
        String stringBuilder = new StringBuilder(se ? "SE" : "")
                .append(t ? "T" : "")
                .append(b ? "B" : "")
                .toString();
        // The static loader on the activity receives the code as built, so an empty code is passed
        // through as "" rather than replaced by a default.
        CalendarActivity.loadMonthList(this.activity, stringBuilder);
    }

    @Override
    public final void hideEventPanel() {
        CalendarActivity calendarActivity = this.activity;
        if (calendarActivity.drawer.isOpened()) {
            calendarActivity.drawer.close();
        }
    }

    @Override
    public final void loadMonthEvents(int month, int year) {
        // Calendar months are zero-based, so the 1-based month is set as month - 1 (month = 3
        // becomes field value 2). The day is fixed at 1; set(y, m, d) leaves the
        // time-of-day fields at their current values.
        Calendar instance = Calendar.getInstance(General.timeZone);
        instance.set(year, month - 1, 1);
        // The picker gets the activity, an ObjectHolder wrapping this callback object, and the
        // calendar already moved to day 1 of the requested month in General.timeZone.
        new MonthYearPickerDialog(this.activity, new ObjectHolder(this), instance).show();
    }

    @Override
    public final void showCopyPasteMenu(Date date, View view) {
        CalendarActivity calendarActivity = this.activity;
        PopupMenu popupMenu = new PopupMenu(calendarActivity, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_copy_paste, popupMenu.getMenu());
        // Paste is enabled only when the activity's clipboard text is non-empty, whatever the
        // events on the date are.
        popupMenu.getMenu().findItem(R.id.menu_paste).setEnabled(!calendarActivity.getClipboardText().isEmpty());
        // The date becomes an eight-digit key: four-digit year, two-digit month, two-digit day,
        // zero-padded, in Locale.US so the digits stay ASCII, and in General.timeZone so the key
        // names the same day the calendar shows.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        simpleDateFormat.setTimeZone(General.timeZone);
        String format = simpleDateFormat.format(date);
        // Two lookups with the full "SETB" code: the first also applies the activity's current
        // event filter, the second goes to the stored entries by date key alone.
        ArrayList eventsForDate = General.getEventsForDate(calendarActivity, format, calendarActivity.eventFilter, "SETB");
        ArrayList loadEntries = General.loadEntries(format, "SETB");
        // With no events at all, copy, share and copy-paste-all are all disabled. With events but
        // no stored entries, only copy and share are disabled and copy-paste-all stays on. When
        // both lists have items, every item except paste keeps its default state.
        if (eventsForDate.isEmpty()) {
            popupMenu.getMenu().findItem(R.id.menu_copy).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.menu_share).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.menu_copy_paste_all).setEnabled(false);
        } else if (loadEntries.isEmpty()) {
            popupMenu.getMenu().findItem(R.id.menu_copy).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.menu_share).setEnabled(false);
        }
        // The listener gets the stored entries, the original Date and its key, so a later copy or
        // share works on this same list without looking it up again.
        popupMenu.setOnMenuItemClickListener(new EventMenuClickListener(this, loadEntries, date, format));
        popupMenu.show();
    }

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onSearchClicked() {
        CalendarActivity.showSearchDialog(this.activity);
    }

    @Override
    public final void onShareClicked() {
        CalendarActivity.shareMonth(this.activity);
    }

    @Override
    @TargetApi(11)
    public final void showDateDialog(Date date) {
        CalendarActivity calendarActivity = this.activity;
        // While the dialog is already showing the call does nothing, so a second request cannot
        // rebuild the content under an open dialog.
        if (!calendarActivity.popupDialog.isShowing()) {
            // Start, minimum and maximum dates all begin as the selected date; the date picker and
            // the end-date label below read them from the activity.
            calendarActivity.startDate = date;
            Calendar instance = Calendar.getInstance(General.timeZone);
            instance.setTime(date);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so
            // i2 gets +1 to be 1-based; for a date in March, i2 = 3. i, i2 and i3 keep their
            // values after the set calls that follow and feed the moon phase lookup.
            int i = instance.get(1);
            int i2 = instance.get(2) + 1;
            int i3 = instance.get(5);
            instance.set(1, i);
            instance.set(2, 11);
            instance.set(5, 31);
            calendarActivity.minDate = date;
            calendarActivity.maxDate = date;
            // Style 2 is DateFormat.MEDIUM in the device locale, and the time zone is set so the
            // formatted day matches General.timeZone.
            DateFormat dateInstance = DateFormat.getDateInstance(2, Locale.getDefault());
            dateInstance.setTimeZone(General.timeZone);
            dateInstance.format(date);
            calendarActivity.getResources().getDisplayMetrics();
            // Replaces the whole dialog content, so every view below is looked up again from the
            // new layout and the activity's stored view fields point at the current content.
            calendarActivity.popupDialog.setContentView(R.layout.dialog_events);
            TextView textView = (TextView) calendarActivity.popupDialog.findViewById(R.id.eventdlg_weekday);
            RelativeLayout relativeLayout = (RelativeLayout) calendarActivity.popupDialog.findViewById(R.id.eventPanel);
            calendarActivity.eventRecycler = (RecyclerView) calendarActivity.popupDialog.findViewById(R.id.eventRecyclerView);
            Button button = (Button) calendarActivity.popupDialog.findViewById(R.id.btnAbout);
            calendarActivity.btnFirst = (ImageButton) calendarActivity.popupDialog.findViewById(R.id.btnFirst);
            calendarActivity.btnShare = (ImageButton) calendarActivity.popupDialog.findViewById(R.id.btnShare);
            calendarActivity.btnExport = (ImageButton) calendarActivity.popupDialog.findViewById(R.id.btnExport);
            Button button2 = (Button) calendarActivity.popupDialog.findViewById(R.id.btnCancel);
            calendarActivity.emptyText = (TextView) calendarActivity.popupDialog.findViewById(R.id.emptyText);
            RelativeLayout relativeLayout2 = (RelativeLayout) calendarActivity.popupDialog.findViewById(R.id.eventNew);
            ImageView imageView = (ImageView) calendarActivity.popupDialog.findViewById(R.id.ivIconResetBtn);
            ImageView imageView2 = (ImageView) calendarActivity.popupDialog.findViewById(R.id.ivIconReset);
            calendarActivity.ivPreview = (ImageView) calendarActivity.popupDialog.findViewById(R.id.ivIconPreview);
            calendarActivity.ivColorClear = (ImageView) calendarActivity.popupDialog.findViewById(R.id.ivColorBtn);
            RelativeLayout relativeLayout3 = (RelativeLayout) calendarActivity.popupDialog.findViewById(R.id.eventPanelRepeat);
            LinearLayout linearLayout = (LinearLayout) calendarActivity.popupDialog.findViewById(R.id.layEntryType);
            LinearLayout linearLayout2 = (LinearLayout) calendarActivity.popupDialog.findViewById(R.id.layEntryStatus);
            RelativeLayout relativeLayout4 = (RelativeLayout) calendarActivity.popupDialog.findViewById(R.id.layValue);
            EditText editText = (EditText) calendarActivity.popupDialog.findViewById(R.id.txtMaximum);
            MaterialSpinner materialSpinner = (MaterialSpinner) calendarActivity.popupDialog.findViewById(R.id.evdlg_repeat_spinner);
            EditText editText2 = (EditText) calendarActivity.popupDialog.findViewById(R.id.txtTitle);
            TextView textView2 = (TextView) calendarActivity.popupDialog.findViewById(R.id.selectInterval);
            MaterialSpinner materialSpinner2 = (MaterialSpinner) calendarActivity.popupDialog.findViewById(R.id.exitStateSpinner);
            TextView textView3 = (TextView) calendarActivity.popupDialog.findViewById(R.id.txtStartDate);
            TextView textView4 = (TextView) calendarActivity.popupDialog.findViewById(R.id.txtEndDate);
            TextView textView5 = (TextView) calendarActivity.popupDialog.findViewById(R.id.repeatDatePrefix);
            TextView textView6 = (TextView) calendarActivity.popupDialog.findViewById(R.id.labelValue);
            EditText editText3 = (EditText) calendarActivity.popupDialog.findViewById(R.id.txtValue1);
            CheckBox checkBox = (CheckBox) calendarActivity.popupDialog.findViewById(R.id.chkAll);
            Button button3 = (Button) calendarActivity.popupDialog.findViewById(R.id.btnSave);
            Button button4 = (Button) calendarActivity.popupDialog.findViewById(R.id.btnCancelRepeat);
            RelativeLayout relativeLayout5 = (RelativeLayout) calendarActivity.popupDialog.findViewById(R.id.eventPanelIcon);
            GridView gridView = (GridView) calendarActivity.popupDialog.findViewById(R.id.iconsGridView);
            Button button5 = (Button) calendarActivity.popupDialog.findViewById(R.id.btnIconSelection);
            SearchView searchView = (SearchView) calendarActivity.popupDialog.findViewById(R.id.iconSearchView);
            RelativeLayout relativeLayout6 = (RelativeLayout) calendarActivity.popupDialog.findViewById(R.id.eventPanelMonth);
            DatePickerView datePickerView = (DatePickerView) calendarActivity.popupDialog.findViewById(R.id.spinnerDatePicker);
            Button button6 = (Button) calendarActivity.popupDialog.findViewById(R.id.btnMonthPrev);
            Button button7 = (Button) calendarActivity.popupDialog.findViewById(R.id.btnMonthSet);
            TextView textView7 = (TextView) calendarActivity.popupDialog.findViewById(R.id.txtMonth);
            TextView textView8 = (TextView) calendarActivity.popupDialog.findViewById(R.id.txtDay);
            TextView textView9 = (TextView) calendarActivity.popupDialog.findViewById(R.id.txtYear);
            TextView textView10 = (TextView) calendarActivity.popupDialog.findViewById(R.id.repeatDateMidfix);
            MaterialSpinner materialSpinner3 = (MaterialSpinner) calendarActivity.popupDialog.findViewById(R.id.layEntryTypeSpinner);
            MaterialSpinner materialSpinner4 = (MaterialSpinner) calendarActivity.popupDialog.findViewById(R.id.layEntryStatusSpinner);
            MoonDayView moonDayView = (MoonDayView) calendarActivity.popupDialog.findViewById(R.id.moonPhaseDay);
            // editText4 is another name for the title field from txtTitle; it is used from here
            // on.
            EditText editText4 = editText2;
            // Each of the four spinners gets its own adapter built from a string array resource.
            // The variable is reused, but each setAdapter call receives a separate adapter object.
            ArrayAdapter arrayAdapter = new ArrayAdapter(calendarActivity, android.R.layout.simple_spinner_item,
                    General.toArrayList(calendarActivity.getResources().getStringArray(R.array.event_interval)));
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            materialSpinner.setAdapter(arrayAdapter);
            arrayAdapter = new ArrayAdapter(calendarActivity, android.R.layout.simple_spinner_item,
                    General.toArrayList(calendarActivity.getResources().getStringArray(R.array.event_stop_condition)));
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            materialSpinner2.setAdapter(arrayAdapter);
            arrayAdapter = new ArrayAdapter(calendarActivity, android.R.layout.simple_spinner_item,
                    General.toArrayList(calendarActivity.getResources().getStringArray(R.array.Entry_Type_Display)));
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            materialSpinner3.setAdapter(arrayAdapter);
            arrayAdapter = new ArrayAdapter(calendarActivity, android.R.layout.simple_spinner_item,
                    General.toArrayList(calendarActivity.getResources().getStringArray(R.array.Entry_Status_Display)));
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            materialSpinner4.setAdapter(arrayAdapter);
            // setFilters replaces any filters the layout gave the maximum field with only the
            // activity's inputFilter.
            editText.setFilters(new InputFilter[]{calendarActivity.inputFilter});
            // A null transformation method shows the text as typed; the title and value fields
            // both start with "1".
            editText4.setTransformationMethod(null);
            editText4.setText("1");
            editText3.setTransformationMethod(null);
            editText3.setText("1");
            checkBox.setChecked(true);
            // The event list is loaded for the start date with the activity's current filter and
            // stored on the activity. The same list object goes to the adapter and to
            // listController, so changes made through the activity's list show in both.
            calendarActivity.events = General.getFilteredEvents(calendarActivity, calendarActivity.startDate, calendarActivity.eventFilter);
            // The detail callback gets the date and the form views and panels, the same set the
            // save and edit listeners below receive.
            EventAdapter eventAdapter = new EventAdapter(
                    calendarActivity,
                    calendarActivity.events,
                    false,
                    new EventDetailCallback(
                            this,
                            date,
                            editText,
                            materialSpinner,
                            materialSpinner2,
                            materialSpinner3,
                            materialSpinner4,
                            relativeLayout3,
                            linearLayout2,
                            linearLayout,
                            relativeLayout4,
                            checkBox,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5,
                            relativeLayout6,
                            textView10,
                            imageView,
                            imageView2
                    )
            );
            calendarActivity.eventAdapter = eventAdapter;
            // Orientation 1 is LinearLayoutManager.VERTICAL and false means items are not laid out
            // in reverse.
            calendarActivity.eventRecycler.setLayoutManager(new LinearLayoutManager(calendarActivity, 1, false));
            calendarActivity.eventRecycler.setAdapter(calendarActivity.eventAdapter);
            calendarActivity.listController.attachTo(
                    calendarActivity.eventRecycler,
                    calendarActivity.eventAdapter,
                    calendarActivity.events
            );
            calendarActivity.eventRecycler.invalidate();
            // Visibility values are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. The repeat
            // panel and status row start visible, while the type row, value row and "all" checkbox
            // start removed from the layout.
            relativeLayout3.setVisibility(0);
            linearLayout2.setVisibility(0);
            linearLayout.setVisibility(8);
            relativeLayout4.setVisibility(8);
            checkBox.setVisibility(8);
            // Pattern "E" gives the short weekday name in the default locale, so the label reads
            // as that name, a comma and space, then the medium-style date. The same text goes to
            // the dialog header and to the start-date field.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("E", Locale.getDefault());
            simpleDateFormat2.setTimeZone(General.timeZone);
            String format = new StringBuilder(simpleDateFormat2.format(date))
                    .append(", ")
                    .append(General.formatDate(date, dateInstance))
                    .toString();
            textView.setText(format);
            textView3.setText(format);
            textView5.setText(R.string.on_date);
            textView2.setText(R.string.days);
            textView6.setVisibility(8);
            editText3.setVisibility(8);
            textView10.setVisibility(8);
            materialSpinner4.setVisibility(8);
            // compute gets the year and the 1-based month; angles and phases are indexed by day
            // minus one, so day 15 reads index 14. Any exception, from the lookup or from parsing
            // the two color strings, is printed and the dialog is still built and shown.
            try {
                calendarActivity.moonPhaseCalculator.compute(i, i2);
                double angle = calendarActivity.moonPhaseCalculator.angles[i3 - 1];
                int phase = calendarActivity.moonPhaseCalculator.phases[i3 - 1];
                int fillColor = General.parseColorString(General.moonFillColor);
                moonDayView.setFillColor(fillColor);
                moonDayView.setBorderColor(
                        General.parseColorString(General.moonBorderColor));
                moonDayView.setPhase(
                        angle,
                        phase,
                        General.prefs.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere)
                );
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Visibility comes from the moon phase preference, with General.defaultShowMoonPhase
            // when it is unset; the phase is set above either way.
            if (General.prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.defaultShowMoonPhase)) {
                moonDayView.setVisibility(0);
            } else {
                moonDayView.setVisibility(8);
            }
            // The end date is shown underlined through an HTML u tag. Because maxDate was set to
            // the selected date, it first shows the same day as the start date.
            textView4.setText(Html.fromHtml(String.format("<u>%s</u>", new Object[] {
                    General.formatDate(calendarActivity.maxDate, dateInstance)
            })));
            // The picker range starts at minDate and ends ten years (field 1, YEAR) after the
            // start date, measured in General.timeZone.
            Calendar instance2 = Calendar.getInstance(General.timeZone);
            instance2.setTime(calendarActivity.startDate);
            instance2.add(1, 10);
            datePickerView.init(calendarActivity.minDate, instance2.getTime()).setType(1);
            datePickerView.setDateFilter(new DayViewAdapter());
            // Selections are cleared before minDate is selected and scrolled to, so only the
            // dialog's own day is marked.
            datePickerView.setSelectedDates(Collections.emptyList());
            datePickerView.selectDate(calendarActivity.minDate);
            datePickerView.scrollToDate(calendarActivity.minDate);
            // materialSpinner5 is another name for the entry type spinner; the listener and the
            // save and edit handlers below use it.
            MaterialSpinner materialSpinner5 = materialSpinner3;
            // Changing the repeat spinner gets the views it shows or hides; the stop-condition and
            // entry-type spinners below each get their own smaller set.
            materialSpinner.setOnItemSelectedListener(
                    new RepeatModeCallback(
                            textView5,
                            linearLayout2,
                            linearLayout,
                            relativeLayout4,
                            checkBox,
                            textView4,
                            textView6,
                            editText3,
                            textView2
                    )
            );
            materialSpinner2.setOnItemSelectedListener(
                    new ModeVisibilityCallback(
                            textView4,
                            textView6,
                            editText3
                    )
            );
            materialSpinner5.setOnItemSelectedListener(
                    new SpinnerVisibilityListener(
                            materialSpinner4,
                            textView10
                    )
            );
            // The event panel is visible and the new-event, icon and month panels are invisible.
            // INVISIBLE, unlike GONE, keeps their layout space. These same four panels go to
            // several listeners below that switch between them.
            relativeLayout.setVisibility(0);
            relativeLayout2.setVisibility(4);
            relativeLayout5.setVisibility(4);
            relativeLayout6.setVisibility(4);
            // The activity refreshes its buttons after btnFirst, btnShare and btnExport have been
            // replaced from the new layout.
            calendarActivity.updateButtons();
            imageView2.setVisibility(8);
            calendarActivity.ivColorClear.setVisibility(8);
            calendarActivity.colorNames = General.iconNames;
            gridView.setAdapter(
                    new AssetImageAdapter(calendarActivity, calendarActivity.iconList, "")
            );
            // gridView2 is the same grid; the search listener gets it so queries can change the
            // adapter of the grid the user sees.
            GridView gridView2 = gridView;
            gridView2.setOnItemClickListener(
                    new AssetImageItemClickListener(
                            this,
                            imageView,
                            imageView2,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5,
                            relativeLayout6
                    )
            );
            searchView.setOnQueryTextListener(new IconQueryListener(this, gridView2));
            imageView2.setOnClickListener(
                    new ClearIconClickListener(
                            this,
                            imageView,
                            imageView2,
                            1
                    )
            );
            // The clear-color and preview images are activity fields, so these listeners get only
            // this object and reach the views through the activity.
            calendarActivity.ivColorClear.setOnClickListener(new ResetIconClickListener(1, this));
            imageView.setOnClickListener(
                    new TabSwitchListener(
                            this,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5,
                            relativeLayout6
                    )
            );
            calendarActivity.ivPreview.setOnClickListener(new ColorPickerClickListener(this));
            // The start and end fields share one date picker, one set of month, day and year
            // header labels, and the four panels; each listener gets its own field to update.
            textView3.setOnClickListener(
                    new StartDateClickListener(
                            this,
                            datePickerView,
                            textView3,
                            textView7,
                            textView8,
                            textView9,
                            relativeLayout6,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5
                    )
            );
            textView4.setOnClickListener(
                    new EndDateClickListener(
                            this,
                            datePickerView,
                            textView4,
                            textView7,
                            textView8,
                            textView9,
                            relativeLayout6,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5
                    )
            );
            // The picker writes its current month, day and year into the three header labels given
            // here, the same ones passed to the date field listeners.
            datePickerView.setHeaderViews(new HeaderViews(textView7, textView8, textView9));
            // The set button gets both date fields and the picker, so it can write the chosen date
            // back while switching panels.
            button7.setOnClickListener(
                    new DateRangeListener(
                            this,
                            textView3,
                            datePickerView,
                            textView4,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5,
                            relativeLayout6
                    )
            );
            button6.setOnClickListener(
                    new TabSwitchClickListener(
                            this,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5,
                            relativeLayout6
                    )
            );

            // Save gets every spinner and text field, the checkbox, the dialog's date and all
            // panels, so it reads the whole form in one place.
            button3.setOnClickListener(new AddEventClickListener(
                    this,
                    materialSpinner,
                    materialSpinner2,
                    materialSpinner5,
                    materialSpinner4,
                    editText4,
                    editText,
                    editText3,
                    checkBox,
                    date,
                    relativeLayout3,
                    linearLayout2,
                    linearLayout,
                    relativeLayout4,
                    relativeLayout,
                    relativeLayout2,
                    relativeLayout5,
                    relativeLayout6,
                    textView10,
                    imageView,
                    imageView2
            ));
            // The btnAbout button gets the date, both date labels, the form fields and all panels,
            // which lets it put the form back into its starting state.
            button.setOnClickListener(new ResetFormClickListener(this, date, textView3, textView4, materialSpinner2, editText3, editText, imageView, imageView2, materialSpinner, checkBox, relativeLayout3, linearLayout2, linearLayout, relativeLayout4, relativeLayout, relativeLayout2, relativeLayout5, relativeLayout6));
            // Both activity buttons get only this object and the dialog's date.
            calendarActivity.btnExport.setOnClickListener(new SelectDateClickListener(this, date));
            calendarActivity.btnFirst.setOnClickListener(new CopyEventsClickListener(this, date));
            // btnShare gets the same form views as the event detail callback, plus the entry type
            // spinner.
            calendarActivity.btnShare.setOnClickListener(new EventFormClickListener(
                    this,
                    date,
                    editText,
                    materialSpinner,
                    materialSpinner2,
                    materialSpinner5,
                    materialSpinner4,
                    relativeLayout3,
                    linearLayout2,
                    linearLayout,
                    relativeLayout4,
                    checkBox,
                    relativeLayout,
                    relativeLayout2,
                    relativeLayout5,
                    relativeLayout6,
                    textView10,
                    imageView,
                    imageView2
            ));
            // The constant 0 chooses the behaviour of the shared listener class; the same class
            // with another constant can act differently elsewhere.
            button2.setOnClickListener(
                    new WeekdayFiveColorOrCloseListener(0, this)
            );
            button5.setOnClickListener(
                    new TabSwitchClickListener(
                            this,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5,
                            relativeLayout6
                    )
            );
            button4.setOnClickListener(
                    new ShowPanelListener(
                            this,
                            relativeLayout,
                            relativeLayout2,
                            relativeLayout5,
                            relativeLayout6
                    )
            );
            // The dismiss listener is set, then the dialog is shown last, after every view and
            // listener is in place.
            calendarActivity.popupDialog.setOnDismissListener(new DayDialogDismissListener(this));
            calendarActivity.popupDialog.show();
        }
    }

}
