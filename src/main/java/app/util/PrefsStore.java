/*
 * getPrefs blocks only while the manager is pending and this store is still null. In any other
 * state it returns the field as it is, which can be null before initPrefs. load assigns prefs
 * before counting down the latch, so a waiter that is released reads the loaded value.
 */
package app.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One named prefs file that is loaded in the background; readers wait for
 * the load while initialization is pending.
 */
final class PrefsStore {

  volatile PersistentPrefs prefs;
  final PrefsManager manager;
  final CountDownLatch loadedLatch;
  final String prefsName;

  PrefsStore(PrefsManager manager, String prefsName) {
    this.manager = manager;
    loadedLatch = new CountDownLatch(1);
    this.prefsName = prefsName;
  }

  static PersistentPrefs getPrefs(PrefsStore store) {
    PersistentPrefs localPrefs = store.prefs;
    if (localPrefs == null && store.manager.state == PrefsManager.STATE_PENDING_INIT) {
      try {
        // A one-minute timeout and an interrupt both end in the same RuntimeException.
        if (!store.loadedLatch.await(1, TimeUnit.MINUTES)) {
          throw new InterruptedException();
        }
      } catch (final InterruptedException e) {
        throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
      }
      localPrefs = store.prefs;
    }
    return localPrefs;
  }

  static void load(PrefsStore store) {
    String name = store.prefsName;
    store.prefs = PersistentPrefs.getInstance(AppContext.getAppContext(), name);
    store.loadedLatch.countDown();
  }
}
