/*
 * Keeps string and long preferences in two in-memory maps and saves them to a binary file under
 * files/ab, with one shared instance per name. getInstance loads that file, or on first use
 * imports an existing SharedPreferences XML of the same name. Edits through PrefsEditor change the
 * maps and raise version, and flush posts a ResetTask after 100 ms. writeSnapshot writes every
 * value, but only when version is ahead of savedVersion. The file holds string key/value pairs,
 * the separator, long key/value pairs, then the separator again.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import codec.ByteReader;
import codec.ByteWriter;
import codec.CorruptFileException;
import logging.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Preference store that saves string and long preferences to a file.
 */
public final class PersistentPrefs {
  /**
   * Maps a prefs name to its instance so every caller using the same name shares one object and
   * its maps.
   */
  private static final HashMap instances = new HashMap();
  /**
   * loadFromFile ends a section when it reads this text as a key, so it closes both the string
   * section and the long section.
   */
  private static final String SEPARATOR_STRING = "~~%%!!";
  /**
   * Both maps are guarded by this object's monitor; ints, booleans and floats all go into longs.
   */
  final HashMap strings = new HashMap();
  final HashMap longs = new HashMap();
  final File file;

  /**
   * While set, flush and importPrefs post no further ResetTask.
   */
  final AtomicBoolean dirty = new AtomicBoolean();
  /**
   * version counts changes and savedVersion is the last version written. savedVersion starts at
   * -1, so the first writeSnapshot writes even an untouched store at version 0.
   */
  final AtomicInteger version = new AtomicInteger(0);
  private final AtomicInteger savedVersion = new AtomicInteger(-1);

  Runnable flusher = new PrefWriteTask(1, this);

  /**
   * Copies every SharedPreferences entry: String stays a string, Integer and Long become longs,
   * and Boolean becomes 1 or 0; other types, such as Float, are only logged.
   */
  private synchronized void importPrefs(SharedPreferences prefs) {
    for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
      Object v = e.getValue();
      if (v instanceof String) {
        strings.put(e.getKey(), (String) v);
      } else if (v instanceof Integer) {
        longs.put(e.getKey(), ((Integer) v).longValue());
      } else if (v instanceof Long) {
        longs.put(e.getKey(), (Long) v);
      } else if (v instanceof Boolean) {
        longs.put(e.getKey(), ((Boolean) v).booleanValue() ? 1L : 0L);
      } else {
        Log.warn("Unhandled value type: " + " " + e.getKey() + " " + v + " " + v.getClass());
      }
    }
    // Counting the import as a change lets a later writeSnapshot save it; once the .dat file
    // exists, getInstance reads that file instead of the XML.
    version.incrementAndGet();
    // compareAndSet lets only one caller post the delayed task while dirty is set.
    if (dirty.compareAndSet(false, true)) {
      ThreadUtil.postDelayed(new ResetTask(this), 100);
    }
  }

  /**
   * Locking savedVersion keeps writers one at a time, so the temp file is never written twice at
   * once and savedVersion only moves forward.
   */
  static void writeSnapshot(PersistentPrefs p, File file) throws IOException {
    synchronized (p.savedVersion) {
      // version is read before the maps are copied; a change made during the copy leaves version
      // above current, so the next call writes again.
      int current = p.version.get();
      if (current > p.savedVersion.get()) {
        // Write out all the values.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(32 * 1024);
        ByteWriter out = ByteWriter.wrap(bos);
        HashMap stringsCopy;
        HashMap longsCopy;
        // Copying under the store's lock keeps edits blocked only for the copy, not for encoding
        // and disk I/O.
        synchronized (p) {
          stringsCopy = new HashMap(p.strings);
          longsCopy = new HashMap(p.longs);
        }
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) stringsCopy.entrySet()) {
          out.writeString(entry.getKey());
          out.writeString(entry.getValue());
        }
        out.writeString(SEPARATOR_STRING);
        for (Map.Entry<String, Long> entry : (Set<Map.Entry<String, Long>>) longsCopy.entrySet()) {
          out.writeString(entry.getKey());
          out.writeLong(entry.getValue());
        }
        out.writeString(SEPARATOR_STRING);
        out.flush();
        bos.close();
        byte[] bytes = bos.toByteArray();
        // Writing a .tmp file and renaming it leaves the old file whole if the write fails
        // partway.
        File tempFile = new File(file.getPath() + ".tmp");
        makeWritable(tempFile);
        FileOutputStream fileOut = null;
        try {
          fileOut = new FileOutputStream(tempFile);
          fileOut.write(bytes);
        } finally {
          StreamUtil.closeQuietly(fileOut);
        }
        makeWritable(file);
        // If the rename fails, the target is deleted and the rename retried; if that also fails,
        // the bytes go straight into the target file.
        if (!tempFile.renameTo(file)) {
          Log.warn("rename " + tempFile + " to " + file + " failed.");
          if (!file.delete()) {
            Log.warn("unable to delete file " + file);
          }
          boolean renamed = false;
          if (!tempFile.exists()) {
            Log.warn("temp file is gone after failed rename " + tempFile);
          } else if (tempFile.renameTo(file)) {
            renamed = true;
            Log.warn("rename succeeded after deleting target file");
          }
          if (!renamed) {
            Log.warn("writing file directly");
            makeWritable(file);
            fileOut = null;
            try {
              fileOut = new FileOutputStream(file);
              fileOut.write(bytes);
            } finally {
              StreamUtil.closeQuietly(fileOut);
            }
          }
        }
        // Set only after the bytes are written; an IOException skips it, so a later call writes
        // again.
        p.savedVersion.set(current);
      }
    }
  }

  private PersistentPrefs(File f) {
    file = f;
  }

  /**
   * Synchronized on instances so that two threads asking for one name get one object; loading or
   * importing happens only when the instance is first created.
   */
  public static PersistentPrefs getInstance(Context context, String prefsName) {
    synchronized (instances) {
      PersistentPrefs prefs = (PersistentPrefs) instances.get(prefsName);
      if (prefs == null) {
        File dir = new File(context.getFilesDir(), "ab");
        dir.mkdirs();
        File file = new File(dir, prefsName + ".dat");
        prefs = new PersistentPrefs(file);
        if (file.exists()) {
          prefs.loadFromFile();
        } else {
          // Looks for shared_prefs beside the files directory, where SharedPreferences keep their
          // XML; the values are then read through getSharedPreferences.
          File xmlFile = new File(new File(context.getFilesDir().getParent(), "shared_prefs"),
              prefsName + ".xml");
          if (xmlFile.exists()) {
            prefs.importPrefs(context.getSharedPreferences(prefsName, 0));
          }
        }
        instances.put(prefsName, prefs);
      }
      return prefs;
    }
  }

  /**
   * Clears a read-only flag on an existing file so the following write or rename can replace it.
   */
  private static void makeWritable(File file) {
    if (file.exists() && !file.canWrite()) {
      Log.warn("making file " + file + " writable.");
      file.setWritable(true);
    }
  }

  /**
   * Reads the layout that writeSnapshot writes: string pairs up to the separator, then key and
   * long pairs up to the separator.
   */
  private void loadFromFile() {
    try (InputStream input = new BufferedInputStream(new FileInputStream(file), 32768)) {
      ByteReader in = ByteReader.wrap(input);
      // Entries read before an error stay in the maps, so a truncated file yields whatever came
      // before the break.
      synchronized (this) {
        for (;;) {
          String key = in.readString();
          if (SEPARATOR_STRING.equals(key)) {
            break;
          }
          String value = in.readString();
          strings.put(key, value);
        }
        for (;;) {
          String key = in.readString();
          if (SEPARATOR_STRING.equals(key)) {
            break;
          }
          long value = in.readLong();
          longs.put(key, value);
        }
      }
    } catch (Exception e) {
      Log.error("Error reading from " + file, e);
      // Only a CorruptFileException deletes the file, so the next process falls back to the XML
      // import or starts empty; other errors leave the file in place.
      if (e instanceof CorruptFileException) {
        try {
          file.delete();
        } catch (Exception e2) {
        }
      }
    }
  }

  /**
   * Posts a ResetTask after 100 ms only when dirty was clear; while dirty is set, further calls
   * post nothing.
   */
  static void flush(PersistentPrefs p) {
    if (p.dirty.compareAndSet(false, true)) {
      ThreadUtil.postDelayed(new ResetTask(p), 100);
    }
  }

  /**
   * Only supports long values within the range of Integer values.
   */
  public synchronized int getInt(int defValue, String key) {
    // Default comes first here, unlike in getLong and getString. intValue keeps the low 32 bits,
    // so a stored 4294967297 (2^32 + 1) returns 1.
    Long l = (Long) longs.get(key);
    if (l == null) {
      return defValue;
    }
    return l.intValue();
  }

  public synchronized long getLong(String key, long defValue) {
    // Booleans read back as 1 or 0 and floats as their int bit pattern, the way PrefsEditor stores
    // them.
    Long l = (Long) longs.get(key);
    return l == null ? defValue : l.longValue();
  }

  /**
   * Each call returns a new editor whose puts change the shared maps at once.
   */
  public SharedPreferences.Editor edit() {
    return new PrefsEditor(this);
  }

  /**
   * Strings and longs are kept in separate maps, so a key stored only as a long is not found here.
   */
  public synchronized String getString(String key, String defValue) {
    String res = (String) strings.get(key);
    if (res != null) {
      return res;
    }
    return defValue;
  }

  public synchronized boolean hasExpBits() {
    // True when the key exists in either map, whatever type it holds.
    return strings.containsKey("expbits") || longs.containsKey("expbits");
  }
}
