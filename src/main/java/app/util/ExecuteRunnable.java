/*
 * Wraps a Runnable so that running it hands the wrapped one to BackgroundTask's thread pool.
 */
package app.util;

final class ExecuteRunnable implements Runnable {
    final Runnable runnable;

    ExecuteRunnable(Runnable r){
        runnable = r;
    }

    @Override
    public final void run() {
        BackgroundTask.execute(runnable);
    }
}
