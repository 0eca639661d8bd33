/*
 * Calls the owning TaskQueue's runNext when run, so that call can be posted as a Runnable.
 */
package app.util;

final class ForwardRunnable implements Runnable {
  final TaskQueue owner;

  ForwardRunnable(TaskQueue q){
    owner = q;
  }

  @Override
  public final void run() {
    owner.runNext();
  }
}
