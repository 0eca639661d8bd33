package app.calendar.ui;

import android.app.Activity;

import com.lanbenia.calendar.brasil.ui.General;

/**
 * Listener for an AdView taken from the layout. It only records the load outcome.
 */
final class AdActivityListener extends p4.b_2
{
    final Activity activity;

    AdActivityListener (Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void d ()
    { }

    @Override
    public final void e (p4.l_2 error)
    {
        // Code 3 with a connected network passes false to the no-fill timestamp. Other failures
        // change nothing.
        if (error.a() == 3)
            if (General.isNetworkConnected(this.activity))
                General.updateAdNoFillTimestamp(this.activity, false);
    }

    @Override
    public final void h ()
    {
        // A successful load passes true to the same timestamp update.
        General.updateAdNoFillTimestamp(this.activity, true);
    }

    @Override
    public final void i ()
    { }

    @Override
    public final void r ()
    { }
}
