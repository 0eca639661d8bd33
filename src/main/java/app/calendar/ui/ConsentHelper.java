/*
 * Drives the User Messaging Platform consent flow and, once ads may be requested, starts Mobile
 * Ads and binds an ad view through AdHelper. initConsent or initConsentForActivity must run first,
 * since they store the ConsentInformation that requestConsentInfo, onLoadAndShowError and
 * isConsentObtained read. requestConsentInfo asks for a consent update and, when ads are allowed,
 * calls loadConsentForm, which initializes Mobile Ads at most once through consentRequested and
 * then binds the view. Most methods catch and discard exceptions, so failures there are silent.
 */
package app.calendar.ui;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.lanbenia.calendar.brasil.ui.General;
import com.lanbenia.calendar.brasil.ui.MainCategory;
import com.lanbenia.calendar.brasil.ui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentHelper {

    /**
     * Set by the first loadConsentForm call so its MobileAds.initialize runs once per process;
     * later calls still bind the ad view.
     */
    private static final AtomicBoolean consentRequested = new AtomicBoolean(false);

    /**
     * Null until initConsent or initConsentForActivity assigns it.
     */
    private static ConsentInformation consentInformation;

    public static void requestConsent(Activity activity, int adViewId) {
        Log.d("requestConsentForm", "requestConsentError");
        if (General.isNetworkConnected(activity)) {
            loadConsentForm(activity, adViewId);
        }
    }

    private static void loadConsentForm(Activity activity, int adViewId) {
        try {
            if(!consentRequested.getAndSet(true)) {
                try {
                    EmptyCallback callback = new EmptyCallback();
                    MobileAds.initialize(activity, callback);
                } catch (Exception ignored) {
                }
            }
            AdHelper.bindAdView(activity, adViewId);
        } catch (Exception ignored) {
        }
    }

    public static void initConsent(MainCategory mainCategory) {

        try {
            consentInformation = UserMessagingPlatform.getConsentInformation(mainCategory);
            // Below Lollipop this only stores consentInformation. On newer versions the reset
            // clears stored consent, so every call asks again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                consentInformation.reset();
                requestConsentInfo(mainCategory);
            }
        } catch (Exception ignored) {
        }
    }

    public static void initConsentForActivity(final Activity activity) {

        try {
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Stored consent is cleared only when shouldRefreshNoFill says the interval has
                // passed; older versions skip consent and start ads directly.
                if (shouldRefreshNoFill(activity))
                    consentInformation.reset();
                requestConsentInfo(activity);
                return;
            }

            try {
                EmptyCallback callback = new EmptyCallback();
                MobileAds.initialize(activity, callback);
            } catch (Exception ignored) {}

            AdHelper.bindAdView(activity, R.id.ad_view);
        } catch (Exception ignored) {}
    }

    public static void onLoadAndShowError(Activity activity, int adViewId, FormError error) {
        if (error != null) {
            Log.d("requestConsentForm", "loadAndShowError=" + error.getErrorCode());
            Log.d("requestConsentForm", "loadAndShowError=" + error.getMessage());
        }

        // consentInformation must be set first. A null here throws, because this method catches
        // nothing.
        if (consentInformation.canRequestAds())
            loadConsentForm(activity, adViewId);
    }

    public static boolean isConsentObtained() {
        try {
            // Any failure, including consentInformation still being null, gives false.
            return (consentInformation.getConsentStatus() == 3);
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean shouldRefreshNoFill(Activity activity) {
        try {
            // True only when a stored yyyyMMdd date exists and at least show_consent_interval_days
            // whole days lie between it and now; a missing, empty or unparsable date, or any other
            // error, gives false.
            int interval = activity.getResources().getInteger(R.integer.show_consent_interval_days);

            String lastDateStr = General.prefs.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
            Date currentDate = new Date();
            SimpleDateFormat dt = new SimpleDateFormat("yyyyMMdd");
            dt.setTimeZone(General.timeZone);

            if (!lastDateStr.isEmpty()) {
                try {
                    Date lastDate = dt.parse(lastDateStr);
                    final long diff = Math.abs(currentDate.getTime() - lastDate.getTime());
                    // Integer division drops part days: a 71-hour gap counts as 2 days and 72
                    // hours as 3, so with an interval of 3 only the second returns true. Math.abs
                    // lets a future stored date count too.
                    return ((diff / (1000 * 60 * 60 * 24)) >= interval);
                } catch (ParseException ignored) {}
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void requestConsentInfo(Activity activity) {
        try {
            ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
            builder.setTagForUnderAgeOfConsent(false);

            ConsentRequestParameters params = builder.build();

            // A new ActivityContext fills each of the two listener slots of the update request.
            consentInformation.requestConsentInfoUpdate(activity, params, new ActivityContext(activity),
                    new ActivityContext(activity));

            // This runs right after the request is issued, so it uses the status
            // consentInformation holds at that moment.
            if (consentInformation.canRequestAds()) {
                loadConsentForm(activity, R.id.ad_view);
            }

        } catch (Exception ignored) {}
    }
}
