package app.ads.model;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Holds an optional label (field 1) and flag (field 2). Bits 1 and 2 of presenceBits record which
 * are set, and only those fields are sized and written.
 */
public final class SessionInfo extends f2.t0_2 implements g1_2 {
    static final SessionInfo defaultInstance;
    /**
     * Volatile so that the double-checked locking in case 8 hands other threads a fully built
     * k0_2.
     */
    private static volatile f2.k0_2 parserCache;
    private boolean enabled_;
    private String label_;
    private int presenceBits;

    @Override // f2.t0_2
    protected final Object q(f2.r0 method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$f2$r0[method.ordinal()]) {
            case 1:
                return new SessionInfo();
            case 2:
                return SessionInfo.defaultInstance;
            case 3:
                return null;
            case 4:
                return new SessionInfoBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg0;
                SessionInfo other = (SessionInfo) arg1;
                // Each field is merged together with its own presence flag and the other
                // instance's presence flag.
                label_ = visitor.n((presenceBits & 1) == 1, label_, (other.presenceBits & 1) == 1, other.label_);
                enabled_ = visitor.i((presenceBits & 2) == 2, enabled_, (other.presenceBits & 2) == 2, other.enabled_);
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
                                // Tag 10 is field 1, length-delimited: (1 << 3) | 2. Tag 16 is
                                // field 2 as a varint: (2 << 3) | 0.
                                if (tag == 10) {
                                    String s = input.s();
                                    this.presenceBits |= 1;
                                    this.label_ = s;
                                    continue;
                                }
                                if (tag == 16) {
                                    this.presenceBits |= 2;
                                    this.enabled_ = input.r();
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
                if (SessionInfo.parserCache == null) {
                    synchronized (SessionInfo.class) {
                        if (SessionInfo.parserCache == null) {
                            SessionInfo.parserCache = new f2.k0_2(SessionInfo.defaultInstance);
                        }
                    }
                }
                return SessionInfo.parserCache;
            default:
                throw new UnsupportedOperationException();
        }
        return SessionInfo.defaultInstance;
    }

    private SessionInfo() {
        // Starts empty, so getLabel returns "" until field 1 is read or merged in.
        this.label_ = "";
    }

    static {
        // Class initialization finishes only after x() has run, so other threads see
        // defaultInstance only after that call.
        SessionInfo sessionInfo = new SessionInfo();
        defaultInstance = sessionInfo;
        sessionInfo.x();
    }

    public static SessionInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static i1_2 parser() {
        return SessionInfo.defaultInstance.w();
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean getEnabled() {
        return this.enabled_;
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
            size = 0 + f2.c0_2.p(1, this.label_);
        }
        if ((this.presenceBits & 2) == 2) {
            size += f2.c0_2.C(2);
        }
        int size2 = size + this.l.j();
        this.m = size2;
        return size2;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.m(1, this.label_);
        }
        if ((this.presenceBits & 2) == 2) {
            output.i(2, this.enabled_);
        }
        this.l.f(output);
    }
}
