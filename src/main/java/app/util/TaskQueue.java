/*
 * Runs posted runnables one at a time. enqueue appends to the queue, and because immediate is
 * always true here it schedules drainRunnable through PrefsManager.runAfterInit, so no task starts
 * before the prefs are loaded. runNext starts the head as a DeferredTask and records it in
 * currentTask, and clearCurrent must reset that field before the next task can start.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;

public final class TaskQueue {
    BackgroundTask currentTask;
    final boolean immediate;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final LinkedList queue = new LinkedList();
    final HashMap delayedTasks = new HashMap();
    final Runnable drainRunnable = new ForwardRunnable(this);

    public final void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtil.runInBackground(new DelayedRunnable(this, runnable, delayMillis));
    }

    public final void post(Runnable runnable) {
        ThreadUtil.runInBackground(new ForwardWithRunnable(this, runnable));
    }

    final void runNext() {
        if (currentTask != null) {
            return; // only one task runs at a time
        }
        // An empty queue leaves currentTask null, so a later enqueue can start work again.
        Runnable runnable = (Runnable) queue.poll();
        if (runnable == null) {
            return;
        }
        DeferredTask task = new DeferredTask(this, runnable);
        currentTask = task;
        task.executeTask(new Void[0]);
    }

    static void enqueue(TaskQueue taskQueue, Runnable runnable) {
        taskQueue.queue.add(runnable);
        if (taskQueue.immediate) {
            PrefsManager.getInstance().runAfterInit(taskQueue.drainRunnable);
            return;
        }
        taskQueue.runNext();
    }

    // Replaces a pending delayed post of the same runnable with a new one.
    static void scheduleDelayed(TaskQueue taskQueue, Runnable runnable, long delayMillis) {
        Runnable previous = (Runnable) taskQueue.delayedTasks.remove(runnable);
        Handler handler = taskQueue.mainHandler;
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        // The handler holds the RemoveRunnable wrapper, not the caller's runnable, so the map
        // keeps the wrapper for a later removeCallbacks.
        RemoveRunnable pending = new RemoveRunnable(taskQueue, runnable);
        taskQueue.delayedTasks.put(runnable, pending);
        handler.postDelayed(pending, delayMillis);
    }

    static void clearCurrent(TaskQueue taskQueue) {
        taskQueue.currentTask = null;
    }

    public TaskQueue() {
        this.immediate = true;
    }
}
