package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import logging.Log;

/**
 * Contains properties of the current app.
 */
public final class AppProperties {
    /**
     * volatile, so an instance set by init() on one thread is visible to get() on others.
     */
    private static volatile AppProperties instance;

    private volatile String packageName;
    private final String installer;
    private final int versionCode;
    private final String androidId;
    private final TelephonyInfo telephonyInfo;
    private final int memoryMb;
    private final int glVersion;
    private final String language;
    private final Bundle metaData;

    /**
     * Stays -1 when the ApplicationInfo lookup fails.
     */
    private int targetSdk = -1;

    /**
     * Its value is cast to Integer by getIntValue.
     */
    final LazyValue intValueCache;

    private AppProperties() {
        Context context = AppContext.getAppContext();

        packageName = context.getPackageName();

        // metaData stays null when the lookup fails. Every getter treats null as "no entry".
        Bundle tmpBundle = null;
        try {
            ApplicationInfo applicationInfo = PackageUtils.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            targetSdk = applicationInfo.targetSdkVersion;
            tmpBundle = applicationInfo.metaData;
        } catch (Exception e) {
            Log.warn("initManifestData", e);
        }
        metaData = tmpBundle;
        PlatformCompat.getInstance().isInstantApp(context);
        VersionUtils.stripPackagePrefix(packageName);

        // Two-letter language code of the current locale, e.g. "en".
        language = context.getResources().getConfiguration().locale.getLanguage();

        String tmpAndroidId = Settings.Secure
                .getString(AppContext.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may be null; "" replaces it, so getAndroidId never returns null.
        androidId = tmpAndroidId == null ? "" : tmpAndroidId;

        String tmpInstaller;
        try {
            tmpInstaller = PackageUtils.getPackageManager().getInstallerPackageName(packageName);
            // A missing installer and lookup errors both become "".
            if (tmpInstaller == null) {
                tmpInstaller = "";
            }
        } catch (Exception e) {
            tmpInstaller = "";
        }
        installer = tmpInstaller;
        getMetaData("flavor");

        // Each value defaults to "". If TelephonyManager is unavailable or throws, the values stay
        // empty, never null.
        String NW = "";
        String SIM = "";
        String SIMOP = "";
        try {
            TelephonyManager mgr = (TelephonyManager) AppContext.getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            NW = mgr.getNetworkCountryIso();
            if (NW == null) {
                NW = "";
            }
            // Nested try: a SIM failure keeps the network country already read.
            try {
                SIM = mgr.getSimCountryIso();
                if (SIM == null) {
                    SIM = "";
                }
                SIMOP = mgr.getSimOperator();
                if (SIMOP == null) {
                    SIMOP = "";
                }
            } catch (Exception e) {
                // Don't worry
            }
        } catch (Exception e) {
            // Don't worry
        }
        telephonyInfo = new TelephonyInfo(NW, SIM, SIMOP);

        // -1 when the package info can't be read.
        versionCode = VersionUtils.getVersionCode(packageName);

        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int tmpMemoryMb = 0;
        if (actManager != null) {
            try {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                actManager.getMemoryInfo(memoryInfo);
                // totalMem is in bytes; e.g. 4,294,967,296 / 1024 / 1024 = 4096 MB.
                tmpMemoryMb = (int) (memoryInfo.totalMem / 1024 / 1024);
            } catch (Throwable e) {
                // Memory stays unknown (0).
            }
        }
        memoryMb = tmpMemoryMb;
        // reqGlEsVersion packs the major version in the high 16 bits and the minor in the low 16;
        // 0x30000 is 3.0.
        glVersion = actManager != null ? actManager.getDeviceConfigurationInfo().reqGlEsVersion : 0;

        intValueCache = new LazyValue(new InstalledSinceProvider());

        // The install time is read and stored after prefs initialization, not in the constructor.
        PrefsManager.getInstance().runAfterInitUi(new AppPropertiesInitTask(this));
    }

    static int getInstalledSince() {
        PersistentPrefs prefs = PrefsManager.getInstance().getSdkPrefs();
        int installedSince = 0;
        try {
            // Any read failure leaves 0, so a new value is stored below.
            installedSince = (int) prefs.getLong("installed-since", 0L);
        } catch (Exception e) {
            // If we can't read the value, a new one is stored below.
        }
        // 0 means not stored yet. Example: 1,700,000,000,000 ms / 1000 = 1,700,000,000 seconds,
        // which fits in an int.
        if (installedSince == 0) {
            installedSince = (int) (System.currentTimeMillis() / 1000);
            prefs = PrefsManager.getInstance().getSdkPrefs();
            PrefsEditor editor = new PrefsEditor(prefs);
            editor.putInt("installed-since", installedSince);
            PrefsManager.applyEdit(editor);
        }
        return installedSince;
    }

    /**
     * Initializes the AppProperties instance by reading all properties.
     */
    static void init() {
        // Each call replaces the instance and re-reads every property.
        instance = new AppProperties();
    }

    public static AppProperties get() {
        if (instance == null) {
            throw new IllegalStateException("AppProperties.get() called before init()");
        }
        return instance;
    }

    /**
     * Returns the given manifest meta-data property. If it's not contained, null is returned.
     */
    public final String getMetaData(String key) {
        return metaData == null ? null : metaData.getString(key);
    }

    /**
     * Returns whether an "appbrain.child_directed" metatag is put into the AndroidManifest.xml file,
     * specifying that the content is child-directed.
     */
    public final boolean isChildDirected() {
        if (metaData == null) {
            return false;
        }
        // Accepts Boolean true, Integer 1, String "1", or any casing of "true".
        Object value = metaData.get("appbrain.child_directed");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Integer) {
            return ((Integer) value).intValue() == 1;
        }
        if (value instanceof String) {
            return "1".equals(value) || Boolean.parseBoolean((String) value);
        }
        return false;
    }

    /**
     * Returns a job id to use for scheduling, or null if no job is specified in meta data.
     */
    public final Integer getJobId() {
        if (metaData == null) {
            return null;
        }
        Object id = metaData.get("appbrain.job_id");
        if (id instanceof Integer) {
            return (Integer) id;
        }
        if (id instanceof String) {
            // A non-numeric string throws NumberFormatException to the caller.
            return Integer.parseInt((String) id);
        }
        return null;
    }

    /**
     * Returns the app's package name.
     */
    public final String getPackageName() {
        return packageName;
    }

    /**
     * Returns the stored install time in seconds.
     */
    public final int getIntValue() {
        // The first call runs the provider, which may write the pref.
        return ((Integer) intValueCache.getValue()).intValue();
    }

    /**
     * Retrieves the optional border color in which to frame an ad as a color int.
     * <p>
     * <p>If none has been provided, 0 is returned.
     */
    public final int getBorderColor() {
        if (metaData == null) {
            return 0;
        }
        Object color = metaData.get("appbrain.border_color");
        if (color instanceof Integer) {
            return (Integer) color;
        }
        if (color instanceof String) {
            // parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name. Anything else throws
            // IllegalArgumentException.
            return Color.parseColor((String) color);
        }
        return 0;
    }

    /**
     * Returns the application installer package.
     */
    public final String getInstallerPackage() {
        return installer;
    }

    /**
     * Returns the app's versionCode.
     */
    public final int getVersionCode() {
        return versionCode;
    }

    /**
     * Returns the app's targetSdk.
     */
    public final int getTargetSdk() {
        return targetSdk;
    }

    /**
     * Returns the device Android ID, or "" if not known.
     */
    public final String getAndroidId() {
        return androidId;
    }

    /**
     * Returns the device language in ISO 639-1. Never null.
     */
    public final String getLanguage() {
        return language;
    }

    /**
     * Returns the ISO3166 country code of the network operator, or "" if not
     * known.
     */
    public final String getNetworkCountry() {
        return telephonyInfo.networkCountry;
    }

    /**
     * Returns the ISO3166 country code of the SIM operator, or "" if not known.
     */
    public final String getSimCountry() {
        return telephonyInfo.simCountry;
    }

    /**
     * Returns the MCC-MNC of the SIM operator, or "" if not known.
     */
    public final String getSimOperator() {
        return telephonyInfo.simOperator;
    }

    public final int getMemoryMb() {
        return memoryMb;
    }

    public final int getGlVersion() {
        return glVersion;
    }

    public final boolean isPlayStoreInstalled() {
        // Checks which store installed this app, not whether the store exists on the device.
        return "com.android.vending".equals(installer);
    }
}
