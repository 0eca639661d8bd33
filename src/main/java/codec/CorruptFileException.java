package codec;

import java.io.IOException;

/**
 * Thrown by ByteReader when the data is not in ByteWriter's format or ends too soon.
 */
public final class CorruptFileException extends IOException {
  public CorruptFileException(String message) {
    super(message);
  }
}
