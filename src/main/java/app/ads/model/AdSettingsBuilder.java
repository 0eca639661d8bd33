package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for AdSettings. It adds no setters of its own.
 */
public final class AdSettingsBuilder extends GeneratedMessageLite.Builder {
    private AdSettingsBuilder() {
        super(AdSettings.DEFAULT_INSTANCE);
    }

    AdSettingsBuilder(int unused) {
        this();
    }
}
