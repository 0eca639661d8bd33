/*
 * Represents a message with an optional string label as field 1 and an optional boolean enabled
 * flag as field 2. It implements protobuf-lite's dynamicMethod operations plus default-instance,
 * parser and getter access. presenceBits value 1 tracks label and value 2 tracks enabled; merging,
 * sizing and writing all go by those bits. The getters return the stored values without checking
 * them.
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

public final class SessionInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final SessionInfo defaultInstance;
    private static volatile DefaultInstanceBasedParser parserCache;
    private boolean enabled_;
    /**
     * Starts as an empty string from the constructor; its presence is tracked by bit value 1.
     */
    private String label_;
    private int presenceBits;

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SessionInfo();
            case 2:
                return SessionInfo.defaultInstance;
            case 3:
                return null;
            case 4:
                return new SessionInfoBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                SessionInfo other = (SessionInfo) arg1;
                // Both fields reach the visitor paired with their presence flags; the merge
                // visitor then also ORs the bits together.
                label_ = visitor.visitString((presenceBits & 1) == 1, label_, (other.presenceBits & 1) == 1, other.label_);
                enabled_ = visitor.visitBoolean((presenceBits & 2) == 2, enabled_, (other.presenceBits & 2) == 2, other.enabled_);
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
                                // Tag 10 is field 1, length-delimited; readString decodes its
                                // bytes as UTF-8.
                                if (tag == 10) {
                                    // The string is read before the bit is set, so a failed read
                                    // leaves field 1's presence unchanged.
                                    String s = input.readString();
                                    this.presenceBits |= 1;
                                    this.label_ = s;
                                    continue;
                                }
                                // Tag 16 is field 2 as a varint, (2 << 3) | 0.
                                if (tag == 16) {
                                    this.presenceBits |= 2;
                                    this.enabled_ = input.readBool();
                                    continue;
                                }
                                // Unrecognized fields are stored in unknownFields and written back
                                // by writeTo.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod throws no checked exceptions, so the error is wrapped,
                            // with the partially filled message attached.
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
                // Double-checked creation on the class lock: later calls skip the lock, and the
                // inner retest stops a second parser from being stored.
                if (SessionInfo.parserCache == null) {
                    synchronized (SessionInfo.class) {
                        if (SessionInfo.parserCache == null) {
                            SessionInfo.parserCache = new DefaultInstanceBasedParser(SessionInfo.defaultInstance);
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
        // Gives every instance, the default included, a non-null label before any field is set.
        this.label_ = "";
    }

    static {
        SessionInfo sessionInfo = new SessionInfo();
        defaultInstance = sessionInfo;
        sessionInfo.makeImmutable();
    }

    public static SessionInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return SessionInfo.defaultInstance.getParserForType();
    }

    /**
     * Returns the stored label whether or not bit 1 is set.
     */
    public final String getLabel() {
        return this.label_;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    @Override
    public final int getSerializedSize() {
        int cachedSerializedSize = this.memoizedSerializedSize;
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            // Example: label "abc" takes 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
            size = 0 + CodedOutputStream.computeStringSize(1, this.label_);
        }
        if ((this.presenceBits & 2) == 2) {
            // A bool is a 1-byte varint, so field 2 always adds 2 bytes; with label "abc" the
            // total is 7 before unknown fields.
            size += CodedOutputStream.computeBoolSize(2, this.enabled_);
        }
        int size2 = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Each field is written only while its bit is set, in field-number order.
        if ((this.presenceBits & 1) == 1) {
            output.writeString(1, this.label_);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeBool(2, this.enabled_);
        }
        this.unknownFields.writeTo(output);
    }
}
