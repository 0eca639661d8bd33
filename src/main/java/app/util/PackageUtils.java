/*
 * Queries the package manager for installed apps, the Play Store activity, install state and first
 * install times, passing unexpected failures to the optional errorCallback. Two results are
 * memoized: the Play Store lookup as a CachedStore in an AtomicReference together with its check
 * time, and the installed-package list for one minute under the class lock. Both ages are measured
 * with SystemClock.elapsedRealtime, so changes to the wall clock do not make an entry expire early
 * or late.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides access to information about installed packages.
 */
public final class PackageUtils {
    /**
     * Holds the latest CachedStore; each refresh publishes a new object with both fields already
     * set.
     */
    private static AtomicReference installerCache;

    private static List installedPackages;
    /**
     * Time in elapsedRealtime ms of the last successful load; a failed load leaves both fields
     * unchanged.
     */
    private static long installedAt;

    static {
        installerCache = new AtomicReference();
    }

    /**
     * Optional hook for failures other than NameNotFoundException; when null those failures are
     * only swallowed or printed.
     */
    public static ErrorCallback errorCallback;

    private PackageUtils() {
        // Private constructor to prevent instantiation.
    }

    /**
     * Returns the Play Store activity that handles market links, or null if no such activity is installed.
     *
     * @param maxAge maximum age of a cached value; 0 or negative means no caching.
     */
    public static String getPlayStorePackage(long maxAge) {
        CachedStore cs = (CachedStore) installerCache.get();
        // Reloads when nothing is cached, caching is off, or the entry is at least maxAge old:
        // checked at 10,000 ms with maxAge 5,000 and now 15,000 gives 10,000 <= 10,000, so it
        // reloads.
        if (cs == null || maxAge <= 0 || cs.checkedAt <= SystemClock.elapsedRealtime() - maxAge) {

            cs = new CachedStore();
            cs.checkedAt = SystemClock.elapsedRealtime();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.google.android.gm"));
            String className = null;
            Iterator it = AppContext.getAppContext().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
            while (it.hasNext()) {
                ResolveInfo resInfo = (ResolveInfo) it.next();
                String packageName = resInfo.activityInfo == null
                    ? null : resInfo.activityInfo.packageName;
                // Only an activity from the com.android.vending package counts; the first match
                // wins and its class name, not its package, is kept.
                if ("com.android.vending".equals(packageName)) {
                    className = resInfo.activityInfo.name;
                    break;
                }
            }
            // A null result is cached as well, so a missing store is not queried again until the
            // entry expires.
            cs.packageName = className;
            installerCache.set(cs);
        }
        return cs.packageName;
    }

    /**
     * Gets the list of installed packages on the device.
     * The list is cached for one minute.
     */
    public static List getInstalledPackages() {
        long now = SystemClock.elapsedRealtime();
        synchronized (PackageUtils.class) {
            // Reload when never loaded or older than 60,000 ms; now is read before taking the
            // lock, so a caller that waited compares against its own arrival time.
            if (installedPackages == null || installedAt < now - 60 * 1000L) {
                // The last packages list is null or more than one minute old.
                // Load the new list.
                try {
                    installedPackages = AppContext.getAppContext().getPackageManager()
                            .getInstalledPackages(0);
                    if (errorCallback != null && installedPackages != null) {
                        installedPackages.size();
                    }
                    // Set only after a successful call, so a failure is retried on the next call.
                    installedAt = now;
                } catch (Throwable t) {
                    t.printStackTrace();
                    if (errorCallback != null) {
                        errorCallback.onError(t);
                    }
                }
            }
        }
        // Returns the shared cached list itself, or an empty list while no load has succeeded.
        return installedPackages == null ? Collections.emptyList() : installedPackages;
    }

    /**
     * Checks if the specified package is installed on the device.
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContext.getAppContext().getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed.
        } catch (Throwable t) {
            if (errorCallback != null) {
                errorCallback.onError(t);
            }
        }
        // NameNotFoundException means not installed and is not reported; other failures go to
        // errorCallback and also yield false.
        return packageInfo != null;
    }

    public static PackageManager getPackageManager() {
        return AppContext.getAppContext().getPackageManager();
    }

    public static void launchPackage(String packageName) {
        Context ctx = AppContext.contextFor(null);

        Intent appIntent = null;
        try {
            appIntent = AppContext.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            // ignore any exception.
        }

        if (appIntent != null) {
            try {
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
                // context; a missing launch intent or a failed start leaves the call doing
                // nothing.
                appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(appIntent);
            } catch (Exception e) {
                // ignore any exception.
            }
        }
    }

    /**
     * Returns firstInstallTime in ms since the epoch, or null when the package is missing or the
     * lookup fails.
     */
    public static Long getFirstInstallTime(String packageName) {

        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContext.getAppContext().getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed.
        } catch (Throwable t) {
            if (errorCallback != null) {
                errorCallback.onError(t);
            }
        }

        if(packageInfo == null) {
            return null;
        }

        return packageInfo.firstInstallTime;
    }
}
