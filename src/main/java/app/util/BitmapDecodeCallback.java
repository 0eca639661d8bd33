package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;

final class BitmapDecodeCallback implements ResultListener {
  BitmapDecodeCallback(ImageLoader loader, String url) {
    callback = loader;
    this.url = url;
    // The fallback flag is always true for this callback.
    fallbackToDownloadCache = true;
  }

  /**
   * Always delivers once; a missing result, decode error or OutOfMemoryError delivers a null
   * bitmap.
   */
  @Override public final void accept(Object input) {
    FetchResult result = (FetchResult) input;
    Bitmap result2 = null;
    if (result != null && result.getData() != null) {
      try {
        result2 = BitmapFactory.decodeStream(new ByteArrayInputStream(result.getData()));
      } catch (final OutOfMemoryError outOfMemoryError) {
        System.gc();
      } catch (final Exception exception) {
      }
    }
    ImageLoader.deliverResult(callback, result2, url, fallbackToDownloadCache);
  }

  final String url;
  private final boolean fallbackToDownloadCache;
  final ImageLoader callback;
}
