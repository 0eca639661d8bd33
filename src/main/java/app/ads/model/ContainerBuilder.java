/*
 * Builder for Container: setItem copies on write, stores the Location and sets presence bit 1, so
 * field 1 is then serialized even for a null Location.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class ContainerBuilder extends GeneratedMessageLite.Builder {
    private ContainerBuilder() {
        super(Container.defaultInstance);
    }

    ContainerBuilder(int i) {
        this();
    }

    public final void setItem(Location location) {
        copyOnWrite();
        Container container = (Container) this.instance;
        container.item = location;
        container.presenceBits |= 1;
    }
}
