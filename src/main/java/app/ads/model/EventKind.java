package app.ads.model;

/**
 * The kinds of an EventData as values, 1 and 2, and their wire numbers.
 */
public final class EventKind {
    public static int fromNumber(int value) {
        // Any value but 1 or 2 throws NullPointerException.
        switch (value) { case 1: return 1; case 2: return 2; default: throw null; }

    }
}
