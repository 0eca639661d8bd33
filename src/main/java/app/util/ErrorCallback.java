package app.util;

/**
 * Receives an error.
 */
public interface ErrorCallback {
  /**
   * Called when something goes wrong.
   *
   * @param throwable the error
   */
  void onError(Throwable throwable);
}
