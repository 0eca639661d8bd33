/*
 * Runs HTTP requests through HttpURLConnection and also serves as the summary provider for
 * edit-text preferences. fetch and post both go through request, which sends a GET when there is
 * no payload and a POST otherwise. When asked, it gzip-compresses the POST body and reads a gzip
 * response. Any 301 or 302 that reaches this code is followed here, up to five times. The status
 * code is returned together with a body, which is present only on 200.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.lanbenia.calendar.brasil.ui.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * HTTP GET/POST helper that follows redirects; also provides the summary of
 * edit-text preferences.
 */
public final class HttpFetcher implements Preference.SummaryProvider {


  /**
   * Compares the manufacturer, ignoring case, against exactly two values.
   */
  public static boolean isSamsungOrLge() {
    return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("lge") || Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("samsung");
  }

  /**
   * Shows the not_set string when the stored text is null or empty.
   */
  @Override public CharSequence provideSummary(Preference preference) {
    EditTextPreference editPreference = (EditTextPreference) preference;
    return TextUtils.isEmpty(editPreference.getText())
        ? editPreference.getContext().getString(R.string.not_set) : editPreference.getText();
  }



  /**
   * Runs a simple HTTP GET. Equivalent to request(url, false, null).
   */
  public static HttpResponse fetch(String url) throws IOException {
    HttpResponse response = request(url, false, null);
    return response;
  }

  /**
   * Runs an HTTP POST with a gzip-compressed "application/octet-stream" body
   * and reads a gzip-compressed response.
   */
  public static HttpResponse post(String url, byte[] payload) throws IOException {
    HttpResponse response = request(url, true, payload);
    return response;
  }

  /**
   * Creation is lazy and synchronized, so concurrent callers share one instance.
   */
  public static synchronized HttpFetcher getInstance() {
    if (instance == null) {
      instance = new HttpFetcher();
    }
    return instance;
  }

  /**
   * Maximum number of redirects (301 or 302) to follow.
   */
  private static final int MAX_REDIRECTS = 5;

  /**
   * HTTP connect timeout, in milliseconds.
   */
  private static final int CONNECT_TIMEOUT_MS = 30000;

  /**
   * HTTP read timeout, in milliseconds.
   */
  private static final int READ_TIMEOUT_MS = 30000;

  private static HttpResponse request(String url, boolean gzipEnabled, byte[] payload) throws IOException {
    InputStream inputStream = null;
    // Only the starting url is treated as protocol-relative; Location values are used as given.
    if (url != null && url.startsWith("//")) {
      url = "https:" + url;
    }
    int statusCode = 0;
    byte[] responseBody = null;
    int redirects = 0;
    // Each pass sends one request. Five redirects in a row end the loop with that 301 or 302
    // status and a null body.
    while (redirects < MAX_REDIRECTS) {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        // HttpURLConnection does not follow redirects that change protocol, so those still arrive
        // here as 301 or 302.
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("User-Agent", (String) ((TimestampedCache)
            Deferreds.getDeferredInstance()).getValue());
        if (payload != null) {
          byte[] bodyBytes = payload;
          if (gzipEnabled) {
            // The response is still read through GZIPInputStream, so the server must answer with a
            // gzip body.
            connection.setRequestProperty("Accept-Encoding", "identity");
            ByteArrayOutputStream gzipBuffer = new ByteArrayOutputStream();
            GZIPOutputStream gzipStream = new GZIPOutputStream(gzipBuffer, 8192);
            gzipStream.write(bodyBytes);
            gzipStream.close();
            bodyBytes = gzipBuffer.toByteArray();
          }
          connection.setRequestMethod("POST");
          connection.setUseCaches(false);
          connection.setDoOutput(true);
          // Fixed-length mode streams the body as sent, so Content-Length is the compressed size.
          connection.setFixedLengthStreamingMode(bodyBytes.length);
          connection.setRequestProperty("Content-Length", Integer.toString(bodyBytes.length));
          connection.setRequestProperty("Content-Type", "application/octet-stream");
          OutputStream outputStream = connection.getOutputStream();
          outputStream.write(bodyBytes);
          outputStream.close();
        } else {
          connection.setRequestMethod("GET");
        }

        statusCode = connection.getResponseCode();
        if (statusCode == HttpURLConnection.HTTP_OK) {
          inputStream = connection.getInputStream();
          FilterInputStream responseStream = gzipEnabled ? new GZIPInputStream(inputStream, 8192)
              : new BufferedInputStream(inputStream, 8192);
          inputStream = responseStream;
          responseBody = StreamUtil.readAll(responseStream);
          break;
        } else if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP ||
            statusCode == HttpURLConnection.HTTP_MOVED_PERM) {
          String location = connection.getHeaderField("Location");
          redirects++;
          connection.disconnect();
          // Nothing from the redirect response is kept; the next pass requests the Location
          // target.
          url = location;
        } else {
          // Any other status ends the loop at once with a null body and leaves the status for the
          // caller to check.
          break;
        }
      } catch (IllegalStateException e) {
        // Only this message becomes an IOException; any other IllegalStateException propagates
        // unchanged.
        if (e.getMessage() != null && e.getMessage().contains("cache is closed")) {
          throw new IOException("Temporary Android 'cache is closed' problem");
        }
        throw e;
      } catch (SecurityException e) {
        // Wrapping it lets callers handle it through the declared IOException.
        throw new IOException(e);
      } finally {
        StreamUtil.closeQuietly(inputStream);
        connection.disconnect();
      }
    }
    return new HttpResponse(statusCode, responseBody);
  }

  private static HttpFetcher instance;


  /**
   * Lazily creates a separate instance, not the one getInstance returns.
   */
  public static HttpFetcher getSummaryProvider() {
    if (summaryProvider == null) {
      summaryProvider = new HttpFetcher();
    }
    return summaryProvider;
  }

  private static HttpFetcher summaryProvider;
}
