/*
 * Saves the settings dialog into shared preferences and restarts the category screen. Spinner
 * indexes become stored values through General's value arrays, and check boxes become booleans.
 * The time zone is kept only when the lock box is checked. After committing, it reapplies the time
 * zone, badge, widgets and calendar type, and schedules the daily alarm when the zone changed. It
 * then recreates the activity and closes the dialog.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SaveSettingsClickListener implements View.OnClickListener {
    final MainCategory category;
    final MaterialSpinner weekStartSpinner;
    final MaterialSpinner moreSpinner;
    final MaterialSpinner hemisphereSpinner;
    final MaterialSpinner darkModeSpinner;
    final MaterialSpinner calendarTypeSpinner;
    final CheckBox lockTimeZoneBox;
    final CheckBox clearBadgeBox;
    final CheckBox notificationBox;
    final CheckBox moonPhaseBox;
    final CheckBox weekOfYearBox;
    final CheckBox zodiacBox;
    final Dialog dialog;

    SaveSettingsClickListener(MainCategory category, MaterialSpinner weekStartSpinner, MaterialSpinner moreSpinner, MaterialSpinner hemisphereSpinner, MaterialSpinner darkModeSpinner, MaterialSpinner calendarTypeSpinner, CheckBox lockTimeZoneBox, CheckBox clearBadgeBox, CheckBox notificationBox, CheckBox moonPhaseBox, CheckBox weekOfYearBox, CheckBox zodiacBox, Dialog dialog) {
        this.category = category;
        this.weekStartSpinner = weekStartSpinner;
        this.moreSpinner = moreSpinner;
        this.hemisphereSpinner = hemisphereSpinner;
        this.darkModeSpinner = darkModeSpinner;
        this.calendarTypeSpinner = calendarTypeSpinner;
        this.lockTimeZoneBox = lockTimeZoneBox;
        this.clearBadgeBox = clearBadgeBox;
        this.notificationBox = notificationBox;
        this.moonPhaseBox = moonPhaseBox;
        this.weekOfYearBox = weekOfYearBox;
        this.zodiacBox = zodiacBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int moreIndex;
        boolean changedTimeZone;
        boolean changedCal;
        // The spinner index is shifted up by one, so index 2 stores "3".
        int startDow = weekStartSpinner.getSelectedIndex() + 1;
        int moreIndex2 = moreSpinner.getSelectedIndex();
        int hemisphereIndex = hemisphereSpinner.getSelectedIndex();
        int darkModeIndex = darkModeSpinner.getSelectedIndex();
        MaterialSpinner calendarSpinner = calendarTypeSpinner;
        // A hidden calendar type spinner stores the first calendar type value instead of its
        // selection.
        if (calendarSpinner.getVisibility() == View.VISIBLE) {
            moreIndex = calendarSpinner.getSelectedIndex();
        } else {
            moreIndex = 0;
        }
        // Without the lock the time zone id is emptied, so an empty string is saved below.
        if (!lockTimeZoneBox.isChecked()) {
            category.timeZoneId = "";
        }
        // This is read before the editor writes, so it holds the previously saved zone for the
        // comparisons below.
        String oldTimeZone = General.prefs.getString("SETTINGS_TIME_ZONE", General.defaultTimeZone).trim();
        MainCategory category = this.category;
        category.timeZoneId = category.timeZoneId.trim();
        SharedPreferences.Editor editor = General.prefs.edit();
        editor.putString("SETTINGS_START_DOW", String.valueOf(startDow));
        // Each index must lie within its value array, or the lookup throws before anything is
        // committed.
        editor.putString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.showMoreValues[moreIndex2]);
        changedTimeZone = clearBadgeBox.isChecked();
        editor.putBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", changedTimeZone);
        changedTimeZone = notificationBox.isChecked();
        editor.putBoolean("SETTINGS_SHOW_NOTIFICATION", changedTimeZone);
        changedTimeZone = moonPhaseBox.isChecked();
        editor.putBoolean("SETTINGS_SHOW_MOON_PHASE", changedTimeZone);
        changedTimeZone = weekOfYearBox.isChecked();
        editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", changedTimeZone);
        changedTimeZone = zodiacBox.isChecked();
        editor.putBoolean("SETTINGS_SHOW_ZODIAC", changedTimeZone);
        changedTimeZone = lockTimeZoneBox.isChecked();
        editor.putBoolean("SETTINGS_LOCK_TIME_ZONE", changedTimeZone);
        editor.putString("SETTINGS_TIME_ZONE", category.timeZoneId);
        editor.putString("SETTINGS_HEMISPHERE", General.hemisphereValues[hemisphereIndex]);
        editor.putString("SETTINGS_DARK_MODE_STATE", General.themeValues[darkModeIndex]);
        editor.putString("SETTINGS_CALENDAR_TYPE", General.calendarTypeValues[moreIndex]);
        // Both sides are trimmed and compared ignoring case. A changed zone also clears the
        // last-open and badge update timestamps.
        changedTimeZone = oldTimeZone.equalsIgnoreCase(category.timeZoneId);
        if (!changedTimeZone) {
            editor.putString("SETTINGS_LAST_OPEN_TS", "");
            editor.putString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
        }
        // commit writes synchronously, so the new values are stored before the reapply calls that
        // follow.
        editor.commit();
        General.initTimeZone(category);
        General.refreshBadgeCount(category);
        General.refreshWidgets(category);
        // Refreshes the cached calendar type from the setting just saved.
        General.calendarType = General.getCalendarTypeSetting();
        // This repeats the earlier comparison, since timeZoneId has not changed since then. A new
        // zone reschedules the daily alarm.
        changedCal = oldTimeZone.equalsIgnoreCase(category.timeZoneId);
        if (!changedCal) {
            General.scheduleDailyAlarm(category);
        }
        // Calling finish and then startActivity with the same intent recreates the screen with the
        // new settings.
        category.finish();
        category.startActivity(category.getIntent());
        dialog.dismiss();
    }
}
