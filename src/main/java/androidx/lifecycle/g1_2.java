package androidx.lifecycle;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's own hashing helper (not a lifecycle class): MD5 digests and a 64-bit string hash.
 */
public final class g1_2 {
  /**
   * The first 8 bytes of the MD5 digest of the UTF-8 string, as a long.
   */
  public static long a(String text) {
    return ByteBuffer.wrap(b(text.getBytes(StandardCharsets.UTF_8))).getLong();
  }

  /**
   * The 16-byte MD5 digest of the data.
   */
  public static byte[] b(byte[] data) {
    try {
      return MessageDigest.getInstance("MD5").digest(data);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
