package app.util;

/**
 * Clears the dirty flag of the prefs and schedules their flush.
 */
final class ResetTask implements Runnable {
    final PersistentPrefs owner;

    ResetTask(PersistentPrefs owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Cleared before the flush is queued; any change after this point sets it again.
        owner.dirty.set(false);
        BackgroundTask.execute(owner.flusher);
    }
}
