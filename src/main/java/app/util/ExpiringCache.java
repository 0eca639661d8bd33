package app.util;

import android.os.SystemClock;

/**
 * Keeps the value of a {@link StoreSource} for at most maxAgeMillis; flush drops it.
 */
final class ExpiringCache implements CachedValue {
  private final long maxAgeMillis;
  private final StoreSource source;
  private Object value;
  private long storedAt;

  ExpiringCache(long maxAgeMillis, StoreSource source) {
    this.maxAgeMillis = maxAgeMillis;
    this.source = source;
  }

  @Override
  public final synchronized Object getValue() {
    long now = SystemClock.elapsedRealtime();
    if (value == null || now - storedAt >= maxAgeMillis) {
      value = source.getStoreSource();
      storedAt = now;
    }
    return value;
  }

  final synchronized void flush() {
    value = null;
  }
}
