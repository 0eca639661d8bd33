/*
 * Gives each install a lasting random seed and derives experiment values from it. init either
 * creates and saves the seed or loads it. It then hashes the seed with each active index into
 * expValues and releases the latch, which getExpBits waits on for up to 5 seconds.
 */
package app.util;

import diagnostics.Diagnostics;
import enums.IntRange;
import hashing.HashBuilder;
import hashing.Md5;

import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Experiments {


  public static int getBucket() {
    long[] values = expValues;
    long value = values[IntRange.indexOf(8)];
    // The XOR clears the sign bit, so the remainder is 0 or 1. Example: -3 becomes
    // 0x7FFFFFFFFFFFFFFD, which is odd, giving 1. Nothing waits here, so init must have run first.
    return (int) ((value < 0 ? value ^ 0x8000_0000_0000_0000L : value) % 2);
  }

  public static long getExpBits() {
    try {
      if (initLatch.await(5, TimeUnit.SECONDS)) {
        return expBits;
      }
    } catch (InterruptedException e) {
    }
    // On a timeout or an interrupt the current value is still returned, which is 0 if init never
    // ran.
    Diagnostics.warn("Experiments not inited after 5s or interrupted!");
    return expBits;
  }

  static void init(PersistentPrefs persistentPrefs, String packageName) {
    if (!persistentPrefs.hasExpBits()) {
      // Generate and store new random bits
      long newExpBits = Md5.hashToLong(HashBuilder.newBuilder(packageName)
          .append(Long.toHexString(new SecureRandom().nextLong()))
          .toString());
      expBits = newExpBits;

      // Store the new exp bits in prefs
      synchronized (persistentPrefs) {
        persistentPrefs.longs.put("expbits", newExpBits);
      }
      persistentPrefs.version.incrementAndGet();
      PersistentPrefs.flush(persistentPrefs);
    } else {
      // Load existing exp bits from prefs
      expBits = persistentPrefs.getLong("expbits", -1);
    }

    // Compute exp values
    long[] bits = new long[ExpBitFlags.allBits().length];
    expValues = bits;
    String hashKey = Long.toHexString(expBits);

    for (int i = 0; i < bits.length; i++) {
      // The hash input uses the loop position i, not the flag value.
      if (ExpBitFlags.isActive(ExpBitFlags.allBits()[i])) {
        bits[i] = Md5.hashToLong(HashBuilder.newBuilder(hashKey).append(Integer.toString(i)).toString());
      }
    }

    initLatch.countDown();
  }

  private static long expBits;

  private static long[] expValues;

  private static CountDownLatch initLatch = new CountDownLatch(1);
}
