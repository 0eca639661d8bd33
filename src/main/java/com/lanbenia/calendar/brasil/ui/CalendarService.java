package com.lanbenia.calendar.brasil.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by BroadcastListener after a boot, below Android O only (later versions do not let a
 * receiver start a service from the background): like CalendarJobService, it registers the time
 * receiver and sets the daily alarm. It stays started, so the receiver registered on it stays.
 */
public class CalendarService extends Service
{
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (General.appContext == null) General.appContext = getApplicationContext();
        General.loadDefaultValues(this);
        General.registerTimeReceiver(this);
        General.scheduleDailyAlarm(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
