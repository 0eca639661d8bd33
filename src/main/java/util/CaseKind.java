package util;

/**
 * EventData's payload cases as values: 1 is a Timeout, 2 a SessionInfo and 3 none.
 */
public final class CaseKind {
    public static int ordinal(int value) {
        // Any value but 1, 2 or 3 throws NullPointerException.
        switch (value) { case 1: return 0; case 2: return 1; case 3: return 2; default: throw null; }

    }
}
