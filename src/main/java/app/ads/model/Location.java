package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A target, region or device in other messages. No code here names its fields: see
 * OpaqueMessage. Its builder is a LocationBuilder.
 */
public final class Location extends OpaqueMessage {
    static final Location defaultInstance = new Location();

    static {
        defaultInstance.makeImmutable();
    }

    private Location() {
    }

    public static Location getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return Location.defaultInstance.getParserForType();
    }

    @Override
    final OpaqueMessage newInstance() {
        return new Location();
    }

    @Override
    final OpaqueMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    final GeneratedMessageLite.Builder newBuilder() {
        return new LocationBuilder(0);
    }
}
