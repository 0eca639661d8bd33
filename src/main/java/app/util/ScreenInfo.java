/*
 * Adds the primary display's state to the parent's screen flags. The state is encoded as state * 2
 * + 1 and shifted left by two, while 0 means no display or an error.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import logging.Log;

/**
 * Screen info implementation for api level 20 and above.
 */
@TargetApi(20)
public class ScreenInfo extends LegacyPlatformCompat {
  @Override
  public int getScreenFlags(Context context) {
    int index;
    try {
      // Any failure here, such as a missing display service, sets index to 0, so the parent flags
      // are still returned.
      DisplayManager manager = (DisplayManager)context.getSystemService("display");
      Display[] displays = manager.getDisplays();
      if (displays != null && displays.length > 0) {
        Display primaryDisplay = displays[0];
        // Starts from the first display and takes a valid display with id 0 if there is one; until
        // then, an invalid pick is replaced by the next valid display.
        for (int i = 1; i < displays.length; i++) {
          if (!displays[i].isValid()) {
            continue;
          }
          if (displays[i].getDisplayId() == 0) {
            primaryDisplay = displays[i];
            break;
          }
          if (!primaryDisplay.isValid()) {
            primaryDisplay = displays[i];
          }
        }
        // The + 1 keeps a known state apart from 0; for example, state 2 gives 5, which is shifted
        // to 20.
        int bits = primaryDisplay.getState() * 2 + 1;
        index = bits;
      } else {
        index = 0;
      }
    } catch (Throwable t) {
      Log.error("Problem getting screenflags", t);
      index = 0;
    }
    return ( index << 2 ) + super.getScreenFlags(context);
  }
}
