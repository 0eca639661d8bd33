/*
 * Posted to the UI thread at the end of SaveEventsRunnable; it reaches the CalendarActivity
 * through the task's params.target and closes both its progress dialog and its popup dialog.
 */
package com.lanbenia.calendar.brasil.ui;

/** Dismisses the activity's dialogs on the UI thread. */
final class DismissDialogsRunnable implements Runnable {
    final SaveEventsRunnable task;

    @Override
    public final void run() {
        ((CalendarActivity) this.task.params.target).progressDialog.dismiss();
        ((CalendarActivity) this.task.params.target).popupDialog.dismiss();
    }

    DismissDialogsRunnable(SaveEventsRunnable saveEventsThread) {
        this.task = saveEventsThread;
    }
}
