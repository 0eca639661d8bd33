/*
 * Saves the theme settings screen: on a click it writes every color held by MainCategory into
 * shared preferences under keys prefixed with darkModePrefix, adds the grayed-past-date flag from
 * the check box, commits, and restarts the screen. The color fields are read as they stand at
 * click time, so whatever the picker flow has put there is what gets saved. The restart finishes
 * the activity and starts it again with its own intent, so the screen reloads showing the stored
 * values.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

final class SettingsSaveListener implements View.OnClickListener {
    final MainCategory category;
    final CheckBox checkBox;

    SettingsSaveListener(MainCategory mainCategory, CheckBox checkBox) {
        this.category = mainCategory;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // One editor collects all writes so they are stored together by the single commit at the
        // end.
        SharedPreferences.Editor edit = General.prefs.edit();
        // dowColors indexes 0 to 6 map to the key suffixes SUN to SAT, so it must hold at least
        // seven entries. The moon border key takes moonBorderColor. A different
        // darkModePrefix gives a separate set of keys.
        MainCategory category = this.category;
        // Each color is stored under its key with the darkModePrefix in front.
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_SUN", category.dowColors[0]);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_MON", category.dowColors[1]);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_TUE", category.dowColors[2]);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_WED", category.dowColors[3]);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_THU", category.dowColors[4]);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_FRI", category.dowColors[5]);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_SAT", category.dowColors[6]);
        // The day-of-week title row has its own text and back color, apart from the per-day cell
        // backgrounds above.
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR", category.dowTitleTextColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_DOW_TITLE_BACKCOLOR", category.dowTitleBackColor);
        // Cell backgrounds for days outside the shown month, for past dates and for today each get
        // their own key.
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR", category.otherMonthBackColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR", category.pastDateBackColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_CELL_TODAY_BACKCOLOR", category.todayBackColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MOON_PHASE_FILLCOLOR", category.moonFillColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MOON_PHASE_BORDERCOLOR", category.moonBorderColor);
        // MAIN_PAGE keys belong to the main page and CALENDAR keys to the calendar page; the two
        // pages keep separate status bar and line colors, for example statusBarColor here against
        // calStatusBarColor below.
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR", category.statusBarColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_BACKCOLOR", category.mainBackgroundColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR", category.headerTextColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR", category.contentTextColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_LINECOLOR", category.mainLineColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_STATUSBAR_BACKCOLOR", category.calStatusBarColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR", category.monthYearBackColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR", category.monthYearTextColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_TODAY_TEXTCOLOR", category.todayTextColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_LINECOLOR", category.calLineColor);
        // Each of these fields maps to exactly one key, mixing main page button backgrounds with
        // the calendar's icon text colors.
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR", category.calButtonColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR", category.menuButtonColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR", category.searchIconColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR", category.shareIconColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR", category.drawerIconColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR", category.addEventButtonColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR", category.filterButtonColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR", category.settingButtonColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR", category.themeButtonColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR", category.shareButtonColor);
        edit.putString(category.darkModePrefix + "SETTINGS_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR", category.rateButtonColor);
        // Unlike the colors, this flag key has no darkModePrefix, so one value serves both key
        // sets.
        edit.putBoolean("SETTINGS_GRAYED_PAST_DATE", this.checkBox.isChecked());
        // commit writes synchronously before the restart below, so the recreated screen reads the
        // saved values rather than depending on an asynchronous apply finishing first.
        edit.commit();
        // finish followed by startActivity with getIntent relaunches the screen with the same
        // intent and extras it was opened with.
        this.category.finish();
        this.category.startActivity(this.category.getIntent());
    }
}
