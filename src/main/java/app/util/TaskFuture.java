/*
 * FutureTask for a BackgroundTask whose done hook delivers a result only when the callable never
 * posted one itself.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture extends FutureTask {
  final BackgroundTask owner;

  TaskFuture(BackgroundTask t, Callable<?> c){
    super(c);
    owner = t;
  }

  @Override
  protected final void done() {
    BackgroundTask task = owner;
    try {
      // get does not block here, because done runs only after the future has completed.
      Object result = get();
      BackgroundTask.postResultIfActive(task, result);
    } catch (InterruptedException e) {
      // Ignored.
    } catch (java.util.concurrent.ExecutionException e) {
      // Rethrows the failure from doInBackground with its original cause.
      throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
    } catch (CancellationException e) {
      // A task cancelled before its callable started still gets a ResultRunnable with null, which
      // sets status to 3.
      BackgroundTask.postResultIfActive(task, null);
    }
  }
}
