package app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Downloads and caches images for image views.
 */
public final class ImageLoader {
    /**
     * Created lazily by getInstance; all mutable state below is guarded by this instance's
     * monitor.
     */
    private static ImageLoader instance;

    /**
     * The cached images.
     */
    private SoftCache memoryCache;

    /**
     * The downloader used for downloading images.
     */
    private final ResourceLoader downloader;

    /**
     * Mapping from URL to the views waiting for it.
     */
    private final HashMap viewsByUrl;

    /**
     * Mapping from URL to callbacks.
     */
    private final HashMap callbacksByUrl;

    /**
     * Mapping from view to URL.
     */
    private final WeakHashMap viewUrls;

    /**
     * Placeholder image, used to indicate that we have already tried
     * downloading the image but it can't be downloaded.
     */
    private final Bitmap placeholderBitmap;

    /**
     * Largest bitmap area in pixels kept in memoryCache. 0 means not computed yet; it is filled in
     * on the first successful decode.
     */
    private int maxCachePixels;

    private ImageLoader() {
        downloader = new ResourceLoader();
        viewsByUrl = new HashMap();
        callbacksByUrl = new HashMap();
        viewUrls = new WeakHashMap();
        // A 1x1 bitmap compared by identity marks URLs whose download failed, so later requests
        // get null without downloading again.
        placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        memoryCache = new SoftCache();
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Loads an image into the specified view.
     */
    public final synchronized void loadInto(ImageView view, String url) {
        requestImage(view, url, null);
    }

    /**
     * Loads an image into the specified view, if any, and calls the callback
     * when the image is available or could not be loaded.
     */
    public final synchronized void loadImage(ImageView view, String url, ResultListener callback) {
        requestImage(view, url, callback);
    }

    /**
     * Main implementation for asking something for an image.
     */
    private synchronized void requestImage(ImageView view, String url, ResultListener callback) {
        // Views and the maps are used directly without handing work to the UI thread, so callers
        // must already be on it.
        if (!ThreadUtil.isMainThread()) {
            throw new IllegalStateException("Call imagedownloader on the UI thread only.");
        }
        // The latest URL for a view wins. deliverResult only updates a view whose entry still
        // equals the delivered URL, so a reused view never receives an older image.
        if (view != null) {
            // Remember where this view is pointing to.
            viewUrls.put(view, url);
        }
        // A null or empty URL calls the callback with null at once. The view keeps whatever it
        // showed.
        if (TextUtils.isEmpty(url)) {
            // No URL, no can do.
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }
        // See if we have the image cached.
        Bitmap img = (Bitmap) memoryCache.get(url);
        if (img != null) {
            if (img != placeholderBitmap) {
                // Yes, and it's not a placeholder bitmap, hence it's a valid
                // image. Set it into the view and call the callback.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    view.setImageBitmap(img);
                }
                if (callback != null) {
                    callback.accept(img);
                }
            } else {
                // Yes, but it's a placeholder bitmap, i.e. the download has
                // already failed. Hide the view and call the callback.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.accept(null);
                }
            }
            // A cache hit is served synchronously, so the view stops waiting for any download
            // still pending for it.
            if (view != null) {
                viewUrls.remove(view);
            }
        } else {
            // Callbacks are queued per URL and all released together in deliverResult.
            if (callback != null) {
                // We need to call the callback whenever the download
                // has either finished or failed.
                List callbackList = (List) callbacksByUrl.get(url);
                if (callbackList == null) {
                    callbackList = new ArrayList();
                    callbacksByUrl.put(url, callbackList);
                }
                callbackList.add(callback);
            }

            // See if we are already downloading this image.
            List views = (List) viewsByUrl.get(url);
            // Only one download per URL is started; later requests join the existing list.
            if (views != null) {
                // We are already downloading it, hence already awaiting
                // the result. Just add our view.
                if (view != null) {
                    views.add(view);
                }
            } else {
                // We are not downloading it yet. Remember our view, and
                // create a new download request.
                views = new ArrayList();
                // The list is stored even without a view, because its presence marks the URL as in
                // flight.
                if (view != null) {
                    views.add(view);
                }
                viewsByUrl.put(url, views);
                downloader.addListener(url, new BitmapDecodeCallback(this, url));
            }
        }
    }

    /**
     * Receives the decode result, where null means failure. It holds the loader monitor, so it
     * never interleaves with requestImage.
     */
    static void deliverResult(ImageLoader loader, Bitmap resultBitmap, String url, boolean hideIfNotFound) {
        synchronized (loader) {
            if (resultBitmap == null) {
                // The image could not be downloaded - store the placeholder
                // in the cache.
                loader.memoryCache.put(url, loader.placeholderBitmap);

                // Release all views that are still pointing to this URL,
                // hiding them if requested.
                List views = (List) loader.viewsByUrl.get(url);
                if (views != null) {
                    Iterator it = views.iterator();
                    while (it.hasNext()) {
                        ImageView view = (ImageView) it.next();
                        // Skips views that were pointed at another URL after they were queued.
                        if (view != null && url.equals(loader.viewUrls.get(view))) {
                            if (hideIfNotFound) {
                                view.setVisibility(View.GONE);
                            }
                            loader.viewUrls.remove(view);
                        }
                    }
                }

                // Signify image load failure to all callbacks.
                List callbackList = (List) loader.callbacksByUrl.get(url);
                if (callbackList != null) {
                    Iterator it = callbackList.iterator();
                    while (it.hasNext()) {
                        ResultListener callback = (ResultListener) it.next();
                        // One throwing callback must not stop the remaining ones from being
                        // notified.
                        try {
                            callback.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Removing the in-flight entry lets a later request start a fresh download once
                // the cache entry is gone.
                loader.viewsByUrl.remove(url);
            } else {
                // The image has been decoded successfully, hence it's
                // valid. Cache it if it is small enough.
                if (loader.maxCachePixels == 0) {
                    // Example: if 160dp rounds to 320px, the limit is 320 * 320 = 102,400 pixels.
                    // Larger images are still shown but not cached, so later requests download
                    // them again.
                    loader.maxCachePixels = DisplayScale.roundDpToPx(160.0F) * DisplayScale.roundDpToPx(160.0F);
                }
                if (resultBitmap.getWidth() * resultBitmap.getHeight()
                        <= loader.maxCachePixels) {
                    loader.memoryCache.put(url, resultBitmap);
                }

                // Set the image on all views that are still pointing to this
                // URL.
                List views = (List) loader.viewsByUrl.get(url);
                if (views != null) {
                    Iterator it = views.iterator();
                    while (it.hasNext()) {
                        ImageView view = (ImageView) it.next();
                        if (view != null && url.equals(loader.viewUrls.get(view))) {
                            loader.viewUrls.remove(view);
                            view.setVisibility(View.VISIBLE);
                            view.setImageBitmap(resultBitmap);
                        }
                    }
                }

                // Signify image download success to all callbacks.
                List callbackList = (List) loader.callbacksByUrl.get(url);
                if (callbackList != null) {
                    Iterator it = callbackList.iterator();
                    while (it.hasNext()) {
                        ResultListener callback = (ResultListener) it.next();
                        try {
                            callback.accept(resultBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                loader.viewsByUrl.remove(url);
            }
            // Cleared for both outcomes, so the next download for this URL starts with an empty
            // callback list.
            loader.callbacksByUrl.remove(url);
        }
    }
}
