/*
 * Runnable that calls TimestampedCache.checkAndFetch for its owner; refresh() hands it to
 * PrefsManager.runAfterInit.
 */
package app.util;

/**
 * Fetches data for a {@link TimestampedCache}.
 */
final class CacheLoadTask implements Runnable {
    final TimestampedCache owner;

    CacheLoadTask(TimestampedCache owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TimestampedCache.checkAndFetch(owner);
    }
}
