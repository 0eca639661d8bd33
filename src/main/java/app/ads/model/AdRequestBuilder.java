package app.ads.model;

import f2.j0_2;

/**
 * Builder for AdRequest. Every setter runs k() before writing to the AdRequest held in l, and that
 * order must be kept.
 */
public final class AdRequestBuilder extends j0_2 {
    private AdRequestBuilder() {
        super(AdRequest.DEFAULT_INSTANCE);
    }

    /**
     * Used by AdRequest.q. The int is ignored.
     */
    AdRequestBuilder(int unused) {
        this();
    }

    public final void setTimestampMs(long timestampMs) {
        k();
        AdRequest.setTimestampMs((AdRequest) this.l, timestampMs);
    }

    public final void setTarget(Location target) {
        k();
        AdRequest.setTarget((AdRequest) this.l, target);
    }

    /**
     * Takes no argument and always sets testMode to true. Nothing here sets it back to false.
     */
    public final void setTestMode() {
        k();
        AdRequest.setTestMode((AdRequest) this.l);
    }

    /**
     * A null adUnitId throws NullPointerException inside AdRequest.setAdUnitId.
     */
    public final void setAdUnitId(String adUnitId) {
        k();
        AdRequest.setAdUnitId((AdRequest) this.l, adUnitId);
    }

    public final void setAdType(int adType) {
        k();
        AdRequest.setAdType((AdRequest) this.l, adType);
    }

    public final void setExpiresMs(long expiresMs) {
        k();
        AdRequest.setExpiresMs((AdRequest) this.l, expiresMs);
    }

    public final void setRequestId(String requestId) {
        k();
        AdRequest.setRequestId((AdRequest) this.l, requestId);
    }

    public final void setSequence(long sequence) {
        k();
        AdRequest.setSequence((AdRequest) this.l, sequence);
    }

    public final void setSessionId(String sessionId) {
        k();
        AdRequest.setSessionId((AdRequest) this.l, sessionId);
    }
}
