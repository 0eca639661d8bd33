package androidx.concurrent.futures;

/**
 * The app's own string helper (not a futures class).
 */
public final class a_2 {
  public static String b(String first, String second) {
    return first + second;
  }
}
