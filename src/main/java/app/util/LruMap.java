/*
 * LinkedHashMap in access order, so reads refresh an entry; once it holds more than 100 entries it
 * drops the least recently used one.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
  LruMap(int capacity){
    super(capacity, 0.75f, true);
  }

  @Override
  protected final boolean removeEldestEntry(Map.Entry eldest) {
    LinkedHashMap self = this;
    return self.size() > 100;
  }
}
