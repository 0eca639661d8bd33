package app.util;

import android.os.Looper;

import java.util.ArrayList;

/**
 * Loads the prefs stores, initializes the experiments and then runs the tasks
 * that were queued until the prefs were loaded.
 */
final class PrefsInitTask implements Runnable {
  PrefsInitTask(PrefsManager manager) {
    prefsManager = manager;
  }
  @Override
  public final void run() {
    final PrefsManager manager = prefsManager;
    // SDK prefs load first because Experiments.init reads them and getBucket needs its result.
    PrefsStore.load(manager.prefsSdk);
    Experiments.init(manager.prefsSdk.prefs, AppContext.getAppContext().getPackageName());
    if (Experiments.getBucket() == 1) {
      ThreadUtil.handler = PlatformCompat.getInstance().createHandler(Looper.getMainLooper());
    }
    PrefsStore.load(manager.prefsInt);
    PrefsStore.load(manager.prefsExt);
    // Set before the drain, so tasks enqueued from here on run directly instead of being stranded.
    PrefsManager.markInitialized(manager);
    ThreadUtil.runOnMainThread(new ListenerNotifier(this));
    var tasks = PendingQueue.drain(manager.uiQueue);
    int i = 0;
    for (final int size = tasks.size(); i < size; i++) {
      ((Runnable) tasks.get(i)).run();
    }
  }
  final PrefsManager prefsManager;
}
