package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

/**
 * A simple way to access the application context.
 *
 * If something calls getAppContext() before AppContext is initialized, then an
 * IllegalStateException will be thrown.
 */
public final class AppContext {
  public static Context getAppContext() {
    if (appContext == null) {
      throw new IllegalStateException("AppContext.get() called before init()");
    }
    return appContext;
  }

  public static Context contextFor(Activity acty) {
    if (acty == null) {
      // Returns the field directly, so before init this gives null rather than throwing.
      return appContext;
    }
    return acty;
  }

  public static void init(Context context) {
    // Keeps the application context, so the static field holds no activity.
    appContext = context.getApplicationContext();
  }

  @SuppressLint("StaticFieldLeak")
  private static volatile Context appContext;
}
