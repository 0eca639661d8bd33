package app.util;

final class DelayedRunnable implements Runnable {
  final TaskQueue owner;
  final Runnable runnable;
  final long delayMillis;

  DelayedRunnable(TaskQueue queue, Runnable r, long l){
    owner = queue;
    runnable = r;
    delayMillis = l;
  }

  @Override
  public final void run() {
    Runnable r = runnable;
    long l = delayMillis;
    // Carries the delay so scheduleDelayed can be called later from another thread.
    TaskQueue.scheduleDelayed(owner, r, l);
  }
}
