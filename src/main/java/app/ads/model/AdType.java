package app.ads.model;

public final class AdType {
    public static int fromNumber(int value) {
        // The values 1 to 8 stand for the wire numbers 3 to 10, in order. Any other value throws
        // NullPointerException.
        switch (value) { case 1: return 3; case 2: return 4; case 3: return 5; case 4: return 6; case 5: return 7; case 6: return 8; case 7: return 9; case 8: return 10; default: throw null; }

    }
}
