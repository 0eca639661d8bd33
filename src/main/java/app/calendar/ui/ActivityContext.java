package app.calendar.ui;

import android.app.Activity;

import com.lanbenia.calendar.brasil.ui.R;

/**
 * Pairs an activity with the pager's container id, which is always R.id.pager.
 */
public final class ActivityContext
{
    public final Activity activity;
    public final int containerId;

    public ActivityContext(Activity activity)
    {
        this.activity = activity;
        this.containerId = R.id.pager;
    }
}
