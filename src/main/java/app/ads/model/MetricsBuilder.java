package app.ads.model;

public final class MetricsBuilder extends f2.j0_2 {
    private MetricsBuilder() {
        super(Metrics.defaultInstance);
    }

    MetricsBuilder(int i) {
        this();
    }

    /**
     * Each setter marks its field present, so f() writes it even when the value equals the
     * default.
     */
    public final void setRatio(double value) {
        k();
        Metrics metrics = (Metrics) this.l;
        metrics.presenceBits |= 2;
        metrics.ratio = value;
    }

    public final void setCount(long value) {
        k();
        Metrics metrics = (Metrics) this.l;
        metrics.presenceBits |= 1;
        metrics.count = value;
    }
}
