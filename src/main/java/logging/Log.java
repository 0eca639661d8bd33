package logging;

/**
 * Logs the library's warnings and errors to the Android log.
 */
public final class Log {
  private static final String TAG = "AppUtil";

  public static void warn(String message) {
    android.util.Log.w(TAG, message);
  }

  public static void warn(String message, Throwable throwable) {
    android.util.Log.w(TAG, message, throwable);
  }

  public static void error(String message, Throwable throwable) {
    android.util.Log.e(TAG, message, throwable);
  }
}
