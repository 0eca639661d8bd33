package com.lanbenia.calendar.brasil.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Handles boot, time zone change and any other delivered action; each case starts an UpdateTask
 * with an empty filter.
 */
public class BroadcastListener extends BroadcastReceiver
{
    String action = "";

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A null action throws on compareTo and is swallowed by the catch below, like any other
        // failure.
        try
        {
            String emptyFilter = "";

            action = intent.getAction();

            // Keeps a context General already holds and falls back to this receiver's context, so
            // prefs are ready before edit() below.
            if (General.appContext == null) General.appContext = context;
            General.initPreferences(General.appContext);

                //Handle boot completed: reset the badge timestamp, run the update and start the service
                if (action.compareTo(Intent.ACTION_BOOT_COMPLETED) == 0)
                {
                    // Reset the badge update timestamp
                    SharedPreferences.Editor ed = General.prefs.edit();
                    // commit() writes synchronously, so the cleared timestamp is stored before the
                    // update task starts.
                    ed.putString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
                    ed.commit();
                    UpdateTask ut = new UpdateTask(this);
                    ut.execute(emptyFilter);

                    // From Android O a receiver in the background may not start a service, so the
                    // call is limited to older versions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                    {
                        context.startService(new Intent(context, CalendarService.class));
                    }
                }
                else // Handle timezone change: reset the badge timestamp and run the update
                    if (action.compareTo(Intent.ACTION_TIMEZONE_CHANGED) == 0)
                    {
                        // Reset the badge update timestamp
                        SharedPreferences.Editor ed = General.prefs.edit();
                        ed.putString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
                        ed.commit();
                        UpdateTask ut = new UpdateTask(this);
                        ut.execute(emptyFilter);
                    }
                    else //Any other action: run the update
                    {
                        UpdateTask ut = new UpdateTask(this);
                        ut.execute(emptyFilter);
                    }
        }
        catch (Exception e)
        {
            // Errors in the receiver are ignored
        }
    }
}
