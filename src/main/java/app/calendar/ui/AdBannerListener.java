package app.calendar.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.lanbenia.calendar.brasil.ui.General;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener for a banner built in code. The AdView joins the layout only after it loads.
 */
final class AdBannerListener extends AdListener
{
    final Activity activity;
    final RelativeLayout layout;
    final AdView adView;
    final Context context;

    AdBannerListener (Activity activity, RelativeLayout layout, AdView adView, Context context)
    {
        this.activity = activity;
        this.layout = layout;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public final void onAdClosed ()
    { }

    @Override
    public final void onAdFailedToLoad (LoadAdError error)
    {
        // Code 3 with a connected network passes false to the no-fill timestamp.
        if (error.getCode() == AdRequest.ERROR_CODE_NO_FILL)
            if (General.isNetworkConnected(this.activity))
                General.updateAdNoFillTimestamp(this.activity, false);

        // fall back to an AppBrain banner when the ad fails to load
        final AppBrainBanner banner = new AppBrainBanner(this.context, null);
        banner.setSizes(AppBrainBanner.BannerSize.STANDARD, AppBrainBanner.BannerSize.STANDARD);

        // On every failure code the AppBrain banner is added. The ad view has not been added to
        // the layout yet.
        this.layout.addView(banner);
        banner.setVisibility(View.VISIBLE);
        this.adView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdLoaded ()
    {
        General.updateAdNoFillTimestamp(this.activity, true);
        // The view is added on its first load and brought in front of the layout's other children.
        // A refreshed banner loads again while it is already in the layout.
        if (this.adView.getParent() == null)
            this.layout.addView(this.adView);
        this.adView.setVisibility(View.VISIBLE);
        this.adView.bringToFront();
    }

    @Override
    public final void onAdOpened ()
    { }

    @Override
    public final void onAdClicked ()
    { }
}
