package app.util;

import java.util.HashMap;

/**
 * Removes a delayed task from its queue and runs it.
 */
final class RemoveRunnable implements Runnable {
  final TaskQueue owner;
  final Runnable runnable;

  RemoveRunnable(TaskQueue q, Runnable r){
    owner = q;
    runnable = r;
  }

  @Override
  public final void run() {
    TaskQueue queue = owner;
    HashMap delayedMap = queue.delayedTasks;
    Runnable r = runnable;
    // Removed before running so the map no longer lists it as pending while it runs.
    delayedMap.remove(r);
    TaskQueue.enqueue(queue, r);
  }
}
