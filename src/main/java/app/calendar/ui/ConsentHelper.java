package app.calendar.ui;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import b6.e2_2;
import b6.l0_2;

import com.lanbenia.calendar.brasil.ui.General;
import com.lanbenia.calendar.brasil.ui.MainCategory;
import com.lanbenia.calendar.brasil.ui.R;

import h7.e_2;
import h7.f_2;
import h7.g_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static consent state shared by all activities. Most entry points swallow exceptions so a consent
 * failure does not stop the caller.
 */
public final class ConsentHelper {

    /**
     * Guards the one-time call in loadConsentForm across all activities for the life of the
     * process.
     */
    private static final AtomicBoolean consentRequested = new AtomicBoolean(false);

    /**
     * Set by initConsent or initConsentForActivity, and null until one of them succeeds.
     */
    private static e2_2 consentForm;

    /**
     * Does nothing when there is no network connection.
     */
    public static void requestConsent(Activity activity, int adViewId) {
        Log.d("requestConsentForm", "requestConsentError");
        if (General.isNetworkConnected(activity)) {
            loadConsentForm(activity, adViewId);
        }
    }

    private static void loadConsentForm(Activity activity, int adViewId) {
        try {
            // getAndSet lets only the first caller run this block, even when two threads race.
            // Later calls go straight to binding the ad view.
            if(!consentRequested.getAndSet(true)) {
                try {
                    EmptyCallback callback = new EmptyCallback();
                    com.google.android.gms.ads.internal.client.i0_2.d().i(activity, callback);
                } catch (Exception ignored) {
                }
            }
            // Runs on every call, including when the block above was skipped.
            AdHelper.bindAdView(activity, adViewId);
        } catch (Exception ignored) {
        }
    }

    public static void initConsent(MainCategory mainCategory) {

        try {
            consentForm = l0_2.a(mainCategory).b();
            // Below Lollipop the form object is created but not used further here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                consentForm.d();
                requestConsentInfo(mainCategory);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike initConsent, this refreshes the form only when the no-fill interval has passed. Below
     * Lollipop it binds the ad view directly.
     */
    public static void initConsentForActivity(final Activity activity) {

        try {
            consentForm = l0_2.a(activity).b();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (shouldRefreshNoFill(activity))
                    consentForm.d();
                requestConsentInfo(activity);
                // Returning here limits the fallback below to pre-Lollipop devices.
                return;
            }

            try {
                EmptyCallback callback = new EmptyCallback();
                com.google.android.gms.ads.internal.client.i0_2.d().i(activity, callback);
            } catch (Exception ignored) {}

            AdHelper.bindAdView(activity, R.id.ad_view);
        } catch (Exception ignored) {}
    }

    public static void onLoadAndShowError(Activity activity, int adViewId, g_2 error) {
        if (error != null) {
            Log.d("requestConsentForm", "loadAndShowError=" + error.a());
            Log.d("requestConsentForm", "loadAndShowError=" + error.b());
        }

        // consentForm must be set first. A null here throws, because this method catches nothing.
        if (consentForm.a())
            loadConsentForm(activity, adViewId);
    }

    /**
     * False when the form was never created or the call throws.
     */
    public static boolean isConsentObtained() {
        try {
            return (consentForm.b() == 3);
        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * True only when a stored date exists and at least the configured number of whole days
     * separate it from now. An empty or unparsable date gives false.
     */
    public static boolean shouldRefreshNoFill(Activity activity) {
        try {
            int interval = activity.getResources().getInteger(R.integer.show_consent_interval_days);

            String lastDateStr = General.prefs.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
            Date currentDate = new Date();
            SimpleDateFormat dt = new SimpleDateFormat("yyyyMMdd");
            dt.setTimeZone(General.timeZone);

            if (!lastDateStr.isEmpty()) {
                try {
                    Date lastDate = dt.parse(lastDateStr);
                    // abs makes a stored date in the future count the same as one in the past.
                    final long diff = Math.abs(currentDate.getTime() - lastDate.getTime());
                    // Integer division drops partial days: 36 hours gives 1, so with an interval
                    // of 2 this returns false.
                    return ((diff / (1000 * 60 * 60 * 24)) >= interval);
                } catch (ParseException ignored) {}
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void requestConsentInfo(Activity activity) {
        try {
            e_2 builder = new e_2();
            builder.b();

            f_2 params = builder.a();

            consentForm.c(activity, params, new ActivityContext(activity),
                    new ActivityContext(activity));

            if (consentForm.a()) {
                loadConsentForm(activity, R.id.ad_view);
            }

        } catch (Exception ignored) {}
    }
}
