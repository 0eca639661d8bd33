/*
 * Builds AdSlot messages: each setter calls copyOnWrite to get its own copy, then delegates to
 * AdSlot's static setter; the format must be 1 or 2.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class AdSlotBuilder extends GeneratedMessageLite.Builder {
    private AdSlotBuilder() {
        super(AdSlot.DEFAULT_INSTANCE);
    }

    AdSlotBuilder(int unused) {
        this();
    }

    public final void setSlotIndex(int slotIndex) {
        copyOnWrite();
        AdSlot.setSlotIndex((AdSlot) this.instance, slotIndex);
    }

    public final void setFormat(int format) {
        copyOnWrite();
        AdSlot.setFormat((AdSlot) this.instance, format);
    }
}
