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

            CalendarJobService.access$200(this.service);
            // The running flag becomes jobFinished's reschedule argument.
            this.service.jobFinished(this.parameters, this.service.running);
		}
	}
}
