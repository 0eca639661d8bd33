/*
 * Builds AdRequest messages that start from AdRequest.DEFAULT_INSTANCE. Each setter first calls
 * copyOnWrite so the builder edits its own copy of the instance. It then delegates to the matching
 * package-private static setter on AdRequest, which stores the value and marks the field present.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class AdRequestBuilder extends GeneratedMessageLite.Builder {
    private AdRequestBuilder() {
        super(AdRequest.DEFAULT_INSTANCE);
    }

    /**
     * Called with 0 by AdRequest.dynamicMethod's builder case; it delegates to the private
     * constructor.
     */
    AdRequestBuilder(int unused) {
        this();
    }

    public final void setTimestampMs(long timestampMs) {
        copyOnWrite();
        AdRequest.setTimestampMs((AdRequest) this.instance, timestampMs);
    }

    public final void setTarget(Location target) {
        copyOnWrite();
        AdRequest.setTarget((AdRequest) this.instance, target);
    }

    /**
     * Sets testMode to true; this builder offers no way to set it back to false.
     */
    public final void setTestMode() {
        copyOnWrite();
        AdRequest.setTestMode((AdRequest) this.instance);
    }

    public final void setAdUnitId(String adUnitId) {
        copyOnWrite();
        AdRequest.setAdUnitId((AdRequest) this.instance, adUnitId);
    }

    /**
     * A value of 0 makes AdRequest.setAdType throw NullPointerException.
     */
    public final void setAdType(int adType) {
        copyOnWrite();
        AdRequest.setAdType((AdRequest) this.instance, adType);
    }

    public final void setExpiresMs(long expiresMs) {
        copyOnWrite();
        AdRequest.setExpiresMs((AdRequest) this.instance, expiresMs);
    }

    public final void setRequestId(String requestId) {
        copyOnWrite();
        AdRequest.setRequestId((AdRequest) this.instance, requestId);
    }

    public final void setSequence(long sequence) {
        copyOnWrite();
        AdRequest.setSequence((AdRequest) this.instance, sequence);
    }

    public final void setSessionId(String sessionId) {
        copyOnWrite();
        AdRequest.setSessionId((AdRequest) this.instance, sessionId);
    }
}
