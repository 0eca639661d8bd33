package app.util;

/**
 * User agent that is looked up in the background after a delay.
 */
final class DeferredInit extends CachedUserAgent {
  DeferredInit(String fallbackUserAgent) {
    super(fallbackUserAgent);
  }

  @Override
  protected void fetchValue(ResultListener listener) {
    Runnable runner = new CallbackRunnable(this, listener); 
    long delayMillis = 5000;
    // Waits 5 s on the main thread, then looks up the user agent on the background executor.
    ThreadUtil.postDelayed(new ExecuteRunnable(runner), delayMillis);
  }
}
