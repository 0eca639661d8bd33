package app.ads.model;

public final class ItemRequestBuilder extends f2.j0_2 {
    private ItemRequestBuilder() {
        // Builder over ItemRequest.defaultInstance. It adds no setters of its own.
        super(ItemRequest.defaultInstance);
    }

    ItemRequestBuilder(int i) {
        this();
    }
}
