/*
 * Ad listener for an ad view declared in a layout; it reports load results to
 * General.updateAdNoFillTimestamp and ignores the other callbacks.
 */
package app.calendar.ui;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.lanbenia.calendar.brasil.ui.General;

final class AdActivityListener extends AdListener
{
    final Activity activity;

    AdActivityListener (Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed ()
    { }

    @Override
    public final void onAdFailedToLoad (LoadAdError error)
    {
        // Only a no-fill error while the network is connected is reported, with false; other
        // errors and offline no-fills are ignored.
        if (error.getCode() == AdRequest.ERROR_CODE_NO_FILL)
            if (General.isNetworkConnected(this.activity))
                General.updateAdNoFillTimestamp(this.activity, false);
    }

    @Override
    public final void onAdLoaded ()
    {
        // Every successful load is reported, with true.
        General.updateAdNoFillTimestamp(this.activity, true);
    }

    @Override
    public final void onAdOpened ()
    { }

    @Override
    public final void onAdClicked ()
    { }
}
