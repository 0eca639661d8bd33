/*
 * Builder for EventData messages: each mutator calls copyOnWrite so it changes the builder's own
 * mutable copy, then passes that copy to a static EventData helper that makes the change.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class CommandBuilder extends GeneratedMessageLite.Builder {
    private CommandBuilder() {
        super(EventData.DEFAULT_INSTANCE);
    }

    /**
     * The int argument is unused; it only opens the private constructor to package code.
     */
    CommandBuilder(int i) {
        this();
    }

    public final void setAttachment(TimeoutBuilder timeoutBuilder) {
        copyOnWrite();
        EventData.setAttachment((EventData) this.instance, timeoutBuilder);
    }

    public final void initKind() {
        copyOnWrite();
        EventData.initKind((EventData) this.instance);
    }

    public final void setScoreToOne() {
        copyOnWrite();
        EventData.setScoreToOne((EventData) this.instance);
    }

    public final void setComebackLabel() {
        copyOnWrite();
        EventData.setComebackLabel((EventData) this.instance);
    }
}
