package app.ads.model;

import f2.a1_2;
import f2.c0_2;
import f2.g1_2;
import f2.i1_2;
import f2.k0_2;
import f2.q0_2;
import f2.r0;
import f2.s0_2;
import f2.t0_2;
import f2.y_2;

import java.io.IOException;

/**
 * Two optional fields: format is field 1 with bit 0x1, and slotIndex is field 2 with bit 0x2.
 */
public final class AdSlot extends t0_2 implements g1_2 {
    private static volatile f2.k0_2 PARSER
            ;

    /**
     * Starts at 1, so an unset slot reads format 1 but writes no field 1.
     */
    private int format = 1;

    int slotIndex;
    private AdSlot() {}

    /**
     * 0 throws NullPointerException before the bit is set. Any other value besides 1 or 2 throws
     * from AdFormat.fromNumber after bit 0x1 is already set.
     */
    static void setFormat(AdSlot instance, int value) {
        if (value == 0) {
            throw null;
        }
        instance.bitField0_ |= 0x00000001;
        instance.format = AdFormat.fromNumber(value);
    }

    static void setSlotIndex(AdSlot instance, int slotIndex) {
        instance.bitField0_ |= 0x00000002;
        instance.slotIndex = slotIndex;
    }

    public static AdSlotBuilder newBuilder() {
        return (AdSlotBuilder) DEFAULT_INSTANCE.y();
    }

    public static AdSlot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    // Unknown stored values fall back to 1.
    public final int getFormat() {
        // Parsing and setFormat only ever store 1 or 2, and each maps to itself.
        final int number =
                format;
        int result = 1;
        if (number != 1) { if (number != 2) { result = 0; } else { result = 2; } }
        return result == 0 ? 1 : result;


    }

    @Override
    public final int a() {
        // The size is cached in m. -1 means not yet computed.
        int size = this.m;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 0x00000001) ==
                0x00000001) {
            size += c0_2.A(1, format);
        }
        if ((bitField0_ & 0x00000002) ==
                0x00000002) {
            size += c0_2.x(2, slotIndex);
        }

        size += l.j();
        this.m = size;
        return size;
    }

    @Override
    public final void f(c0_2 output) throws IOException {
        // Same order and presence checks as a(), so the cached size equals the bytes written.
        if ((bitField0_ & 0x00000001) ==
                0x00000001) {
            output.t(1, format);
        }
        if ((bitField0_ & 0x00000002) ==
                0x00000002) {
            output.t(2, slotIndex);
        }
        l.f(output);
    }

    @Override
    protected final Object q(r0 method, Object arg0, Object arg1) {
        switch (t.$SwitchMap$f2$r0[method.ordinal()]) {
            case 1:
            {
                return new AdSlot();
            }
            case 2:
            {
                return DEFAULT_INSTANCE;
            }
            case 3:
            {
                return null;
            }
            case 4:
            {
                return new AdSlotBuilder(0);
            }
            case 5:
            {
                s0_2 visitor = (s0_2) arg0;
                AdSlot other = (AdSlot) arg1;
                format = visitor.f(
                        format, other.format,
                        (bitField0_ & 0x00000001) ==
                                0x00000001,
                        (other.bitField0_ & 0x00000001) ==
                                0x00000001);
                slotIndex = visitor.f(
                        slotIndex, other.slotIndex,
                        (bitField0_ & 0x00000002) ==
                                0x00000002,
                        (other.bitField0_ & 0x00000002) ==
                                0x00000002);
                // Presence bits are OR-ed in only for q0_2.a.
                if (visitor == q0_2.a) {
                    bitField0_ |= other.bitField0_
                            ;
                }
                return this;
            }
            case 6:
            {
                y_2 input = (y_2) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 = (1 << 3) | 0 is format and 16 = (2 << 3) | 0 is slotIndex, both
                        // varints. Tag 0 ends the input.
                        int tag = input.a();
                        switch (tag) {
                            case 0: done = true; break;
                            case 8:
                            {
                                final int w = input.u();
                                boolean known = true;
                                // Only 1 and 2 are kept. For 0 or any other value, format and bit
                                // 0x1 stay unchanged and the raw value goes to s(1, w).
                                switch (w) { case 0: known = false; break; case 1: known = true; break; case 2: known = true; break; default: known = false; break; }
                                if (!known) {
                                    super.s(1, w);
                                } else {
                                    bitField0_ |= 0x00000001;
                                    format = w;
                                }
                                break;
                            }
                            case 16:
                            {
                                bitField0_ |= 0x00000002;
                                slotIndex = input.u();
                                break;
                            }
                            default:
                                {
                                    // Tags with no case go to u. A false result ends the loop.
                                    if (!u(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    }
                } catch (a1_2 e) {
                    // Parse errors get this partly filled message attached and leave wrapped in a
                    // RuntimeException.
                    e.b(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // I/O failures become a1_2 first, so callers always see a RuntimeException
                    // wrapping an a1_2.
                    a1_2 wrapped =
                            new a1_2(
                                    e.getMessage());
                    wrapped.b(this);
                    throw new RuntimeException(wrapped);
                }
                break;
            }
            case 7:
                break;
            case 8:
            {
                // PARSER is volatile, so the double check never hands out a partly built k0_2.
                if (PARSER == null) {    synchronized (AdSlot.class) {
                    if (PARSER == null) {
                        PARSER = new k0_2(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    int bitField0_;

    static final AdSlot DEFAULT_INSTANCE;

    static {
        // Set once when the class loads. getDefaultInstance, newBuilder and parser all use this
        // one shared instance.
        DEFAULT_INSTANCE = new AdSlot();
        DEFAULT_INSTANCE.x();
    }




}
