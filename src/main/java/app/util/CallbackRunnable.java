/*
 * Fetches the platform user agent for the application context and passes it to the stored callback
 * when run.
 */
package app.util;

final class CallbackRunnable implements Runnable {
  final DeferredInit owner;
  final ResultListener callback;

  public CallbackRunnable(DeferredInit owner, ResultListener callback){
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.accept(PlatformCompat.getInstance().getUserAgent(AppContext.getAppContext()));
  }
}
