/*
 * Makes pool threads at the lowest priority, named with a running number.
 */
package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates the numbered, low-priority threads of the BackgroundTask pool.
 */
final class PriorityThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger(1);

  @Override
  public final Thread newThread(Runnable runnable) {
    // getAndIncrement gives each concurrent caller its own number: first thread #1, then #2.
    Thread thread = new Thread(runnable, "BackgroundTask #" + count.getAndIncrement());
    thread.setPriority(Thread.MIN_PRIORITY);
    return thread;
  }
}
