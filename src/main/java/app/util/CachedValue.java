package app.util;

/**
 * A cache that hands out its current value.
 */
public interface CachedValue {
  Object getValue();
}
