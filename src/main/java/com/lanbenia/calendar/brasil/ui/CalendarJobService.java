package com.lanbenia.calendar.brasil.ui;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CalendarJobService extends JobService
{
    boolean stopped = false;
    boolean running = false;

    @Override
    public final boolean onStartJob(JobParameters params)
    {
        // Returning true tells the scheduler the work goes on in the thread started below.
        running = true;

        new Thread(new JobFinishRunnable(this, params)).start();

        return running;
    }

    @Override
    public final boolean onStopJob(JobParameters params)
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

    static final int JOB_ID = 1;

    /**
     * Hands the job to the JobScheduler, to run as soon as it can; the app's start calls it. A
     * job already pending under JOB_ID is replaced.
     */
    static void schedule(Context context)
    {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, CalendarJobService.class))
                .setOverrideDeadline(0)
                .build());
    }

    /**
     * The job's last step, after the receiver and the alarm: brings badge and notification up to
     * date.
     */
    void updateBadge()
    {
        General.updateBadgeNotification(this);
    }
}
