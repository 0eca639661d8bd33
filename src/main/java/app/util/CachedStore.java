package app.util;

/**
 * Wrapper that holds the last platform-provided store with a timestamp of that check.
 */
final class CachedStore {
    /**
     * Null when no matching activity was found; that null is cached too.
     */
    String packageName;
    /**
     * Uses elapsedRealtime, so wall-clock changes don't affect expiry.
     */
    long checkedAt;
}
