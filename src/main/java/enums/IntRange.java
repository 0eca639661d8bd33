package enums;

/**
 * Enum constants kept as the ints 1..count.
 */
public final class IntRange {
  /**
   * All constants of an enum of the given size: 1..count.
   */
  public static int[] values(int count) {
    int[] values = new int[count];
    for (int i = 0; i < count; i++) {
      values[i] = i + 1;
    }
    return values;
  }

  /**
   * Index of the given constant in values(); nothing random, so an install keeps its bucket.
   */
  public static int indexOf(int constant) {
    return constant - 1;
  }
}
