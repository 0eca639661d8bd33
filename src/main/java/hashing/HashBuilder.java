package hashing;

/**
 * Joins the parts of a hash input with ':'; the same parts always give the same string.
 */
public final class HashBuilder {
  private final StringBuilder text;

  private HashBuilder(String first) {
    text = new StringBuilder(first);
  }

  public static HashBuilder newBuilder(String first) {
    return new HashBuilder(first);
  }

  public HashBuilder append(String part) {
    text.append(':').append(part);
    return this;
  }

  @Override
  public String toString() {
    return text.toString();
  }
}
