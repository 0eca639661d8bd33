package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for Location. It adds no setters of its own.
 */
public final class LocationBuilder extends GeneratedMessageLite.Builder {
    private LocationBuilder() {
        super(Location.defaultInstance);
    }

    LocationBuilder(int unused) {
        this();
    }
}
