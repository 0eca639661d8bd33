/*
 * Stream helpers, plus a store source that gives the version code of "com.android.vending", or -1
 * when PackageUtils finds no such package.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;

public final class StreamUtil implements StoreSource {
  /**
   * Reads 8 KiB at a time until the end of the stream and leaves the input open for the caller to
   * close.
   */
  public static byte[] readAll(FilterInputStream in) throws IOException {
    ByteArrayOutputStream out = null;
    try {
      out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    } finally {
      StreamUtil.closeQuietly(out);
    }
  }

  /**
   * A null stream is ignored and a failing close is swallowed.
   */
  public static void closeQuietly(Closeable stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
      }
    }
  }

  @Override public Object getStoreSource() {
    return PackageUtils.getPlayStorePackage(0L) != null ? VersionUtils.getVersionCode("com.android.vending") : -1;
  }
}
