package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main-thread posting and one background thread that runs its runnables in order.
 */
final class ThreadUtil {
  /**
   * Posts to the main looper; PrefsInitTask may swap in an asynchronous handler.
   */
  static Handler handler = new Handler(Looper.getMainLooper());

  private static final ExecutorService background = Executors.newSingleThreadExecutor();

  static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  static void runInBackground(Runnable runnable) {
    background.execute(runnable);
  }

  static void runOnMainThread(Runnable runnable) {
    if (isMainThread()) {
      runnable.run();
    } else {
      handler.post(runnable);
    }
  }

  static void postDelayed(Runnable runnable, long delayMillis) {
    handler.postDelayed(runnable, delayMillis);
  }
}
