/*
 * Checks TaskQueue by way of Started, which starts the library and drains the looper and the
 * background threads. Posts run in the order they were made. Posting the same runnable again with
 * a delay replaces its pending post, so it runs only once.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
  @Test
  public void runsPostsInOrderAndALaterDelayedPostReplacesTheEarlierOne() {
    Started.start();
    TaskQueue queue = new TaskQueue();
    List<String> ran = Collections.synchronizedList(new ArrayList<>());
    for (String name : new String[] {"a", "b", "c"}) {
      queue.post(() -> ran.add(name));
    }
    // Posts may run off the test thread, so the list is synchronized and the test polls until all
    // three are in.
    Started.waitFor(() -> ran.size() == 3);
    assertEquals(Arrays.asList("a", "b", "c"), ran);

    Runnable delayed = () -> ran.add("delayed");
    queue.postDelayed(delayed, 1000);
    queue.postDelayed(delayed, 3000);
    // Each of settle's four 6 s rounds passes both the 1 s and the 3 s delay, so a post that had
    // not been replaced would have added a second "delayed".
    Started.settle();
    assertEquals(Arrays.asList("a", "b", "c", "delayed"), ran);
  }
}
