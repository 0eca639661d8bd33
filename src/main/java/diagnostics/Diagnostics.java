package diagnostics;

import logging.Log;

/**
 * Reports states that should not happen without stopping the caller.
 */
public final class Diagnostics {
  public static void checkState(String message, boolean ok) {
    if (!ok) {
      Log.error(message, new IllegalStateException(message));
    }
  }

  public static void warn(String message) {
    Log.warn(message);
  }
}
