/*
 * Static helpers for anchored adaptive banners from the Google Mobile Ads library, each sized to
 * the screen width in dp. computeAdHeight gives the pixel height to reserve for the banner.
 * loadBanner creates a banner in code and leaves placing it to AdBannerListener, which adds it to
 * the layout on load or shows an AppBrain banner on failure. bindAdView loads an ad into a view
 * already in the layout. Each catches and drops any exception.
 */
package app.calendar.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.lanbenia.calendar.brasil.ui.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdHelper
{
    /**
     * Width in dp is widthPixels / density, e.g. 1080 / 3 = 360. If the adaptive height is 90px at
     * density 3, that is 30dp, so 32dp (96px) is used and 101 is returned; 150px (50dp) gives 155.
     */
    public static int computeAdHeight (Activity activity)
    {
        // Stays 0 if any step throws.
        int adHeightPixels = 0;

        try
        {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;

            display = activity.getWindowManager().getDefaultDisplay();
            outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density2 = outMetrics.density;
            int adWidthDp = (int) (widthPixels / density2);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp);
            adHeightPixels = adSize.getHeightInPixels(activity);
            // Truncated to whole dp before the 32dp comparison.
            int i = (int) (adHeightPixels / density);

            // keep at least 32dp of space
            if (i <= 32)
                adHeightPixels = (int) (density * 32);

            // The 5 added here are pixels, not dp.
            adHeightPixels = adHeightPixels +5;
        }
        catch (Exception ex)
        { }

        return adHeightPixels;
    }

    public static void loadBanner (Activity activity, RelativeLayout layout)
    {
        try
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(R.string.ad_unit_id));
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / density)));
            adView.setDescendantFocusability(393216);
            adView.loadAd(adRequest);
            // The banner is not yet in any layout; AdBannerListener adds it when it loads and
            // falls back to an AppBrain banner when it fails.
            adView.setAdListener(new AdBannerListener(activity, layout, adView, activity));
        }
        catch (Exception ex)
        { }
    }

    public static void bindAdView (Activity activity, int resId)
    {
        try
        {
            AdView adView = (AdView) activity.findViewById(resId);
            // findViewById returns null when the current layout has no such id; nothing is loaded
            // then.
            if (adView != null)
            {
                adView.setDescendantFocusability(393216);

                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
                adView.setAdListener(new AdActivityListener(activity));
            }
        }
        catch (Exception ex)
        { }
    }
}
