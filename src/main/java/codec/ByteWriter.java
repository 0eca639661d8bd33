/*
 * Encodes values through a DataOutputStream over the caller's stream, in the layout ByteReader
 * reads back.
 */
package codec;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes strings (an int length, -1 for null, then UTF-8 bytes) and longs (8 bytes, big-endian).
 */
public final class ByteWriter {
  private final DataOutputStream out;

  private ByteWriter(OutputStream out) {
    this.out = new DataOutputStream(out);
  }

  public static ByteWriter wrap(OutputStream out) {
    return new ByteWriter(out);
  }

  public void writeString(String value) throws IOException {
    if (value == null) {
      out.writeInt(-1);
      return;
    }
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    // The length counts UTF-8 bytes, not chars: "é" is one char but two bytes, so 2 is written.
    out.writeInt(bytes.length);
    out.write(bytes);
  }

  public void writeLong(long value) throws IOException {
    out.writeLong(value);
  }

  /**
   * Forwards flush to the caller's stream; nothing is closed here.
   */
  public void flush() throws IOException {
    out.flush();
  }
}
