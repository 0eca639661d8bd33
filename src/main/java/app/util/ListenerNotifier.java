/*
 * Drains the runnables waiting in the prefs manager's backgroundQueue and runs each one, in the
 * drained collection's iteration order, on the calling thread.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;

final class ListenerNotifier implements Runnable {
  final PrefsInitTask owner;

  ListenerNotifier(PrefsInitTask prefsInitTask){
    owner = prefsInitTask;
  }

  @Override
  public final void run() {
    PendingQueue pendingQueue = owner.prefsManager.backgroundQueue;
    Iterator pendingIterator = PendingQueue.drain(pendingQueue).iterator();
    while (pendingIterator.hasNext()) {
      ((Runnable) pendingIterator.next()).run();
    }
  }
}
