package app.ads.model;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Holds count (field 1, varint) and ratio (field 2, 64-bit). Bits 1 and 2 of presenceBits mark
 * which are set.
 */
public final class Metrics extends f2.t0_2 implements g1_2 {
    static final Metrics defaultInstance;
    private static volatile f2.k0_2 parserCache;
    long count;
    int presenceBits;
    /**
     * Defaults to 1.0, not 0. getRatio returns 1.0 while field 2 is absent, and f() writes nothing
     * for it.
     */
    double ratio = 1.0d;

    @Override // f2.t0_2
    protected final Object q(f2.r0 method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$f2$r0[method.ordinal()]) {
            case 1:
                return new Metrics();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new MetricsBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg0;
                Metrics other = (Metrics) arg1;
                this.count = visitor.d((this.presenceBits & 1) == 1, this.count, (other.presenceBits & 1) == 1, other.count);
                this.ratio = visitor.k((this.presenceBits & 2) == 2, this.ratio, (other.presenceBits & 2) == 2, other.ratio);
                // Presence bits are combined only for the q0_2.a visitor. Other visitors leave
                // them unchanged.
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
                                // Tag 8 is (1 << 3) | 0, field 1 as a varint. Tag 17 is (2 << 3) |
                                // 1, field 2 as fixed 64 bits.
                                if (tag == 8) {
                                    this.presenceBits |= 1;
                                    this.count = input.j();
                                    continue;
                                }
                                if (tag == 17) {
                                    this.presenceBits |= 2;
                                    this.ratio = input.f();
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
                    synchronized (Metrics.class) {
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

    private Metrics() {
    }

    static {
        Metrics metrics = new Metrics();
        defaultInstance = metrics;
        metrics.x();
    }

    public static MetricsBuilder newBuilder() {
        return (MetricsBuilder) defaultInstance.y();
    }

    public static Metrics getDefaultInstance() {
        return defaultInstance;
    }

    public static i1_2 parser() {
        return Metrics.defaultInstance.w();
    }

    @Override
    public final int a() {
        int cachedSerializedSize = this.m;
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            size = 0 + f2.c0_2.v(1, this.count);
        }
        if ((this.presenceBits & 2) == 2) {
            // A double always takes 8 bytes here, so only the tag's size varies. With a one-byte
            // tag, field 2 costs 9 bytes.
            size += f2.c0_2.D(2) + 8;
        }
        int size2 = size + this.l.j();
        this.m = size2;
        return size2;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.f(1, this.count);
        }
        if ((this.presenceBits & 2) == 2) {
            // Raw bits keep NaN payloads exactly as stored, unlike doubleToLongBits.
            output.u(2, Double.doubleToRawLongBits(this.ratio));
        }
        this.l.f(output);
    }

    public final long getCount() {
        return this.count;
    }

    public final double getRatio() {
        return this.ratio;
    }
}
