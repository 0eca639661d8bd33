/*
 * Caches values through soft references in an LruMap capped at 100 entries. The garbage collector
 * may reclaim any value, and past the cap the least recently used entry is dropped.
 */
package app.util;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.LinkedHashMap;

public final class SoftCache {
  private static final int MAX_CAPACITY = 100;
  private final LinkedHashMap cache;

  public SoftCache() {
    // Sizes the table so that 100 entries fit under the 0.75 load factor: ceil(133.33) + 1 = 135.
    int initialCapacity = (int) Math.ceil(MAX_CAPACITY / 0.75F) + 1;
    cache = new LruMap(initialCapacity);
  }

  public final Object get(Object key) {
    SoftReference reference = (SoftReference) cache.get(key);
    if (reference == null) {
      return null;
    }
    Object value = reference.get();
    // A reclaimed value removes its entry, so get returns null both for missing keys and for
    // cleared references.
    if (value == null) {
      cache.remove(key);
    }
    return value;
  }

  public final void put(Object key, Object value) {
    if (value == null) {
      // Storing null keeps the key present with no reference; get then returns null, just as for a
      // miss.
      cache.put(key, null);
    } else {
      cache.put(key, new SoftReference(value));
    }
  }
}
