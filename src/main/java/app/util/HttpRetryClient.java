package app.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Random;

/**
 * Tries multiple hosts in random order for load balancing.
 */
public final class HttpRetryClient {
    /**
     * The last host that we used.
     */
    private int lastHostIndex;

    /**
     * Provides the list of hosts.
     */
    private final UrlConfig hosts;

    static {
        // Runs HttpClientSetup once when this class is loaded.
        new HttpClientSetup();
    }

    /**
     * @param hosts list of possible hosts
     */
    public HttpRetryClient(UrlConfig hosts) {
        this.hosts = hosts;
        // -1 means no host chosen yet; the first post picks a random start host.
        this.lastHostIndex = -1;
    }

    /**
     * Posts the specified data to the specified path. The full path is created
     * as host + fileName, e.g. "https://host.example" + "/myfile" =
     * "https://host.example/myfile". The host is randomly chosen from the
     * possible hosts. If the post for this host fails with a server or
     * connection error, the next host is selected. A maximum of three tries
     * are performed, then the last error is thrown.
     *
     * @param file   Path of the file on the host to upload to, e.g. /configure
     * @param data   The data to upload
     * @return The server response data, or null if the server sent no content
     * @throws IOException If there is a fatal problem uploading the data to
     *                the server
     */
    public final byte[] post(String file, byte[] data) throws IOException {
        // An empty host list makes Random.nextInt(0) throw IllegalArgumentException.
        ArrayList hostList = hosts.getUrls();
        IOException exception = null;
        for (int i = 0; i < 3; i++) {
            // Determine the current host, which is loadBalanced among all
            // possible hosts by randomly choosing the start host.
            String host;
            synchronized (this) {
                // Also re-picks when the host list has shrunk below the remembered index.
                if (lastHostIndex < 0 || lastHostIndex >= hostList.size()) {
                    lastHostIndex = new Random().nextInt(hostList.size());
                }
                host = (String) hostList.get(lastHostIndex);
            }
            try {
                HttpFetcher fetcher = HttpFetcher.getInstance();
                String url = host + file;
                HttpResponse response = fetcher.post(url, data);
                if (response.getCode() == HttpURLConnection.HTTP_OK) {
                    // This is the golden standard, the file was downloaded.
                    return response.getBody();
                } else if (response.getCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                    // We return null without a download error.
                    return null;
                } else {
                    // Remember the exception, we might still try the next host
                    // if the response code was a server error.
                    exception = new IOException("bad response " + response.getCode());
                    // A 5xx response moves on to the next host. Any other code breaks out and
                    // throws the IOException built above.
                    if (response.getCode() >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        // Try the next host.
                    } else {
                        // We break out, don't hit any of the other hosts if
                        // the response code is below 500.
                        break;
                    }
                }
            } catch (IOException e) {
                // Connection errors also move on to the next host.
                exception = e;
            } 

            // The download failed, select the next host index.
            synchronized (this) {
                // The rotation is shared across calls, so a later post starts at the host after
                // the last failure. Example: with hosts [a, b] and start index 1, the tries go b,
                // a, b.
                lastHostIndex = (lastHostIndex + 1) % hostList.size();
            }
        }
        // All tries failed; throw the last error.
        throw exception;
    }
}
