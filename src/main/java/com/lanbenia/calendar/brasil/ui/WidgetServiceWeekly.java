package com.lanbenia.calendar.brasil.ui;

import android.content.Intent;
import android.widget.RemoteViewsService;

/** Hands the weekly widget's list its rows. */
public class WidgetServiceWeekly extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetListFactory(getApplicationContext(), intent);
    }
}
