package app.util;

final class DelayedRunnable implements Runnable {
  final TaskQueue owner;
  final Runnable runnable;
  final long delayMillis;

  DelayedRunnable(TaskQueue queue, Runnable runnable, long delayMillis){
    owner = queue;
    this.runnable = runnable;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void run() {
    // Carries the delay so scheduleDelayed can be called later from another thread.
    TaskQueue.scheduleDelayed(owner, runnable, delayMillis);
  }
}
