package app.util;

/**
 * Callback for async results; the thread it runs on depends on the caller.
 */
public interface ResultListener {
  /**
   * Receives the result of an async operation.
   */
  void accept(Object result);
}
