/*
 * Requests the owner's install-time value and discards it; AppProperties schedules this after UI
 * initialization.
 */
package app.util;

final class AppPropertiesInitTask implements Runnable {
    final AppProperties owner;

    AppPropertiesInitTask(AppProperties owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.intValueCache.getValue();
    }
}
