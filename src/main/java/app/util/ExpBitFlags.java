/*
 * Decides which experiment indices get a derived value. Only 8 is active and 1 to 7 are inactive;
 * any other index throws a NullPointerException through throw null.
 */
package app.util;

import enums.IntRange;

public final class ExpBitFlags {
  public static boolean isActive(int index) {
    if (index == 1) { return false; }
    if (index == 2) { return false; }
    if (index == 3) { return false; }
    if (index == 4) { return false; }
    if (index == 5) { return false; }
    if (index == 6) { return false; }
    if (index == 7) { return false; }
    if (index == 8) { return true; }
    throw null; // any other value is invalid
  }
  public static int[] allBits() {
    return IntRange.values(8);
  }
}
