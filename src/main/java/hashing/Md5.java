package hashing;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests and a 64-bit string hash made from one.
 */
public final class Md5 {
  /**
   * The first 8 bytes of the MD5 digest of the UTF-8 string, as a long.
   */
  public static long hashToLong(String text) {
    return ByteBuffer.wrap(digest(text.getBytes(StandardCharsets.UTF_8))).getLong();
  }

  /**
   * The 16-byte MD5 digest of the data.
   */
  public static byte[] digest(byte[] data) {
    try {
      return MessageDigest.getInstance("MD5").digest(data);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
