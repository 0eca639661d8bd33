/*
 * Receives the dismissal of a consent form and forwards the activity, the stored request code and
 * any form error to ConsentHelper.onLoadAndShowError.
 */
package app.calendar.ui;

import android.app.Activity;

public final class ActivityResultHandler implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
{
    public final Activity activity;
    public final int requestCode;

    public ActivityResultHandler(Activity activity, int requestCode)
    {
        this.activity    = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onConsentFormDismissed(com.google.android.ump.FormError formError)
    {
        ConsentHelper.onLoadAndShowError(activity, requestCode, formError);
    }
}
