/*
 * Represents a message with one optional int64 timeout as field 1. It provides protobuf-lite
 * dispatch, a newBuilder entry point, default-instance and parser access, and a getter. Bit value
 * 1 of presenceBits records whether timeout was set: parsing sets it on tag 8, merging ORs it in,
 * and TimeoutBuilder sets it alongside the value. Size and write emit the field only while the bit
 * is on.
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

public final class Timeout extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Timeout defaultInstance;
    /**
     * Volatile so threads that skip the lock in the parser branch still see a fully built parser.
     */
    private static volatile DefaultInstanceBasedParser parserCache;
    int presenceBits;
    /**
     * Package-visible so TimeoutBuilder can assign it directly; getTimeout returns 0 when it was
     * never set.
     */
    long timeout;

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Timeout();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new TimeoutBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Timeout other = (Timeout) arg1;
                // The long goes to the visitor with both presence flags; only the merge visitor
                // also ORs the bits.
                this.timeout = visitor.visitLong((this.presenceBits & 1) == 1, this.timeout, (other.presenceBits & 1) == 1, other.timeout);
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
                                // Tag 8 is field 1 as a varint, (1 << 3) | 0; the bit is set
                                // before the value is read.
                                if (tag == 8) {
                                    this.presenceBits |= 1;
                                    this.timeout = input.readInt64();
                                    continue;
                                }
                                // Other fields are preserved in unknownFields for writeTo.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod throws no checked exceptions; this
                            // partial message stays attached.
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
                    synchronized (Timeout.class) {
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

    private Timeout() {
    }

    static {
        // The default instance is made immutable at class load, before any parser or builder is
        // derived from it.
        Timeout timeout = new Timeout();
        defaultInstance = timeout;
        timeout.makeImmutable();
    }

    /**
     * toBuilder reaches the builder branch of dynamicMethod, which creates the TimeoutBuilder this
     * cast expects.
     */
    public static TimeoutBuilder newBuilder() {
        return (TimeoutBuilder) defaultInstance.toBuilder();
    }

    public static Timeout getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return Timeout.defaultInstance.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        int cachedSerializedSize = this.memoizedSerializedSize;
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            // Example: timeout 300000 takes a 3-byte varint plus the 1-byte tag, 4 bytes; a
            // negative value takes 11.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.timeout);
        }
        int size2 = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.writeInt64(1, this.timeout);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Reads the stored value only; presenceBits alone tells whether field 1 was sent.
     */
    public final long getTimeout() {
        return this.timeout;
    }
}
