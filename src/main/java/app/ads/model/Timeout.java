package app.ads.model;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Holds one optional long timeout in field 1. Bit 1 of presenceBits marks it set.
 */
public final class Timeout extends f2.t0_2 implements g1_2 {
    static final Timeout defaultInstance;
    private static volatile f2.k0_2 parserCache;
    int presenceBits;
    long timeout;

    @Override // f2.t0_2
    protected final Object q(f2.r0 method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$f2$r0[method.ordinal()]) {
            case 1:
                return new Timeout();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new TimeoutBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg0;
                Timeout other = (Timeout) arg1;
                // The value is merged together with both presence flags. Bits are combined only
                // for the q0_2.a visitor.
                this.timeout = visitor.d((this.presenceBits & 1) == 1, this.timeout, (other.presenceBits & 1) == 1, other.timeout);
                if (visitor == f2.q0_2.a) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.a();
                            if (tag != 0) {
                                // Tag 8 is (1 << 3) | 0: field 1 as a varint.
                                if (tag == 8) {
                                    // The bit is set before j reads the value, so a failed read
                                    // leaves bit 1 set with the old value.
                                    this.presenceBits |= 1;
                                    this.timeout = input.j();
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
                    synchronized (Timeout.class) {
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

    private Timeout() {
    }

    static {
        Timeout timeout = new Timeout();
        defaultInstance = timeout;
        timeout.x();
    }

    public static TimeoutBuilder newBuilder() {
        return (TimeoutBuilder) defaultInstance.y();
    }

    public static Timeout getDefaultInstance() {
        return defaultInstance;
    }

    public static i1_2 parser() {
        return Timeout.defaultInstance.w();
    }

    @Override
    public final int a() {
        // -1 marks a size not yet computed. The first result is stored in m and reused afterwards.
        int cachedSerializedSize = this.m;
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            size = 0 + f2.c0_2.v(1, this.timeout);
        }
        int size2 = size + this.l.j();
        this.m = size2;
        return size2;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        // Written whenever bit 1 is set, so a timeout of 0 that was set explicitly is still
        // written.
        if ((this.presenceBits & 1) == 1) {
            output.f(1, this.timeout);
        }
        this.l.f(output);
    }

    /**
     * Returns 0 both when field 1 is unset and when it is set to 0. This getter alone cannot tell
     * the two apart.
     */
    public final long getTimeout() {
        return this.timeout;
    }
}
