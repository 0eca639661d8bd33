package app.util;

final class ResultRunnable implements Runnable {
  final BackgroundTask owner;
  final Object value;

  // Constructor arguments refer back to the owning task and its result.
  ResultRunnable(BackgroundTask task, Object result) {
    owner = task;
    value = result;
  }

  @Override
  public final void run() {
    // Status becomes finished even when onPostExecute is skipped for a cancelled task.
    if (!owner.cancelled.get()) {
      owner.onPostExecute(value);
    }
    owner.status = 3;
  }
}
