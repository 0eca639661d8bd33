package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class CommandBuilder extends GeneratedMessageLite.Builder {
    private CommandBuilder() {
        super(EventData.DEFAULT_INSTANCE);
    }

    CommandBuilder(int i) {
        this();
    }

    /**
     * Every mutator calls k() before reaching the EventData held in l. The static EventData
     * helpers make the actual change.
     */
    public final void setOption(TimeoutBuilder timeoutBuilder) {
        copyOnWrite();
        EventData.access$100((EventData) this.instance, timeoutBuilder);
    }

    public final void clearOption() {
        copyOnWrite();
        EventData.initKind((EventData) this.instance);
    }

    public final void clearFlag() {
        copyOnWrite();
        EventData.access$200((EventData) this.instance);
    }

    public final void clearValue() {
        copyOnWrite();
        EventData.access$300((EventData) this.instance);
    }
}
