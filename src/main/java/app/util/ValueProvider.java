package app.util;

/**
 * Supplies a value on demand, e.g. for a {@link LazyValue}.
 */
interface ValueProvider {
  Object getValue();
}
