/*
 * SharedPreferences.Editor that writes each change straight into the owner's maps under the
 * owner's lock, so readers see it before apply or commit. apply and commit only raise version and
 * call flush to schedule the file write; commit returns true without waiting for that write.
 * Floats are stored as their int bit pattern widened to long, and booleans as 1 or 0.
 */
package app.util;

import android.content.SharedPreferences;

import java.util.Set;

final class PrefsEditor implements SharedPreferences.Editor {
  final PersistentPrefs owner;

  PrefsEditor(PersistentPrefs r) {
    owner = r;
  }

  @Override
  public final void apply() {
    owner.version.incrementAndGet();
    PersistentPrefs.flush(owner);
  }

  @Override
  public final SharedPreferences.Editor clear() {
    PersistentPrefs prefs = owner;
    synchronized (prefs) {
      prefs.strings.clear();
      prefs.longs.clear();
    }
    return this;
  }

  @Override
  public final boolean commit() {
    apply();
    return true;
  }

  @Override
  public final SharedPreferences.Editor putBoolean(String key, boolean value) {
    PersistentPrefs prefs = owner;
    synchronized (prefs) {
      prefs.longs.put(key, value ? 1L : 0L);
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor putFloat(String key, float value) {
    PersistentPrefs prefs = owner;
    synchronized (prefs) {
      // Example: 1.0f has bits 0x3F800000, stored as 1065353216; a negative float gives a negative
      // long through sign extension.
      prefs.longs.put(key, (long) Float.floatToIntBits(value));
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor putInt(String key, int value) {
    PersistentPrefs prefs = owner;
    synchronized (prefs) {
      prefs.longs.put(key, (long) value);
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor putLong(String key, long value) {
    PersistentPrefs prefs = owner;
    synchronized (prefs) {
      prefs.longs.put(key, value);
    }
    return this;
  }

  /**
   * Not supported.
   */
  @Override
  public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final SharedPreferences.Editor putString(String key, String value) {
    PersistentPrefs prefs = owner;
    synchronized (prefs) {
      prefs.strings.put(key, value);
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor remove(String key) {
    // Removes the key from both maps, since it may be stored as either kind.
    PersistentPrefs prefs = owner;
    synchronized (prefs) {
      prefs.strings.remove(key);
      prefs.longs.remove(key);
    }
    return this;
  }
}
