package app.util;

/**
 * The one-time HTTP setup that HttpRetryClient runs when it is loaded. HttpFetcher configures
 * each connection itself, so there is nothing global left to set up.
 */
final class HttpClientSetup {
}
