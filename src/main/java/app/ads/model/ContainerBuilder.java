package app.ads.model;

public final class ContainerBuilder extends f2.j0_2 {
    private ContainerBuilder() {
        super(Container.defaultInstance);
    }

    ContainerBuilder(int i) {
        this();
    }

    /**
     * Sets bit 1 even for a null location. a() and f() then use Location's default instance.
     */
    public final void setItem(Location location) {
        k();
        Container container = (Container) this.l;
        container.item = location;
        container.presenceBits |= 1;
    }
}
