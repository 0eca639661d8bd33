/*
 * Holds mutable settings, and build copies them into a UrlConfig. The setters return nothing, so
 * calls cannot be chained. primaryKey and httpsOnly have no setter here and stay null and false
 * unless code in the package sets them.
 */
package app.util;

public final class UrlConfigBuilder {
  UrlConfigBuilder(String url) {
    this.url = url;
  }

  public final void enableCache() {
    useCache = true;
  }

  public final void setRetryCount(int count) {
    retryCount = count;
  }

  public final void setDefaultUrl(String url) {
    defaultUrl = url;
  }

  public final UrlConfig build() {
    return new UrlConfig(this);
  }

  public final void setOverrideKey(String key) {
    overrideKey = key;
  }

  public final void setFallbackKey(String key) {
    fallbackKey = key;
  }

  final String url;
  String defaultUrl;
  int retryCount;
  boolean useCache;
  String overrideKey;
  String fallbackKey;
  String primaryKey;
  boolean httpsOnly;
}
