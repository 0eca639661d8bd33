/*
 * Converts dp to pixels by the display density and runs one-time app setup. The two caches are
 * refreshed on every init call, not just the first.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

public final class DisplayScale {

  private static float density = 1.0f;

  public static float dpToPx(float px) {
    return px * density;
  }

  public static void init(Context context) {
    if (!initialized) {
      // AppContext is set first because the prefs init task and PrefsStore.load read the
      // application context.
      AppContext.init(context);
      PrefsManager.getInstance().initPrefs();
      AppProperties.init();
      initDensity(context);
      initialized = true;
    }
    ((TimestampedCache) Deferreds.getDeferredInstance()).refresh();
    ((ExpiringCache) Deferreds.getDefaultCache()).flush();
  }

  public static void initDensity(Context context) {
    Resources resources = context.getResources();
    if (resources != null) {
      density = resources.getDisplayMetrics().density;
    }
  }

  /**
   * A nonzero input never rounds to 0: with density 1, 0.3 gives 1 and -0.3 gives -1.
   */
  public static int roundDpToPx(float px) {
    int result = Math.round(DisplayScale.dpToPx(px));
    if (result == 0) {
      if (px > 0) {
        return 1;
      }
      if (px < 0) {
        return -1;
      }
    }
    return result;
  }

  private static boolean initialized;
}
