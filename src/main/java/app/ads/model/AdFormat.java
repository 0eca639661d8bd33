/*
 * Maps the format numbers 1 and 2 to names and checks them; any other number throws
 * NullPointerException.
 */
package app.ads.model;

public final class AdFormat {
    public static String nameOf(int value) {
        switch (value) { case 1: return "INTERSTITIAL"; case 2: return "BANNER"; default: throw null; }

    }

    public static int fromNumber(int value) {
        switch (value) { case 1: return 1; case 2: return 2; default: throw null; }

    }
}
