/*
 * Runs a subclass's doInBackground on a shared fixed thread pool and delivers its result to
 * onPostExecute through ThreadUtil.handler. executeTask moves status from 1 to 2 and submits the
 * future. WorkerCallable sets started, does the work and posts a ResultRunnable, which sets status
 * to 3. TaskFuture.done posts only while started is still false, so a task whose callable never
 * ran still reaches its result runnable, and one that ran is not posted a second time.
 */
package app.util;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
  public static final ExecutorService EXECUTOR;
  private static volatile ExecutorService serialExecutor;

  // 1 = pending, 2 = running, 3 = finished.
  volatile int status = 1;

  /**
   * cancelled stops ResultRunnable from calling onPostExecute; started, set by WorkerCallable,
   * tells TaskFuture.done whether a result was already posted.
   */
  final AtomicBoolean cancelled = new AtomicBoolean();
  final AtomicBoolean started = new AtomicBoolean();
  private final WorkerCallable worker = new WorkerCallable(this);
  private final FutureTask future = new TaskFuture(this, worker);

  static void postResult(BackgroundTask task, Object result) {
    // getClass throws NullPointerException on a null task before anything is posted.
    task.getClass();
    ThreadUtil.handler.post(new ResultRunnable(task, result));
  }

  /**
   * Once the callable has started it has posted the result itself, or doInBackground threw, so
   * posting here again would deliver twice.
   */
  static void postResultIfActive(BackgroundTask task, Object result) {
    AtomicBoolean started = task.started;
    if (!started.get()) {
      ThreadUtil.handler.post(new ResultRunnable(task, result));
    }
  }

  /**
   * Runs a plain Runnable on the same pool as tasks, with no status tracking or result delivery.
   */
  public static void execute(Runnable task) {
    ExecutorService actualExecutor = serialExecutor;
    actualExecutor.execute(task);
  }

  static {
    PriorityThreadFactory factory = new PriorityThreadFactory();
    // Pool size is twice the processor count, clamped to 4..16; a value of 3 gives 6 threads.
    EXECUTOR = Executors.newFixedThreadPool(Math.min(16, Math.max(4, Runtime.getRuntime().availableProcessors() * 2)), factory);
    LinkedList list = new LinkedList();
    serialExecutor = EXECUTOR;
  }

  protected abstract Object doInBackground();

  protected abstract void onPostExecute(Object result);

  /**
   * A task runs at most once: only status 1 passes, and status 2 or 3 throws. params are stored on
   * the worker before the future is submitted.
   */
  public final void executeTask(Object... params) {
    ExecutorService executor = serialExecutor;
    if (status != 1) {
      switch (status) {
        case 3:
          throw new IllegalStateException("Cannot execute task: the task has already been executed " +
              "(a task can be executed only once)");
        case 2:
          throw new IllegalStateException("Cannot execute task: the task is already running.");
      }
    }
    status = 2;
    worker.params = params;
    executor.execute(future);
  }
}
