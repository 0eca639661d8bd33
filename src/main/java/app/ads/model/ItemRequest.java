package app.ads.model;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Wraps one optional EventBatch in field 1. hasItem reads bit 1 of presenceBits, not whether item_
 * is null.
 */
public final class ItemRequest extends f2.t0_2 implements g1_2 {
    static final ItemRequest defaultInstance;
    private static volatile f2.k0_2 parserCache;
    private EventBatch item_;
    private int presenceBits;

    @Override // f2.t0_2
    protected final Object q(f2.r0 method, Object arg0, Object arg1) {
        switch (ListSwitchMaps.$SwitchMap$f2$r0[method.ordinal()]) {
            case 1:
                return new ItemRequest();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new ItemRequestBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg0;
                ItemRequest other = (ItemRequest) arg1;
                this.item_ = (EventBatch) visitor.e(this.item_, other.item_);
                // Presence bits are combined only for the q0_2.a visitor. Other visitors leave
                // them unchanged.
                if (visitor == f2.q0_2.a) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg0;
                f2.e0_2 extensionRegistry = (f2.e0_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.a();
                            if (tag != 0) {
                                // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
                                if (tag == 10) {
                                    // merge into an already present item
                                    f2.j0_2 builder = null;
                                    if ((this.presenceBits & 1) == 1) {
                                        // The cast requires EventBatch's y() to return an
                                        // ItemBuilder. The builder must be taken before item_ is
                                        // replaced, so that both values get merged.
                                        builder = (ItemBuilder) this.item_.y();
                                    }
                                    this.item_ = (EventBatch) input.d(EventBatch.newBuilder(), extensionRegistry);
                                    if (builder != null) {
                                        builder.j(this.item_);
                                        this.item_ = (EventBatch) builder.l();
                                    }
                                    // Set only after a successful read, so a failed read leaves
                                    // the bit as it was.
                                    this.presenceBits |= 1;
                                    continue;
                                }
                                // An unmatched tag goes to u. A false result ends the loop, just
                                // as tag 0 does.
                                if (u(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (a1_2 e) {
                            e.b(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            a1_2 e3 = new a1_2(e2.getMessage());
                            e3.b(this);
                            throw new RuntimeException(e3);
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking on the volatile field builds one k0_2 even when threads
                // race here.
                if (parserCache == null) {
                    synchronized (ItemRequest.class) {
                        if (parserCache == null) {
                            parserCache = new f2.k0_2(defaultInstance);
                        }
                    }
                }
                return parserCache;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    private ItemRequest() {
    }

    static {
        ItemRequest itemRequest = new ItemRequest();
        defaultInstance = itemRequest;
        itemRequest.x();
    }

    public static ItemRequest parseFrom(byte[] data) {
        return (ItemRequest) f2.t0_2.l(defaultInstance, data);
    }

    public static i1_2 parser() {
        return ItemRequest.defaultInstance.w();
    }

    public final boolean hasItem() {
        return (this.presenceBits & 1) == 1;
    }

    /**
     * Never returns null. An unset or null item_ yields EventBatch's default instance.
     */
    public final EventBatch getItem() {
        EventBatch item = this.item_;
        return item == null ? EventBatch.getDefaultInstance() : item;
    }

    @Override
    public final int a() {
        int cachedSerializedSize = this.m;
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            // getItem is used so that a set bit with a null item_ is sized as the default
            // instance, matching f().
            size = 0 + f2.c0_2.o(1, getItem());
        }
        int size2 = size + this.l.j();
        this.m = size2;
        return size2;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.h(1, getItem());
        }
        this.l.f(output);
    }
}
