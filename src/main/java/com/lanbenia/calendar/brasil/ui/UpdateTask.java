package com.lanbenia.calendar.brasil.ui;

import android.os.AsyncTask;

/**
 * Run by BroadcastListener for each broadcast it receives: updates the badge and the daily
 * notification, sets the daily alarm again after a boot or a time, date or zone change, and
 * refreshes the widgets. The result is empty on success, otherwise the exception message.
 */
final class UpdateTask extends AsyncTask<String, Void, String> {
    // The action as received: the listener's field may change before the task runs.
    final String action;

    UpdateTask(BroadcastListener broadcastListener) {
        this.action = broadcastListener.action;
    }

    @Override // android.os.AsyncTask
    protected final String doInBackground(String[] params) {
        try {
            // The process may have been started for this broadcast alone: the event table, the
            // filter keys and the time zone are loaded first.
            General.loadDefaultValues(General.appContext);
            General.updateBadgeNotification(General.appContext);
            // The alarm's own broadcast does not set it again: its trigger is today at the set
            // time, which has just passed, so it would fire at once.
            if (!"ACTION_ALARM_DAILY".equals(this.action)) {
                General.scheduleDailyAlarm(General.appContext);
            }
            General.refreshWidgets(General.appContext);
            return "";
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
    }
}
