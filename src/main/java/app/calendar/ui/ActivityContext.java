/*
 * Receives the result of a consent-information update from the Google User Messaging Platform. On
 * success it asks the platform to load and show the consent form if one is required, passing the
 * activity and the ad view id to an ActivityResultHandler. On failure it only logs the error
 * message.
 */
package app.calendar.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.lanbenia.calendar.brasil.ui.R;

/**
 * Pairs an activity with the id of its ad view, which is always R.id.ad_view.
 */
public final class ActivityContext implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener
{
    public final Activity activity;
    public final int containerId;

    public ActivityContext(Activity activity)
    {
        this.activity = activity;
        this.containerId = R.id.ad_view;
    }

    @Override
    public final void onConsentInfoUpdateSuccess()
    {
        // The ad view id is passed as the handler's requestCode and reaches ConsentHelper when the
        // form is dismissed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ActivityResultHandler(activity, containerId));
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError)
    {
        // No retry and no form here; the failure is only logged at debug level.
        Log.d("requestConsentForm", "requestConsentError=" + formError.getMessage());
    }
}
