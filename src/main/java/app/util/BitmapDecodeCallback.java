/*
 * Decodes a fetched response's bytes into a Bitmap and passes it, with the url and the hide flag,
 * to ImageLoader.deliverResult.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;

final class BitmapDecodeCallback implements ResultListener {
  BitmapDecodeCallback(ImageLoader loader, String url) {
    this.loader = loader;
    this.url = url;
    // Views still waiting for an image that can't be loaded are always hidden.
    hideIfNotFound = true;
  }

  @Override public final void accept(Object input) {
    FetchResult result = (FetchResult) input;
    Bitmap bitmap = null;
    if (result != null && result.getData() != null) {
      try {
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(result.getData()));
      } catch (final OutOfMemoryError outOfMemoryError) {
        System.gc();
      } catch (final Exception exception) {
      }
    }
    // This runs in every case, so a missing or undecodable image is delivered as null.
    ImageLoader.deliverResult(loader, bitmap, url, hideIfNotFound);
  }

  final String url;
  private final boolean hideIfNotFound;
  final ImageLoader loader;
}
