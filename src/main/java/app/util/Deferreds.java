/*
 * Holds two process-wide instances created once in the static initializer: a user-agent lookup
 * that DeferredInit delays, and an ExpiringCache whose entries last four hours.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public final class Deferreds {
  private static final long FOUR_HOURS = TimeUnit.HOURS.toMillis(4);
  private static final CachedUserAgent deferredInstance;
  private static final CachedValue defaultCache;

  public static CachedValue getDeferredInstance(){
    return deferredInstance;
  }

  public static CachedValue getDefaultCache(){
    return defaultCache;
  }

  static {
    // If the http.agent property is unset, string concatenation yields the text null followed by
    // the suffix.
    String fallbackUserAgent = (System.getProperty("http.agent")) + " (deferred init)";
    deferredInstance = new DeferredInit(fallbackUserAgent);
    defaultCache = new ExpiringCache(FOUR_HOURS, new StreamUtil());
  }
}
