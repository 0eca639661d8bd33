/*
 * Builder for Timeout with one setter. It copies on write, then stores the fixed value 300000 and
 * sets presence bit 1 so the field is serialized.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class TimeoutBuilder extends GeneratedMessageLite.Builder {
    private TimeoutBuilder() {
        super(Timeout.defaultInstance);
    }

    TimeoutBuilder(int i) {
        this();
    }

    public final void setDefaultTimeout() {
        copyOnWrite();
        Timeout timeout = (Timeout) this.instance;
        timeout.presenceBits |= 1;
        timeout.timeout = 300000;
    }
}
