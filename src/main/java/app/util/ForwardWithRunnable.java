package app.util;

final class ForwardWithRunnable implements Runnable {
  final TaskQueue owner;
  final Runnable runnable;

  ForwardWithRunnable(TaskQueue q, Runnable r){
    owner = q;
    runnable = r;
  }

  @Override
  public final void run() {
    // Lets TaskQueue.enqueue be posted to another thread as a plain Runnable.
    TaskQueue.enqueue(owner, runnable);
  }
}
