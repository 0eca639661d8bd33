package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for SessionInfo. It adds no setters of its own.
 */
public final class SessionInfoBuilder extends GeneratedMessageLite.Builder {
    private SessionInfoBuilder() {
        super(SessionInfo.defaultInstance);
    }

    SessionInfoBuilder(int unused) {
        this();
    }
}
