/*
 * Runs one Runnable on the background pool for a TaskQueue, then on the result thread clears that
 * queue's current task and starts its next one.
 */
package app.util;

final class DeferredTask extends BackgroundTask {
  final TaskQueue owner;
  final Runnable runnable;

  DeferredTask(TaskQueue q, Runnable r){
    super();
    owner = q;
    runnable = r;
  }

  @Override
  protected final Object doInBackground() {
    runnable.run();
    return null;
  }

  @Override
  protected final void onPostExecute(Object result) {
    TaskQueue.clearCurrent(owner);
    owner.runNext();
  }
}
