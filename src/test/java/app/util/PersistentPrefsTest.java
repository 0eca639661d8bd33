/*
 * Exercises PersistentPrefs storage and InstanceIdProvider on a started app context. The first
 * test writes values and waits for the background write to create ab/store_test.dat. It then reads
 * a copy of that file and a garbage file under fresh names. The second test blocks the background
 * pool to show that two id reads agree without it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistentPrefsTest {
  @Test
  public void keepsWrittenValuesAcrossReloadAndDropsCorruptFile() throws Exception {
    Context context = Started.start();
    PersistentPrefs prefs = PersistentPrefs.getInstance(context, "store_test");
    // Putting null for unset leaves nothing readable for that key, so the reload returns the
    // caller's default.
    prefs.edit().putString("name", "value").putString("unset", null).putLong("count", 42L).apply();
    File file = new File(context.getFilesDir(), "ab/store_test.dat");
    Started.waitFor(file::exists);

    // Instances are kept per name, so the file is reloaded under a second name.
    Files.copy(file.toPath(), new File(file.getParent(), "store_copy.dat").toPath());
    PersistentPrefs reloaded = PersistentPrefs.getInstance(context, "store_copy");
    assertEquals("value", reloaded.getString("name", null));
    assertEquals("default", reloaded.getString("unset", "default"));
    assertEquals(42L, reloaded.getLong("count", 0L));

    File corrupt = new File(file.getParent(), "store_corrupt.dat");
    Files.write(corrupt.toPath(), "not a prefs file".getBytes(StandardCharsets.UTF_8));
    PersistentPrefs dropped = PersistentPrefs.getInstance(context, "store_corrupt");
    assertEquals("default", dropped.getString("not", "default"));
    // A file that cannot be parsed is deleted, and the store starts empty.
    assertFalse(corrupt.exists());
  }

  @Test
  public void givesOneInstanceIdToEachCall() {
    Started.start();
    // The background threads stay busy, as on a loaded device, until both calls are made.
    CountDownLatch busy = new CountDownLatch(1);
    ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundTask.EXECUTOR;
    // Submits as many blocking tasks as the pool's maximum size; each one ends when the latch
    // opens or after ten seconds at most.
    for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
      pool.submit(() -> busy.await(10, TimeUnit.SECONDS));
    }
    InstanceIdProvider ids = new InstanceIdProvider();
    Object first = ids.getValue();
    Object second = ids.getValue();
    // The pool is released before settling, so later work is not held up by the blocked tasks.
    busy.countDown();
    Started.settle();
    assertEquals(first, second);
  }
}
