package app.util;

/**
 * Supplies the value that an {@link ExpiringCache} keeps.
 */
interface StoreSource {
  Object getStoreSource();
}
