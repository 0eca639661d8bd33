/*
 * Keeps a user-agent string in the SDK prefs under one key, with a one-day maximum age before
 * refresh.
 */
package app.util;

import android.content.SharedPreferences;

/**
 * User agent cache.
 */
public abstract class CachedUserAgent extends TimestampedCache {
    private final String prefKey;
    private final String userAgent;

    public CachedUserAgent(String ua) {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; the timestamp key becomes
        // cached_user_agent_timestamp.
        super("cached_user_agent", 24 * 60 * 60 * 1000L);
        userAgent = ua;
        prefKey = "cached_user_agent";
    }

    @Override
    protected final Object readValue(PersistentPrefs prefs) {
        // The string given to the constructor is returned while nothing is stored yet.
        return prefs.getString(prefKey, userAgent);
    }

    @Override
    protected final void writeValue(SharedPreferences.Editor edit, Object value) {
        ((PrefsEditor) edit).putString(prefKey, (String) value);
    }
}
