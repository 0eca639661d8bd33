/*
 * Builder for Metrics whose setters copy on write, then store the field together with its presence
 * bit, 1 for count and 2 for ratio, so the value gets serialized.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class MetricsBuilder extends GeneratedMessageLite.Builder {
    private MetricsBuilder() {
        super(Metrics.defaultInstance);
    }

    MetricsBuilder(int i) {
        this();
    }

    public final void setRatio(double value) {
        copyOnWrite();
        Metrics metrics = (Metrics) this.instance;
        metrics.presenceBits |= 2;
        metrics.ratio = value;
    }

    public final void setCount(long value) {
        copyOnWrite();
        Metrics metrics = (Metrics) this.instance;
        metrics.presenceBits |= 1;
        metrics.count = value;
    }
}
