/*
 * Goes through three states: 1 when created, 2 once initPrefs starts PrefsInitTask in the
 * background, and 3 when that task marks it done. Before state 3, the runAfterInit methods park
 * tasks in one of two PendingQueues; afterwards they run them directly. The getters wait inside
 * PrefsStore while loading is pending.
 */
package app.util;

import android.content.SharedPreferences;

import diagnostics.Diagnostics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the SDK, internal and external prefs stores, loads them in the
 * background and queues tasks until they are loaded.
 */
public final class PrefsManager {

  public static PrefsManager getInstance() {
    return instance;
  }

  /**
   * On the main thread apply writes asynchronously, so that thread is not blocked; on other
   * threads commit writes synchronously.
   */
  public static void applyEdit(SharedPreferences.Editor editor) {
    if (ThreadUtil.isMainThread()) {
      editor.apply();
    } else {
      editor.commit();
    }
  }

  void initPrefs() {
    // A second call fails this check because the state is no longer 1.
    Diagnostics.checkState("multi-call to AppBrainPrefs.init()?", state == STATE_NOT_INITIALIZED);
    state = STATE_PENDING_INIT;
    BackgroundTask.execute(new PrefsInitTask(this));
  }

  static void markInitialized(PrefsManager manager) {
    manager.state = STATE_INITIALIZED;
  }

  public final PersistentPrefs getSdkPrefs() {
    return PrefsStore.getPrefs(prefsSdk);
  }

  public final PersistentPrefs getIntPrefs() {
    return PrefsStore.getPrefs(prefsInt);
  }

  public final PersistentPrefs getExtPrefs() {
    return PrefsStore.getPrefs(prefsExt);
  }

  public final void runAfterInit(Runnable task) {
    var tasks = backgroundQueue;
    Diagnostics.checkState("AppBrainPrefs init not called", state != STATE_NOT_INITIALIZED);
    if (!PendingQueue.enqueue(tasks, task)) {
      // Once the manager is initialized, the task goes to a background thread instead of the
      // queue.
      ThreadUtil.runInBackground(task);
    }
  }

  public final void runAfterInitUi(Runnable task) {
    var tasks = uiQueue;
    Diagnostics.checkState("AppBrainPrefs init not called", state != STATE_NOT_INITIALIZED);
    if (!PendingQueue.enqueue(tasks, task)) {
      // On the main thread the task is handed to a BackgroundTask; on any other thread it runs
      // inline.
      if (ThreadUtil.isMainThread()) {
        BackgroundTask.execute(task);
      } else {
        task.run();
      }
    }
  }

  public final void runAfterInitSync(Runnable task) {
    Diagnostics.checkState("AppBrainPrefs init not called", state != STATE_NOT_INITIALIZED);
    if (!PendingQueue.enqueue(backgroundQueue, task)) {
      // After init the task runs on the calling thread. Before init it waits in backgroundQueue,
      // the same queue runAfterInit uses.
      task.run();
    }
  }

  private PrefsManager() {
    state = STATE_NOT_INITIALIZED;
    new AtomicReference<>();
  }

  private static final PrefsManager instance = new PrefsManager();

  static final int STATE_NOT_INITIALIZED = 1;

  volatile int state;

  static final int STATE_PENDING_INIT = 2;

  private static final int STATE_INITIALIZED = 3;

  final PrefsStore prefsSdk = new PrefsStore(this, "ab_sdk_pref");
  final PrefsStore prefsInt = new PrefsStore(this, "ab_pref_int");
  final PrefsStore prefsExt = new PrefsStore(this, "ab_pref_ext");
  final PendingQueue backgroundQueue = new PendingQueue(this);
  final PendingQueue uiQueue = new PendingQueue(this);
}
