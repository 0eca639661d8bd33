/*
 * Runs the HTTP helpers against a local com.sun.net.httpserver server, started before each test
 * and stopped after it. Each context plays one server behaviour: a redirect, a gzip echo, a host
 * that fails its first post, and a small PNG. The echo gunzips what it receives and gzips its
 * reply, so the post test passes only if HttpFetcher compresses what it sends and decompresses
 * what it gets.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.EditTextPreference;

import com.lanbenia.calendar.brasil.ui.R;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
  private HttpServer server;
  private String base;
  /**
   * Handlers run on server threads while the test reads the list, so the list is synchronized.
   */
  private final List<String> hostsHit = Collections.synchronizedList(new ArrayList<>());

  @Before
  public void startServer() throws IOException {
    // Port 0 lets the system pick a free port, and base is built from the port actually bound.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/old", x -> {
      x.getResponseHeaders().set("Location", base + "/new");
      reply(x, 302, new byte[0]);
    });
    server.createContext("/new", x -> reply(x, 200, bytes("moved here")));
    server.createContext("/echo", x -> {
      String sent = new String(gunzip(x.getRequestBody()), StandardCharsets.UTF_8);
      reply(x, 200, gzip(bytes("got " + sent)));
    });
    // The first post fails with a server error, whichever host it went to.
    server.createContext("/host", x -> {
      // This context matches by path prefix, so requests under /host1 and /host2 both land here
      // and are recorded with their full paths.
      hostsHit.add(x.getRequestURI().getPath());
      // Only the first recorded hit gets a 503 with no body; every later hit gets a gzipped ok.
      reply(x, hostsHit.size() == 1 ? 503 : 200, hostsHit.size() == 1 ? new byte[0] : gzip(bytes("ok")));
    });
    server.createContext("/image.png", x -> {
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
      reply(x, 200, png.toByteArray());
    });
    server.start();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  @Test
  public void fetchFollowsRedirectAndPostSendsAndReadsGzip() throws IOException {
    Started.start();
    HttpResponse moved = HttpFetcher.fetch(base + "/old");
    assertEquals(200, moved.getCode());
    assertEquals("moved here", new String(moved.getBody(), StandardCharsets.UTF_8));
    HttpResponse echoed = HttpFetcher.post(base + "/echo", bytes("hello"));
    assertEquals("got hello", new String(echoed.getBody(), StandardCharsets.UTF_8));
  }

  @Test
  public void retryClientMovesToTheNextHostOnServerError() throws IOException {
    Started.start();
    UrlConfig hosts = UrlConfig.forUrl(base + "/host1," + base + "/host2").build();
    byte[] reply = new HttpRetryClient(hosts).post("/post", bytes("data"));
    assertEquals("ok", new String(reply, StandardCharsets.UTF_8));
    assertEquals(2, hostsHit.size());
    // Two different recorded paths show that the retry went to the other host rather than
    // repeating the first.
    assertNotEquals(hostsHit.get(0), hostsHit.get(1));
  }

  @Test
  public void urlConfigGivesItsListAndHonoursItsOverrideKey() {
    Started.start();
    UrlConfigBuilder builder = UrlConfig.forUrl("https://a.example,https://b.example");
    builder.setOverrideKey("test_hosts");
    UrlConfig config = builder.build();
    assertEquals(Arrays.asList("https://a.example", "https://b.example"), config.getUrls());
    // Once the override key holds a value in the int prefs, getUrls returns that list instead of
    // the built one.
    PrefsManager.getInstance().getIntPrefs().edit().putString("test_hosts", "https://c.example").apply();
    assertEquals(Arrays.asList("https://c.example"), config.getUrls());
    Started.settle();
  }

  @Test
  public void imageLoaderShowsDownloadedPngAndHidesTheViewOn404() {
    Context context = Started.start();
    ImageView shown = new ImageView(context);
    ImageLoader.getInstance().loadInto(shown, base + "/image.png");
    Started.waitFor(() -> shown.getDrawable() != null);
    assertEquals(4, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

    ImageView missing = new ImageView(context);
    // The marker is non-null, so waiting for null tells a callback that reported null apart from
    // one that has not run yet.
    Object[] result = {"none yet"};
    // No context serves /missing.png, so the server answers 404.
    ImageLoader.getInstance().loadImage(missing, base + "/missing.png", r -> result[0] = r);
    Started.waitFor(() -> result[0] == null);
    assertEquals(View.GONE, missing.getVisibility());
  }

  @Test
  public void editTextSummaryShowsTheEnteredValue() {
    Context context = Started.start();
    EditTextPreference preference = new EditTextPreference(context);
    preference.setSummaryProvider(HttpFetcher.getSummaryProvider());
    assertEquals(context.getString(R.string.not_set), preference.getSummary());
    preference.setText("Casa");
    assertEquals("Casa", preference.getSummary());
  }

  private static byte[] bytes(String text) {
    return text.getBytes(StandardCharsets.UTF_8);
  }

  private static byte[] gzip(byte[] data) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Closing the GZIP stream writes its trailer, so the bytes are read only after the try block.
    try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
      zip.write(data);
    }
    return out.toByteArray();
  }

  private static byte[] gunzip(InputStream in) throws IOException {
    return new GZIPInputStream(new ByteArrayInputStream(in.readAllBytes())).readAllBytes();
  }

  private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
    // For this server a length of -1 means no body, so an empty array is sent that way and any
    // other body with its exact length.
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
