package app.ads.model;

import f2.j0_2;

/**
 * Builder for AdSlot. Each setter calls k() before changing the AdSlot held in l.
 */
public final class AdSlotBuilder extends j0_2 {
    private AdSlotBuilder() {
        super(AdSlot.DEFAULT_INSTANCE);
    }

    AdSlotBuilder(int unused) {
        this();
    }

    public final void setSlotIndex(int slotIndex) {
        k();
        AdSlot.setSlotIndex((AdSlot) this.l, slotIndex);
    }

    /**
     * A format other than 1 or 2 throws NullPointerException from AdSlot.setFormat.
     */
    public final void setFormat(int format) {
        k();
        AdSlot.setFormat((AdSlot) this.l, format);
    }
}
