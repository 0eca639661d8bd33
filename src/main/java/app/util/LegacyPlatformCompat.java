package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Implementation below api level 20, and the base of the newer ones.
 */
public class LegacyPlatformCompat extends PlatformCompat {
  @Override
  public Handler createHandler(Looper looper) {
    return new Handler(looper);
  }
}
