package app.util;

/**
 * Class for holding information about a download.
 */
public final class FetchResult {
  /**
   * Null when the download threw or returned 404.
   */
  private final byte[] data;

  public FetchResult(byte[] data){
    this.data = data;
  }

  public final byte[] getData() {
    return data;
  }
}
