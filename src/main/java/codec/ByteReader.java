/*
 * Decodes strings and longs in ByteWriter's layout from a DataInputStream around the given stream;
 * values must be read in the order they were written, since nothing in the data marks a value's
 * type.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads what ByteWriter wrote; a bad length or an early end throws CorruptFileException.
 */
public final class ByteReader {
  private final DataInputStream in;

  private ByteReader(InputStream in) {
    this.in = new DataInputStream(in);
  }

  public static ByteReader wrap(InputStream in) {
    return new ByteReader(in);
  }

  public String readString() throws IOException {
    int length = readInt();
    if (length == -1) {
      return null;
    }
    if (length < -1) {
      throw new CorruptFileException("bad string length " + length);
    }
    // Read in chunks, so a garbage length runs out of data before it allocates.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    while (length > 0) {
      // read may return fewer bytes than asked, so length drops by n each pass; a length of 20000
      // takes at least three reads of at most 8192 bytes.
      int n = in.read(buffer, 0, Math.min(length, buffer.length));
      if (n < 0) {
        throw new CorruptFileException("file ends inside a string");
      }
      bytes.write(buffer, 0, n);
      length -= n;
    }
    return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
  }

  public long readLong() throws IOException {
    try {
      return in.readLong();
    } catch (EOFException e) {
      throw new CorruptFileException("file ends inside a number");
    }
  }

  private int readInt() throws IOException {
    try {
      // A short read of the four length bytes becomes CorruptFileException; readString is the only
      // caller.
      return in.readInt();
    } catch (EOFException e) {
      throw new CorruptFileException("file ends before its end marker");
    }
  }
}
