package app.util;

/**
 * Store fetched data to persistent prefs and reset the {@link TimestampedCache#pending} flag.
 */
final class CacheCallback implements ResultListener {
    final TimestampedCache owner;

    CacheCallback(TimestampedCache owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object result) {
        // Persists the result with a fresh timestamp and clears pending, which allows the next
        // fetch.
        TimestampedCache.storeValue(owner, result);
    }
}
