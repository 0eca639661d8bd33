package app.util;

/**
 * Runs its provider on the first getValue and keeps the result for later calls.
 */
final class LazyValue {
  private final ValueProvider provider;
  private boolean done;
  private Object value;

  LazyValue(ValueProvider provider) {
    this.provider = provider;
  }

  final synchronized Object getValue() {
    if (!done) {
      value = provider.getValue();
      done = true;
    }
    return value;
  }
}
