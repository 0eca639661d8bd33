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
    // Marked before running so TaskFuture.done does not post a second result.
    task.started.set(true);
    // 10 is the Android background thread priority.
    android.os.Process.setThreadPriority(10);
    Object result = task.doInBackground();
    BackgroundTask.postResult(task, result);
    return result;
  }
}
