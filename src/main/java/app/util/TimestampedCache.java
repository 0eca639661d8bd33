package app.util;

import android.content.SharedPreferences;

/**
 * Cache of a key-value pair. Additional timestamps are used to evict the value after a certain lifetime.
 * <p>
 * Caches the value in memory, so multiple subsequent reads are free-er.
 */
public abstract class TimestampedCache implements CachedValue {
    /**
     * Pref key "<name>_timestamp", holding the wall-clock ms of the last store.
     */
    private final String timestampKey;
    private final long maxAgeMillis;

    /**
     * Whether we have already loaded the value from preferences.
     */
    private boolean loaded;

    /**
     * Whether there's a pending fetch for this value.
     */
    private boolean pending;

    /**
     * Only meaningful once loaded is true. It may still be null.
     */
    private Object value;

    /**
     * Returns the cached value, loading it from the preferences on first access. This method never
     * fetches and may return null if there's nothing in the cache.
     */
    @Override
    public final synchronized Object getValue() {
        if (!loaded) {
            loaded = true;
            value = readValue(PrefsManager.getInstance().getSdkPrefs());
        }
        return value;
    }

    /**
     * Creates a {@link TimestampedCache} that caches values.
     *
     * @param name name of the value, used to derive preference keys
     * @param maxAgeMillis how long a value may be cached in milliseconds
     */
    public TimestampedCache(String name, long maxAgeMillis) {
        this.timestampKey = name.concat("_timestamp");
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Reads the stored value from a {@link PersistentPrefs}. This is invoked synchronized.
     */
    protected abstract Object readValue(PersistentPrefs prefs);

    /**
     * Writes the stored value to an {@link android.content.SharedPreferences.Editor}. This is invoked synchronized.
     */
    protected abstract void writeValue(SharedPreferences.Editor editor, Object value);

    /**
     * Fetches a new value for the cache. This is invoked synchronized.
     * The given {@link ResultListener} is to be invoked with the result, which is then stored
     * through {@link #writeValue(android.content.SharedPreferences.Editor, Object)}.
     */
    protected abstract void fetchValue(ResultListener callback);

    /**
     * Checks in the background whether the value is missing or older than the max age, and fetches
     * a new value if so.
     */
    public final void refresh() {
        PrefsManager.getInstance().runAfterInit(new CacheLoadTask(this));
    }

    /**
     * Fetch the value from persistent prefs if necessary and trigger a data fetch if necessary.
     */
    static void checkAndFetch(TimestampedCache cache) {
        synchronized (cache) {
            if (!cache.loaded) {
                cache.loaded = true;
                cache.value = cache.readValue(PrefsManager.getInstance().getSdkPrefs());
            }

            // While a fetch is in flight, refreshes don't start another one. Only storeValue
            // clears pending.
            if (!cache.pending) {
                long timestampMillis = PrefsManager.getInstance().getSdkPrefs().getLong(cache.timestampKey, 0);
                long currentTime = System.currentTimeMillis();

                // A missing timestamp reads as 0 and counts as stale. A timestamp in the future,
                // after the clock moved back, is also stale. Example: with maxAge 86,400,000, the
                // value is stale when timestamp < now - 86,400,000.
                if (timestampMillis > currentTime || timestampMillis < currentTime - cache.maxAgeMillis) {
                    // Value is missing or value is too old. Fetch new data.
                    cache.pending = true;
                    // The callback may arrive on another thread. storeValue locks the same cache
                    // object.
                    cache.fetchValue(new CacheCallback(cache));
                }
            }
        }
    }

    static void storeValue(TimestampedCache cache, Object value) {
        synchronized (cache) {
            PersistentPrefs prefs = PrefsManager.getInstance().getSdkPrefs();
            PrefsEditor editor = new PrefsEditor(prefs);

            // The in-memory value is updated together with the prefs, so getValue sees it right
            // away.
            cache.value = value;
            cache.writeValue(editor, value);
            // The timestamp records the store time, not the time the fetch started.
            editor.putLong(cache.timestampKey, System.currentTimeMillis());

            PrefsManager.applyEdit(editor);
            // A null result is stored as well and counts as fresh until maxAge passes.
            cache.pending = false;
        }
    }
}
