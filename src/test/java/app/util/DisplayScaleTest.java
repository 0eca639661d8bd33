/*
 * Each check runs on an app context from Started.start and reads its results back through the SDK
 * prefs store. The experiment test fakes a restart by copying the stored prefs file under a new
 * name, and the user agent test forces the cache to look stale.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What DisplayScale.init starts: the app's properties, the experiment bits and the user agent.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayScaleTest {
  @Test
  public void appPropertiesAnswerFromThePackageAndTheManifest() {
    Context context = Started.start();
    AppProperties properties = AppProperties.get();
    assertEquals(context.getPackageName(), properties.getPackageName());
    // The target SDK comes from the manifest. installed-since must be positive and must equal the
    // long kept in the SDK prefs.
    assertEquals(34, properties.getTargetSdk());
    int installedSince = properties.getIntValue();
    assertTrue(installedSince > 0);
    assertEquals(installedSince, PrefsManager.getInstance().getSdkPrefs().getLong("installed-since", 0L));
  }

  @Test
  public void experimentBitsStayTheSameAfterARestart() throws IOException {
    Context context = Started.start();
    long bits = Experiments.getExpBits();
    int bucket = Experiments.getBucket();
    // A restart loads the stored file into a new store and initializes the experiments from it.
    File stored = PrefsManager.getInstance().getSdkPrefs().file;
    // PersistentPrefs keeps its files as ab/name.dat under the files directory, so this copy
    // becomes the store named restarted.
    File copy = new File(context.getFilesDir(), "ab/restarted.dat");
    copy.getParentFile().mkdirs();
    Files.copy(stored.toPath(), copy.toPath());
    Experiments.init(PersistentPrefs.getInstance(context, "restarted"), context.getPackageName());
    assertEquals(bits, Experiments.getExpBits());
    assertEquals(bucket, Experiments.getBucket());
  }

  @Test
  public void userAgentCacheRefreshes() {
    Context context = Started.start();
    String agent = System.getProperty("http.agent");
    System.setProperty("http.agent", "refreshed-agent");
    try {
      PersistentPrefs prefs = PrefsManager.getInstance().getSdkPrefs();
      // A zero timestamp makes the cached agent look stale, so init refreshes it, and pending work
      // is settled before the value is read.
      prefs.edit().putLong("cached_user_agent_timestamp", 0L).apply();
      DisplayScale.init(context);
      Started.settle();
      assertEquals("refreshed-agent", ((TimestampedCache) Deferreds.getDeferredInstance()).getValue());
      assertTrue(prefs.getLong("cached_user_agent_timestamp", 0L) > 0L);
    } finally {
      // System.setProperty rejects a null value, so an agent that was unset is restored by
      // clearing the property.
      if (agent == null) {
        System.clearProperty("http.agent");
      } else {
        System.setProperty("http.agent", agent);
      }
    }
  }
}
