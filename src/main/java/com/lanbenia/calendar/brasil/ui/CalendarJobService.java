package com.lanbenia.calendar.brasil.ui;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CalendarJobService extends JobService
{
    boolean stopped = false;
    boolean running = false;

    @Override
    public final boolean onStartJob(JobParameters scheduled)
    {
        // Returning true tells the scheduler the work goes on in the thread started below.
        running = true;

        new Thread(new JobFinishRunnable(this, scheduled)).start();

        return running;
    }

    @Override
    public final boolean onStopJob(JobParameters variable)
    {
        try
        {
            //Unregister the listener if one is set
            if (General.broadcastListener != null) unregisterReceiver(General.broadcastListener);
        }
        catch (Exception e)
        {
        }
        // Cleared even when unregisterReceiver threw, as it does for a receiver that is not
        // registered.
        General.receiverRegistered = false;
        stopped = true;

        //Ask for a reschedule while the job is still running
        return running;
    }
}
