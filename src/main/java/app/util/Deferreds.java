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
    // If http.agent is unset, string concatenation gives "null (deferred init)".
    String fallbackUserAgent = (System.getProperty("http.agent")) + " (deferred init)";
    DeferredInit temp = new DeferredInit(fallbackUserAgent);
    deferredInstance = temp;
    StreamUtil staticInstance = new StreamUtil();
    // The default cache is built with a four-hour span.
    ExpiringCache temp2 = new ExpiringCache(FOUR_HOURS, staticInstance);
    defaultCache = (CachedValue)temp2;
  }
}
