/*
 * Builder starting from ItemRequest's default instance, with no setters of its own.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class ItemRequestBuilder extends GeneratedMessageLite.Builder {
    private ItemRequestBuilder() {
        super(ItemRequest.defaultInstance);
    }

    ItemRequestBuilder(int i) {
        this();
    }
}
