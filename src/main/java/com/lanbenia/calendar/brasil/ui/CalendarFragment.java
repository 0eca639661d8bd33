package com.lanbenia.calendar.brasil.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.calendar.ui.CalendarDates;
import app.calendar.ui.FragmentTabAdapter;
import app.calendar.ui.GridFragment;
import app.calendar.ui.LoopingPagerAdapter;
import app.calendar.ui.SectionHeaderAdapter;
import calendarview.CalendarViewListener;
import hirondelle.date4j.DateTime;

/**
 * The month calendar of the calendar screen: a title bar (search, month title, share, today), the
 * three type boxes shown while the settings drawer is open, the weekday header and an endless pager
 * of month grids (four GridFragment pages in a ring, kept by CalendarPageListener). What the user
 * does goes to the CalendarViewListener given to setScreen.
 * Arguments: "month" (1..12), "year", "sixWeeksInCalendar", "startDayOfWeek" (1 = Sunday).
 */
public class CalendarFragment extends Fragment implements AdapterView.OnItemClickListener {
    /** The month shown, 1..12, and its year. */
    int displayMonth;
    int displayYear;
    int startDayOfWeek = Calendar.SUNDAY;
    boolean sixWeeksInCalendar = true;
    int cellHeight;

    CalendarViewListener dateListener;
    /** Lets the month title open the month picker. */
    boolean callbackEnabled = true;
    private boolean settingsShown;
    CompoundButton firstOption;
    CompoundButton secondOption;
    CompoundButton thirdOption;

    /** The days of the shown grid. */
    final ArrayList dayList = new ArrayList();
    DateTime today;
    TextView todayLabel;
    boolean allowDisabledDates;
    DateTime minDate;
    DateTime maxDate;
    ArrayList disabledDates;

    private TextView monthTitle;
    private View optionsPanel;
    private ViewPager pager;
    private CalendarPageListener pageListener;
    private final ArrayList pages = new ArrayList();

    public void setScreen(CalendarViewListener screen) {
        dateListener = screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance(General.timeZone);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        displayMonth = args.getInt("month", now.get(Calendar.MONTH) + 1);
        displayYear = args.getInt("year", now.get(Calendar.YEAR));
        startDayOfWeek = args.getInt("startDayOfWeek", startDayOfWeek);
        sixWeeksInCalendar = args.getBoolean("sixWeeksInCalendar", sixWeeksInCalendar);
        today = CalendarDates.fromDate(new Date());

        View view = inflater.inflate(R.layout.calendar_view, container, false);
        view.findViewById(R.id.calendar_title_bar).setBackgroundColor(General.parseColorString(General.monthYearTitleColor));
        monthTitle = view.findViewById(R.id.calendar_month_title);
        monthTitle.setTextColor(General.parseColorString(General.monthYearTitleTextColor));
        monthTitle.setOnClickListener(new PanelClickListener(this));
        TextView search = view.findViewById(R.id.calendar_search);
        search.setTextColor(General.parseColorString(General.searchButtonTextColor));
        search.setOnClickListener(new SearchClickListener(this));
        TextView share = view.findViewById(R.id.calendar_share);
        share.setTextColor(General.parseColorString(General.shareButtonTextColor));
        share.setOnClickListener(new ModeClickListener(0, this));
        todayLabel = view.findViewById(R.id.calendar_today);
        todayLabel.setTextColor(General.parseColorString(General.todayTextColor));
        todayLabel.setBackgroundColor(General.parseColorString(General.todayCellColor));
        todayLabel.setOnClickListener(new TimeZoneClickListener(this));

        optionsPanel = view.findViewById(R.id.calendar_options);
        optionsPanel.setVisibility(settingsShown ? View.VISIBLE : View.GONE);
        firstOption = view.findViewById(R.id.calendar_option_se);
        secondOption = view.findViewById(R.id.calendar_option_t);
        thirdOption = view.findViewById(R.id.calendar_option_b);
        firstOption.setOnCheckedChangeListener(new FirstOptionCheckListener(this));
        secondOption.setOnCheckedChangeListener(new SecondOptionCheckListener(this));
        thirdOption.setOnCheckedChangeListener(new ThirdOptionCheckListener(this));

        // Weekday names from the first day of the week on.
        ArrayList labels = General.getWeekdayLabels();
        ArrayList weekdays = new ArrayList();
        for (int i = 0; i < 7; i++) {
            weekdays.add(labels.get((startDayOfWeek - 1 + i) % 7));
        }
        GridView header = view.findViewById(R.id.calendar_weekdays);
        header.setBackgroundColor(General.parseColorString(General.dowTitleColor));
        header.setAdapter(new SectionHeaderAdapter(requireActivity(), weekdays));

        // Six rows of cells of the height MainCategory measured for this screen, with a line below each.
        cellHeight = General.calendarCellHeight > 0 ? General.calendarCellHeight
                : getResources().getDimensionPixelSize(R.dimen.calendar_cell_height);
        pager = view.findViewById(R.id.calendar_pager);
        pager.getLayoutParams().height = 6 * (cellHeight + getResources().getDimensionPixelSize(R.dimen.calendar_line_width));

        FragmentTabAdapter tabs = new FragmentTabAdapter(getChildFragmentManager());
        EventLongClickListener longClickListener = new EventLongClickListener(this);
        pages.clear();
        for (int i = 0; i < tabs.getCount(); i++) {
            CalendarGridAdapter page = new CalendarGridAdapter(this);
            pages.add(page);
            GridFragment grid = (GridFragment) tabs.getFragments().get(i);
            grid.setAdapter(page);
            grid.setOnItemClickListener(this);
            grid.setOnItemLongClickListener(longClickListener);
        }
        pageListener = new CalendarPageListener(this);
        pageListener.setPages(pages);
        pageListener.setCurrentDate(new DateTime(displayYear, displayMonth, 1, 0, 0, 0, 0));
        pager.setAdapter(new LoopingPagerAdapter(tabs));
        pager.addOnPageChangeListener(pageListener);
        // The listener's first selection, at 1000, fills the shown month and both neighbours.
        pager.setCurrentItem(1000, false);
        return view;
    }

    /**
     * Shows the title of the month that starts on that day. When the month changes, an open
     * settings drawer closes rather than keep listing the month it was opened on.
     */
    final void showMonth(DateTime month) {
        boolean changed = month.getMonth() != displayMonth || month.getYear() != displayYear;
        displayMonth = month.getMonth();
        displayYear = month.getYear();
        if (changed && dateListener != null) {
            dateListener.hideEventPanel();
        }
        DateFormat format = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        format.setTimeZone(General.timeZone);
        monthTitle.setText(General.formatDate(CalendarDates.toDate(month), format).toUpperCase());
    }

    /** A tap on a day opens its dialog. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DateTime day = (DateTime) dayList.get(position);
        if (dateListener == null) {
            return;
        }
        dateListener.showDateDialog(CalendarDates.toDate(day));
    }

    /**
     * Reads the month pages' events from the preferences again and redraws them, whatever
     * reloadEvents says: every caller expects the entries as stored now, and nothing gives the flag
     * a role. While the settings drawer is open its month list is rebuilt too.
     */
    public void refreshCalendar(boolean reloadEvents) {
        for (Object page : pages) {
            ((CalendarGridAdapter) page).load();
            ((CalendarGridAdapter) page).notifyDataSetChanged();
        }
        if (settingsShown && dateListener != null) {
            dateListener.applyFilter(firstOption.isChecked(), secondOption.isChecked(), thirdOption.isChecked());
        }
    }

    /** Shows the month of that date. */
    public void moveToDate(Date date) {
        DateTime day = CalendarDates.fromDate(date);
        pageListener.setCurrentDate(new DateTime(day.getYear(), day.getMonth(), 1, 0, 0, 0, 0));
        // Selecting the current position again refreshes it and both neighbours for the new month.
        pageListener.onPageSelected(pager.getCurrentItem());
    }

    /** Shows the month of that day (the today button). */
    public void selectDate(DateTime day) {
        moveToDate(CalendarDates.toDate(day));
    }

    /** The settings drawer opened or closed: the type boxes show only while it is open. */
    public void setSettingsShown(boolean shown) {
        settingsShown = shown;
        if (optionsPanel != null) {
            optionsPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Keeps the fragment's arguments, with the month shown, under "CAL_SAVED_STATE". */
    public void saveState(Bundle outState) {
        Bundle state = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        state.putInt("month", displayMonth);
        state.putInt("year", displayYear);
        state.putInt("startDayOfWeek", startDayOfWeek);
        state.putBoolean("sixWeeksInCalendar", sixWeeksInCalendar);
        outState.putBundle("CAL_SAVED_STATE", state);
    }
}
