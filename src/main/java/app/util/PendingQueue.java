/*
 * Holds tasks, under the queue's own lock, until the owner reaches state 3. From then on enqueue
 * returns false so the caller runs the task itself. drain copies and empties the list in one
 * locked step.
 */
package app.util;

import java.util.ArrayList;

final class PendingQueue {

  PendingQueue(PrefsManager manager) {
    owner = manager;
    pending = new ArrayList();
  }

  static ArrayList drain(PendingQueue queue) {
    synchronized (queue) {
      final ArrayList tasks = new ArrayList(queue.pending);
      queue.pending.clear();
      return tasks;
    }
  }

  static boolean enqueue(PendingQueue queue, Runnable task) {
    synchronized (queue) {
      if (queue.owner.state == 3) {
        return false;
      }
      queue.pending.add(task);
      return true;
    }
  }

  final PrefsManager owner;
  private final ArrayList pending;
}
