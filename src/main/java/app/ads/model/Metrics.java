/*
 * Represents a message with two optional scalars, an int64 count as field 1 and a double ratio as
 * field 2. It provides protobuf-lite dispatch, a newBuilder entry point, default-instance and
 * parser access, and plain getters. presenceBits uses value 1 for count and 2 for ratio; merging,
 * sizing and writing go by these bits, not by the stored values. The getters ignore the bits and
 * return whatever is stored.
 */
package app.ads.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Metrics extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Metrics defaultInstance;
    /**
     * Volatile so the double-checked creation in the parser branch publishes a fully built parser.
     */
    private static volatile DefaultInstanceBasedParser parserCache;
    long count;
    int presenceBits;
    /**
     * Initialized to 1.0 in every instance, the default included, so getRatio gives 1.0 when field
     * 2 was never set; nothing is written for it then.
     */
    double ratio = 1.0d;

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Metrics();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new MetricsBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Metrics other = (Metrics) arg1;
                // Each value goes to the visitor with both sides' presence flags, so an explicitly
                // set 0 or 1.0 is told apart from an unset field.
                this.count = visitor.visitLong((this.presenceBits & 1) == 1, this.count, (other.presenceBits & 1) == 1, other.count);
                this.ratio = visitor.visitDouble((this.presenceBits & 2) == 2, this.ratio, (other.presenceBits & 2) == 2, other.ratio);
                // Only the merge visitor ORs presence in; afterwards a field set on either side is
                // marked set.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8 is field 1 as a varint, (1 << 3) | 0.
                                if (tag == 8) {
                                    this.presenceBits |= 1;
                                    this.count = input.readInt64();
                                    continue;
                                }
                                // Tag 17 is field 2 as a fixed 64-bit value, (2 << 3) | 1, the
                                // wire form of a double.
                                if (tag == 17) {
                                    this.presenceBits |= 2;
                                    this.ratio = input.readDouble();
                                    continue;
                                }
                                // Anything else goes to unknownFields and is re-emitted by
                                // writeTo.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2.getMessage());
                            e3.setUnfinishedMessage(this);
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
                if (parserCache == null) {
                    synchronized (Metrics.class) {
                        if (parserCache == null) {
                            parserCache = new DefaultInstanceBasedParser(defaultInstance);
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
        metrics.makeImmutable();
    }

    /**
     * The builder starts from the default instance, so its count begins at 0 and its ratio at 1.0.
     */
    public static MetricsBuilder newBuilder() {
        return (MetricsBuilder) defaultInstance.toBuilder();
    }

    public static Metrics getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return Metrics.defaultInstance.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        int cachedSerializedSize = this.memoizedSerializedSize;
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            // Example: count 150 takes 1 tag byte plus a 2-byte varint, 3 bytes; any negative
            // count takes a 10-byte varint, 11 bytes.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.count);
        }
        if ((this.presenceBits & 2) == 2) {
            // A double is always 8 bytes, so field 2 adds the 1-byte tag plus 8, 9 bytes; with
            // count 150 the total is 12 before unknown fields.
            size += CodedOutputStream.computeTagSize(2) + 8;
        }
        int size2 = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.writeInt64(1, this.count);
        }
        if ((this.presenceBits & 2) == 2) {
            // The exact bit pattern is written, so -0.0 and NaN values are not normalized.
            output.writeFixed64(2, Double.doubleToRawLongBits(this.ratio));
        }
        this.unknownFields.writeTo(output);
    }

    public final long getCount() {
        return this.count;
    }

    public final double getRatio() {
        return this.ratio;
    }
}
