package app.ads.model;

public final class CommandBuilder extends f2.j0_2 {
    private CommandBuilder() {
        super(EventData.defaultInstance);
    }

    CommandBuilder(int i) {
        this();
    }

    /**
     * Every mutator calls k() before reaching the EventData held in l. The static EventData
     * helpers make the actual change.
     */
    public final void setOption(TimeoutBuilder timeoutBuilder) {
        k();
        EventData.access$100((EventData) this.l, timeoutBuilder);
    }

    public final void clearOption() {
        k();
        EventData.initKind((EventData) this.l);
    }

    public final void clearFlag() {
        k();
        EventData.access$200((EventData) this.l);
    }

    public final void clearValue() {
        k();
        EventData.access$300((EventData) this.l);
    }
}
