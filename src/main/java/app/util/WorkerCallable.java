/*
 * Callable run by the pool: marks the task started, lowers the thread to background priority, runs
 * doInBackground and posts the result to the handler.
 */
package app.util;

import java.util.concurrent.Callable;

final class WorkerCallable implements Callable {
  Object[] params;
  final BackgroundTask task;

  WorkerCallable(BackgroundTask t){
    task = t;
  }

  @Override
  public final Object call() {
    BackgroundTask task = this.task;
    task.started.set(true);
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    Object result = task.doInBackground();
    BackgroundTask.postResult(task, result);
    return result;
  }
}
