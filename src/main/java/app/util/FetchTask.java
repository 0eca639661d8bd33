/*
 * Downloads one url on the background pool and passes the outcome to every listener that
 * ResourceLoader registered for that url. The result is always a FetchResult: its data is null on
 * HTTP 404 or on any thrown error, and is the response body otherwise. onPostExecute notifies the
 * listeners and then removes the url entry, so a later addListener for that url starts a fresh
 * fetch.
 */
package app.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

final class FetchTask extends BackgroundTask {
  private final ResourceLoader loader;
  private final String url;

  @Override
  protected final Object doInBackground() {
    FetchResult result;
    loader.getClass();
    try {
      HttpFetcher fetcher = HttpFetcher.getInstance();
      String requestedUrl = url;
      fetcher.getClass();
      HttpResponse response = HttpFetcher.fetch(requestedUrl);
      // A 404 is reported as missing data rather than as an empty body.
      if (response.getCode() == 404) {
        result = new FetchResult(null);
        Exception exception = new IOException("Http 404");
      } else {
        byte[] responseBody = response.getBody();
        result = new FetchResult(responseBody);
      }
    } catch (Throwable ignored) {
      // Any failure becomes a null-data result, so the listeners are still called.
      result = new FetchResult(null);
    }
    return result;
  }


  public FetchTask(ResourceLoader resourceLoader, String downloadUrl) {
    loader = resourceLoader;
    url = downloadUrl;
  }

  /**
   * @param passedObject is a FetchResult object
   */
  @Override
  protected final void onPostExecute(Object passedObject) {
    FetchResult fetchResult = (FetchResult) passedObject;
    HashMap listenersMap = loader.listeners;
    // Holding the map lock keeps addListener from adding to this list while it is read and
    // removed.
    synchronized (listenersMap) {
      List urlListeners = (List) loader.listeners.get(url);
      if (urlListeners != null) {
        for (ResultListener listener : (List<ResultListener>) urlListeners) {
          listener.accept(fetchResult);
        }
      }
      loader.listeners.remove(url);
    }
  }
}
