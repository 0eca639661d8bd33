/*
 * Builds the list of endpoint URLs from a comma-separated string that settings in the internal
 * prefs can replace. resolveUrls reads the prefs again on every getUrls or toString call. A value
 * stored under primaryKey wins outright and adds no suffix. Otherwise url, or the value stored
 * under overrideKey, is used, and each entry gets a suffix taken from defaultUrl or the
 * fallbackKey setting.
 */
package app.util;

import java.util.ArrayList;

public final class UrlConfig {
  private final String defaultUrl;
  private final int retryCount;
  private final boolean useCache;
  private final String overrideKey;
  private final String fallbackKey;
  private final String primaryKey;
  private final boolean httpsOnly;
  private final String url;

  private ArrayList parseUrls(String urlString, String testKey) {
    final String[] split = urlString.split(",");
    ArrayList result = new ArrayList(split.length);
    for (int i = 0; i < split.length; i++) {
      String item = split[i];
      if (httpsOnly && !item.startsWith("https")) {
        throw new IllegalStateException("TestableUrl does not use https: " + item);
      }
      if (testKey != null) {
        item += testKey;
      }
      result.add(item);
    }
    return result;
  }

  private ArrayList resolveUrls() {
    String primary = primaryKey;
    String cachedActiveUrl = (primary == null) ? null :
        PrefsManager.getInstance().getIntPrefs().getString(primary, null);
    String selectedUrl;
    String testKey = null;
    if (cachedActiveUrl == null) {
      var overrideKeyName = overrideKey;
      selectedUrl = url;
      if (overrideKeyName != null) {
        selectedUrl = PrefsManager.getInstance().getIntPrefs().getString(overrideKeyName, selectedUrl);
      }
      var fallbackKeyName = fallbackKey;
      var defaultVal = defaultUrl;
      // The suffix is null, and nothing is appended, when defaultUrl is null and no fallback key
      // holds a value.
      testKey = (fallbackKeyName == null) ? defaultVal :
          PrefsManager.getInstance().getIntPrefs().getString(fallbackKeyName, defaultVal);
    } else {
      selectedUrl = cachedActiveUrl;
    }
    return parseUrls(selectedUrl, testKey);
  }

  UrlConfig(UrlConfigBuilder urlConfigBuilder) {
    url = urlConfigBuilder.url;
    defaultUrl = urlConfigBuilder.defaultUrl;
    retryCount = urlConfigBuilder.retryCount;
    useCache = urlConfigBuilder.useCache;
    overrideKey = urlConfigBuilder.overrideKey;
    fallbackKey = urlConfigBuilder.fallbackKey;
    primaryKey = urlConfigBuilder.primaryKey;
    httpsOnly = urlConfigBuilder.httpsOnly;
  }

  public static UrlConfigBuilder forUrl(String url) {
    return new UrlConfigBuilder(url);
  }

  public final UrlConfigBuilder toBuilder() {
    UrlConfigBuilder builder = new UrlConfigBuilder(url);
    builder.defaultUrl = defaultUrl;
    builder.retryCount = retryCount;
    builder.useCache = useCache;
    builder.overrideKey = overrideKey;
    builder.fallbackKey = fallbackKey;
    builder.primaryKey = primaryKey;
    builder.httpsOnly = httpsOnly;
    return builder;
  }

  public final ArrayList getUrls() {
    return resolveUrls();
  }

  @Override public final java.lang.String toString() {
    // split always yields at least one element, so an input without commas gives its only entry.
    return (String) resolveUrls().get(0);
  }
}
