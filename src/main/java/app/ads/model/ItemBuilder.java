package app.ads.model;

public final class ItemBuilder extends f2.j0_2 {
    /**
     * Builder over EventBatch.defaultInstance. ItemRequest casts the result of EventBatch's y() to
     * this type.
     */
    private ItemBuilder() {
        super(EventBatch.defaultInstance);
    }

    ItemBuilder(int i) {
        this();
    }
}
