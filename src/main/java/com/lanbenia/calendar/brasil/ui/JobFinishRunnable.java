package com.lanbenia.calendar.brasil.ui;

import android.app.job.JobParameters;

final class JobFinishRunnable implements Runnable {
	final CalendarJobService service;
	final JobParameters parameters;

	JobFinishRunnable(CalendarJobService service, JobParameters parameters) {
		this.service = service;
		this.parameters = parameters;
	}

	@Override
	public final void run() {
		// Once the service is stopped nothing runs and jobFinished is not called.
		if (!this.service.stopped) {
			// The alarm's time is set in General.timeZone and the last step reads the event table:
			// both are loaded here, as the process may have been started for this job alone.
			General.loadDefaultValues(this.service);
			// Each step is caught on its own so that one failure does not skip the other.
			try {
				General.registerTimeReceiver(this.service);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				General.scheduleDailyAlarm(this.service);
			} catch (Exception e) {
				e.printStackTrace();
			}

            this.service.updateBadge();
            // The running flag becomes jobFinished's reschedule argument.
            this.service.jobFinished(this.parameters, this.service.running);
		}
	}
}
