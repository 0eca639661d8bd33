/*
 * Builder over EventBatch's default instance; it adds no setters of its own.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class ItemBuilder extends GeneratedMessageLite.Builder {
    private ItemBuilder() {
        super(EventBatch.DEFAULT_INSTANCE);
    }

    ItemBuilder(int i) {
        this();
    }
}
