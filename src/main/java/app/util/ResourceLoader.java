package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Simple helper class for loading resources through http.
 */
public final class ResourceLoader {
  // Package-visible so FetchTask can access.
  final HashMap listeners = new HashMap();

  /**
   * Adds a listener to a resource on an url. If a load of that url is already pending, the
   * listener is added to it; otherwise a new load is started.
   */
  public final void addListener(String url, ResultListener resultListener) {
    HashMap listenersMap = listeners;
    boolean loadPending;
    synchronized (listenersMap) {
      List urlListeners = (List) listeners.get(url);
      if (urlListeners != null) {
        urlListeners.add(resultListener);
        // A load for this url is already pending, so no second fetch starts.
        loadPending = true;
      } else {
        ArrayList listenerList = new ArrayList();
        listenerList.add(resultListener);
        listeners.put(url, listenerList);
        loadPending = false;
      }
      if (!loadPending) {
        // Started while the lock is held, so concurrent callers for one url share a single fetch.
        FetchTask fetchTask = new FetchTask(this, url);
        fetchTask.executeTask(new Void[]{null});
      }
    }
  }
}
