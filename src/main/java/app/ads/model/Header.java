package app.ads.model;

/**
 * A Profile's header. No code here names its fields: see OpaqueMessage.
 */
public final class Header extends OpaqueMessage {
    static final Header defaultInstance = new Header();

    static {
        defaultInstance.makeImmutable();
    }

    private Header() {
    }

    @Override
    final OpaqueMessage newInstance() {
        return new Header();
    }

    @Override
    final OpaqueMessage defaultInstance() {
        return defaultInstance;
    }
}
