package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Log;

/**
 * Provides Android capability access, with different implementations for different API levels.
 */
@TargetApi(10)
public class PlatformCompat {
    /**
     * Declared as LegacyPlatformCompat; every variant chosen below is assigned here.
     */
    private static LegacyPlatformCompat impl;

    public PlatformCompat() {
        new AtomicInteger(1);
    }

    public static synchronized PlatformCompat getInstance() {
        if (impl == null) {
            int sdkLevel = Build.VERSION.SDK_INT;
            // Picks the newest variant the running SDK supports: P, then O, then KITKAT_WATCH (API
            // 20), else legacy. The choice is made once per process.
            impl = sdkLevel >= Build.VERSION_CODES.P ? new AsyncHandlerFactory()
              : sdkLevel >= Build.VERSION_CODES.O ? new ChannelNotifier()
              : sdkLevel >= Build.VERSION_CODES.KITKAT_WATCH ? new ScreenInfo()
              : new LegacyPlatformCompat();
        }
        return impl;
    }

    public int getSdkLevel() {
        // throw null raises NullPointerException, so every method written this way must be
        // overridden by the variant in use.
        throw null;
    }

    /**
     * Creates a notification from the given data.
     *
     * @param context   the ApplicationContext
     * @param channelId ID of the notification channel to show the notification on.
     * @param title     Title of the notification.
     * @param intent    the intent to fire when the user touches the notification.
     */
    public Notification buildNotification(Context context, String channelId, String title, PendingIntent intent) {
        throw null;
    }

    /**
     * Creates a new notification builder.
     */
    public Notification.Builder newNotificationBuilder(Context context) {
        return new Notification.Builder(context);
    }

    /**
     * Creates the notification channel. Does nothing by default.
     */
    public void createNotificationChannel(Context context, String channelName, String channelDescription) {
    }

    public void disableHardwareLayer(View webView) {
        throw null;
    }

    /**
     * Hides the system ui for the specified activity.
     */
    public void hideSystemUi(Activity activity) {
        throw null;
    }

    /**
     * Enables caching in the WebView.
     */
    public void enableWebViewCache(WebView w) {
        throw null;
    }

    /**
     * Returns the rotation of the display.
     */
    public int getDisplayRotation() {
        throw null;
    }

    /**
     * Returns the screen size.
     */
    public Point getDisplaySize(Context context) {
        throw null;
    }

    /**
     * Returns the flags associated with the current screen state: 2 when the screen is on,
     * 1 when it is off and 0 if it can't be determined.
     */
    public int getScreenFlags(Context context) {
        try {
            PowerManager powerManager =
                    (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Any failure, including a missing PowerManager, yields 0 below.
            boolean on = powerManager.isScreenOn();
            return on ? 2 : 1;
        } catch (Throwable e) {
            Log.warn("Problem getting screenflags from pm", e);
        }
        return 0;
    }

    /**
     * Creates a new Handler for the given looper.
     */
    public Handler createHandler(Looper looper) {
        throw null;
    }

    /**
     * Clears the WebView cache.
     */
    public void clearWebViewCache(WebView webView) {
        throw null;
    }

    /**
     * Returns whether the app is currently used in an Instant App.
     */
    public final boolean isInstantApp(Context context) {
        // Cached in a static field, so the first context decides the answer for the whole process.
        // A race can run the check twice, giving the same result both times.
        if (instantAppsCache == null) {
            // Not cached yet, run the check and cache the value.
            instantAppsCache = checkInstantApp(context);
        }
        return instantAppsCache;
    }

    private static volatile Boolean instantAppsCache;

    protected boolean checkInstantApp(Context context) {
        try {
            // Only the presence of this class matters. loadClass does not initialize it.
            context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the default WebView user agent if it can be read.
     * Returns the http agent system property otherwise.
     */
    public String getUserAgent(Context context) {
        // Creates a WebSettings instance through its hidden constructor to read
        // the user agent without creating a web view.
        try {
            // Any failure, including a missing constructor, falls through to the http.agent
            // property.
            Constructor<WebSettings> ctor = WebSettings.class.getDeclaredConstructor(
                    new Class[]{Context.class, WebView.class});
            ctor.setAccessible(true);
            try {
                return ctor.newInstance(new Object[]{context, null}).getUserAgentString();
            } finally {
                // Restores accessibility even when construction throws.
                ctor.setAccessible(false);
            }
        } catch (Throwable t) {
            // Fall back to the system http agent.
        }
        // May be null if the property is unset.
        return System.getProperty("http.agent");
    }
}
