package app.ads.model;

public final class TimeoutBuilder extends f2.j0_2 {
    private TimeoutBuilder() {
        // Builder over Timeout.defaultInstance. Only the fixed timeout value can be set.
        super(Timeout.defaultInstance);
    }

    TimeoutBuilder(int i) {
        this();
    }

    public final void setDefaultTimeout() {
        k();
        Timeout timeout = (Timeout) this.l;
        timeout.presenceBits |= 1;
        // Marks field 1 present, so f() writes the value instead of leaving it absent.
        timeout.timeout = 300000;
    }
}
