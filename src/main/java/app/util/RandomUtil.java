/*
 * Shares one Random. randomInt returns 0 to max minus 1, and max must be above 0.
 */
package app.util;

import java.util.Random;

public final class RandomUtil {

  public static boolean randomBoolean() {
    return random.nextBoolean();
  }

  public static int randomInt(int max) {
    return random.nextInt(max);
  }

  private static final Random random = new Random();
}
