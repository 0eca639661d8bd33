package app.ads.model;

/**
 * A Session's device. No code here names its fields: see OpaqueMessage.
 */
public final class Device extends OpaqueMessage {
    static final Device defaultInstance = new Device();

    static {
        defaultInstance.makeImmutable();
    }

    private Device() {
    }

    @Override
    final OpaqueMessage newInstance() {
        return new Device();
    }

    @Override
    final OpaqueMessage defaultInstance() {
        return defaultInstance;
    }
}
