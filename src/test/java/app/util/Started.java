package app.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the library through its entry and runs the main looper and the background threads until
 * the work that the tests handed them is done. The library's state is static, so it outlives a
 * test: each test lets its start-up work finish before it ends.
 */
final class Started {
  static Context start() {
    Context context = RuntimeEnvironment.getApplication();
    DisplayScale.init(context);
    settle();
    return context;
  }

  /** Rounds of 6 s on the main looper (past the user agent's 5 s delay), each after the threads. */
  static void settle() {
    for (int i = 0; i < 4; i++) {
      waitFor(Started::backgroundIdle);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
    waitFor(Started::backgroundIdle);
  }

  static void waitFor(BooleanSupplier condition) {
    // The condition is read once a round: a second read could see work that started since.
    boolean done = condition.getAsBoolean();
    for (int i = 0; i < 1000 && !done; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      done = condition.getAsBoolean();
    }
    assertTrue("timed out", done);
  }

  /** ThreadUtil's thread runs in order, so a latch posted to it ends after all earlier work. */
  private static boolean backgroundIdle() {
    CountDownLatch latch = new CountDownLatch(1);
    ThreadUtil.runInBackground(latch::countDown);
    try {
      latch.await(10, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundTask.EXECUTOR;
    return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
  }
}
