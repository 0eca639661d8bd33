/*
 * Accepts the ad library's initialization result and does nothing with it.
 */
package app.calendar.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class EmptyCallback implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete(InitializationStatus status) { }
}
