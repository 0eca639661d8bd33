package app.ads.model;

/**
 * A Profile's footer. No code here names its fields: see OpaqueMessage.
 */
public final class Footer extends OpaqueMessage {
    static final Footer defaultInstance = new Footer();

    static {
        defaultInstance.makeImmutable();
    }

    private Footer() {
    }

    @Override
    final OpaqueMessage newInstance() {
        return new Footer();
    }

    @Override
    final OpaqueMessage defaultInstance() {
        return defaultInstance;
    }
}
