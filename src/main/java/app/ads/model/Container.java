package app.ads.model;

import f2.a1_2;
import f2.g1_2;

import java.io.IOException;

/**
 * Holds one optional Location in field 1. Bit 1 of presenceBits marks it present, even when item
 * itself is null.
 */
public final class Container extends f2.t0_2 implements g1_2 {
    static final Container defaultInstance;
    private static volatile f2.k0_2 parserCache;
    Location item;
    int presenceBits;

    @Override // f2.t0_2
    protected final Object q(f2.r0 method, Object arg0, Object arg1) {
        switch (ListSwitchMaps.$SwitchMap$f2$r0[method.ordinal()]) {
            case 1:
                return new Container();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new ContainerBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg0;
                Container other = (Container) arg1;
                // item is merged by e without presence flags, unlike the scalar fields in the
                // sibling messages.
                this.item = (Location) visitor.e(this.item, other.item);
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
                                        // The builder must be taken from the old item before
                                        // input.d overwrites it. A second field 1 is then merged
                                        // into the first instead of replacing it.
                                        builder = (LocationBuilder) this.item.y();
                                    }
                                    this.item = (Location) input.d(Location.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.j(this.item);
                                        this.item = (Location) builder.l();
                                    }
                                    // Set only after a successful read, so a failed read leaves
                                    // the bit as it was.
                                    this.presenceBits |= 1;
                                    continue;
                                }
                                if (u(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (a1_2 e) {
                            e.b(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // The IOException is rethrown as a1_2 with the same message, so
                            // callers always find an a1_2 inside the RuntimeException.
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
                    synchronized (Container.class) {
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

    private Container() {
    }

    static {
        Container container = new Container();
        defaultInstance = container;
        container.x();
    }

    @Override
    public final int a() {
        int cachedSerializedSize = this.m;
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            Location location = this.item;
            // A present but null item is sized as Location's default instance, matching what f()
            // writes.
            if (location == null) {
                location = Location.getDefaultInstance();
            }
            size = 0 + f2.c0_2.o(1, location);
        }
        int size2 = size + this.l.j();
        this.m = size2;
        return size2;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            Location location = this.item;
            output.h(1, location == null ? Location.getDefaultInstance() : location);
        }
        this.l.f(output);
    }
}
