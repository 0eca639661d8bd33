/*
 * Holds an ad request as a protobuf-lite message and converts it to and from the protobuf wire
 * format. AdRequestBuilder calls the package-private static setters, and each setter assigns a
 * field and sets that field's bit in bitField0_. getSerializedSize and writeTo emit only the
 * fields whose bit is set, in field-number order, followed by any unknown fields kept from
 * parsing. dynamicMethod is the hook the protobuf runtime calls to create instances and builders,
 * merge one message into another, parse bytes and supply the shared parser. DEFAULT_INSTANCE is
 * built once, made immutable, and serves as the prototype for newBuilder and parsing.
 */
package app.ads.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class AdRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Field 1, presence bit 0x1; it may be null while the bit is set, and serialization then
     * writes the default Location.
     */
    Location target;

    /**
     * Field 2, bit 0x2; starts as the empty string, and its setter rejects null.
     */
    String adUnitId = "";
    /**
     * Field 4, bit 0x4; holds the enum number, which starts at 3, and a parsed value is kept only
     * if it lies in 3..10.
     */
    private int adType = 3;

    /**
     * Field 7, bit 0x20.
     */
    String requestId = "";

    /**
     * Field 8, bit 0x40.
     */
    String sessionId = "";

    /**
     * Private, so in this code instances come only from dynamicMethod and the static initializer.
     */
    private AdRequest() {}

    /**
     * Rejects 0 with a NullPointerException before touching the bit; otherwise it sets bit 0x4 and
     * stores whatever AdType.fromNumber returns for the value.
     */
    static void setAdType(AdRequest instance, int value) {
        if (value == 0) {
            throw null;
        }
        instance.bitField0_ |= 0x00000004;
        instance.adType = AdType.fromNumber(value);
    }

    /**
     * Seeds the builder from the immutable DEFAULT_INSTANCE; the cast holds because
     * dynamicMethod's builder case creates an AdRequestBuilder.
     */
    public static AdRequestBuilder newBuilder() {
        return (AdRequestBuilder)

        DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns the parser shared by all AdRequest instances, which dynamicMethod's parser case
     * creates lazily.
     */
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Takes no value and always stores true under bit 0x80, so a false testMode reaches the wire
     * only through parsing or a merge.
     */
    static void setTestMode(AdRequest instance) {
        instance.bitField0_ |= 0x00000080;
        instance.testMode = true;
    }

    /**
     * Field 5, bit 0x8; any long is accepted, and a negative value costs 10 varint bytes plus the
     * tag.
     */
    static void setTimestampMs(AdRequest instance, long timestampMs) {
        instance.bitField0_ |= 0x00000008;
        instance.timestampMs = timestampMs;
    }

    /**
     * No null check: a null target still sets bit 0x1 and is serialized as the default Location.
     */
    static void setTarget(AdRequest instance, Location target) {
        instance.target = target;
        instance.bitField0_ |= 0x00000001;
    }

    /**
     * getClass() throws NullPointerException for a null id before the bit or the field changes.
     */
    static void setAdUnitId(AdRequest instance, String adUnitId) {
        adUnitId.getClass();
        instance.bitField0_ |= 0x00000002;
        instance.adUnitId = adUnitId;
    }

    /**
     * Field 6, bit 0x10; stored as given, with no check against timestampMs.
     */
    static void setExpiresMs(AdRequest instance, long expiresMs) {
        instance.bitField0_ |= 0x00000010;
        instance.expiresMs = expiresMs;
    }

    /**
     * Same null guard as setAdUnitId; field 7, bit 0x20.
     */
    static void setRequestId(AdRequest instance, String requestId) {
        requestId.getClass();
        instance.bitField0_ |= 0x00000020;
        instance.requestId = requestId;
    }

    /**
     * Field 11, bit 0x100.
     */
    static void setSequence(AdRequest instance, long sequence) {
        instance.bitField0_ |= 0x00000100;
        instance.sequence = sequence;
    }

    /**
     * Same null guard; field 8, bit 0x40.
     */
    static void setSessionId(AdRequest instance, String sessionId) {
        sessionId.getClass();
        instance.bitField0_ |= 0x00000040;
        instance.sessionId = sessionId;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed; any other value is returned from the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each block adds the tag size and payload size of one present field, in the same field
        // order that writeTo uses.
        if ((bitField0_ & 0x00000001) ==
                0x00000001) {
            // For a message field the cost is the tag, plus a length prefix, plus the nested
            // message's own serialized size.
            size += CodedOutputStream.computeMessageSize(1, target ==

                    null ? Location.getDefaultInstance() : target);
        }
        if ((bitField0_ & 0x00000002) ==
                0x00000002) {
            size += CodedOutputStream.computeStringSize(2, adUnitId);
        }
        if ((bitField0_ & 0x00000004) ==
                0x00000004) {
            // Example: an adType of 3 under field 4 costs 2 bytes, one for tag 32 and one for the
            // varint 3.
            size += CodedOutputStream.computeEnumSize(4, adType);
        }
        if ((bitField0_ & 0x00000008) ==
                0x00000008) {
            size += CodedOutputStream.computeInt64Size(5, timestampMs);
        }
        if ((bitField0_ & 0x00000010) ==
                0x00000010) {
            size += CodedOutputStream.computeInt64Size(6, expiresMs);
        }
        if ((bitField0_ & 0x00000020) ==
                0x00000020) {
            size += CodedOutputStream.computeStringSize(7, requestId);
        }
        if ((bitField0_ & 0x00000040) ==
                0x00000040) {
            size += CodedOutputStream.computeStringSize(8, sessionId);
        }
        if ((bitField0_ & 0x00000080) ==
                0x00000080) {
            // A bool here always costs 2 bytes: tag 72 plus a one-byte value.
            size += CodedOutputStream.computeBoolSize(9, testMode);
        }
        if ((bitField0_ & 0x00000100) ==
                0x00000100) {
            size += CodedOutputStream.computeInt64Size(11, sequence);
        }

        // Unknown fields kept from parsing, such as rejected adType numbers, are counted so the
        // total matches what writeTo emits.
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes present fields in ascending field number, mirroring getSerializedSize so the
        // counted length matches the bytes written.
        if ((bitField0_ & 0x00000001) ==
                0x00000001) {
            output.writeMessage(1, target ==

                    null ? Location.getDefaultInstance() : target);
        }
        if ((bitField0_ & 0x00000002) ==
                0x00000002) {
            output.writeString(2, adUnitId);
        }
        if ((bitField0_ & 0x00000004) ==
                0x00000004) {
            output.writeEnum(4, adType);
        }
        if ((bitField0_ & 0x00000008) ==
                0x00000008) {
            output.writeInt64(5, timestampMs);
        }
        if ((bitField0_ & 0x00000010) ==
                0x00000010) {
            output.writeInt64(6, expiresMs);
        }
        if ((bitField0_ & 0x00000020) ==
                0x00000020) {
            output.writeString(7, requestId);
        }
        if ((bitField0_ & 0x00000040) ==
                0x00000040) {
            output.writeString(8, sessionId);
        }
        if ((bitField0_ & 0x00000080) ==
                0x00000080) {
            output.writeBool(9, testMode);
        }
        if ((bitField0_ & 0x00000100) ==
                0x00000100) {
            output.writeInt64(11, sequence);
        }
        // Re-emits unknown fields last, so values this class did not accept survive a parse
        // followed by a re-write.
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the requested operation through the SwitchMaps lookup table, so the case
        // numbers are table values, not enum ordinals.
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            // Creates a fresh mutable instance.
            case 1:
            {
                return new AdRequest();
            }
            // Returns the shared immutable prototype.
            case 2:
            {
                return DEFAULT_INSTANCE;
            }
            case 3:
            {
                return null;
            }
            // Creates the builder for this message.
            case 4:
            {
                return new AdRequestBuilder(0);
            }
            // Merges arg1 into this message field by field; for each pair of presence flags and
            // values, the visitor decides which value is kept.
            case 5:
            {
                Visitor visitor = (Visitor) arg0;
                AdRequest other = (AdRequest) arg1;
                // target is passed without presence flags, so the visitor decides on the two
                // references alone.
                target = (Location) visitor.visitMessage(
                        target, other.target);
                adUnitId = visitor.visitString(
                        (bitField0_ & 0x00000002) ==
                                0x00000002, adUnitId,
                        (other.bitField0_ & 0x00000002) ==
                                0x00000002, other.adUnitId);
                adType = visitor.visitInt(
                        (bitField0_ & 0x00000004) ==
                                0x00000004, adType,
                        (other.bitField0_ & 0x00000004) ==
                                0x00000004, other.adType);
                timestampMs = visitor.visitLong(
                        (bitField0_ & 0x00000008) ==
                                0x00000008, timestampMs,
                        (other.bitField0_ & 0x00000008) ==
                                0x00000008, other.timestampMs);
                expiresMs = visitor.visitLong(
                        (bitField0_ & 0x00000010) ==
                                0x00000010, expiresMs,
                        (other.bitField0_ & 0x00000010) ==
                                0x00000010, other.expiresMs);
                requestId = visitor.visitString(
                        (bitField0_ & 0x00000020) ==
                                0x00000020, requestId,
                        (other.bitField0_ & 0x00000020) ==
                                0x00000020, other.requestId);
                sessionId = visitor.visitString(
                        (bitField0_ & 0x00000040) ==
                                0x00000040, sessionId,
                        (other.bitField0_ & 0x00000040) ==
                                0x00000040, other.sessionId);
                testMode = visitor.visitBoolean(
                        (bitField0_ & 0x00000080) ==
                                0x00000080, testMode,
                        (other.bitField0_ & 0x00000080) ==
                                0x00000080, other.testMode);
                sequence = visitor.visitLong(
                        (bitField0_ & 0x00000100) ==
                                0x00000100, sequence,
                        (other.bitField0_ & 0x00000100) ==
                                0x00000100, other.sequence);
                // Only a merge adds other's presence bits; other visitors leave bitField0_
                // unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_
                            ;
                }
                return this;
            }
            // Parses from a CodedInputStream, overwriting scalar fields and merging into the
            // nested target; arg1 supplies the extension registry for the nested Location.
            case 6:
            {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is fieldNumber << 3 | wireType; for example, 58 is field 7 (7
                        // << 3 = 56) with wire type 2, a length-delimited string.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the input has ended.
                            case 0: done = true; break;
                            case 10:
                            {
                                GeneratedMessageLite.Builder builder =
                                        null;
                                // If target is already present, the new Location is merged into a
                                // builder of the old one, so repeated occurrences of field 1
                                // combine rather than replace each other.
                                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                    builder = (LocationBuilder) target.toBuilder();
                                }
                                target = (Location) input.readMessage(
                                        Location.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(target);
                                    target = (Location)
                                            builder.buildPartial();
                                }
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 18:
                            {
                                String s = input.readString();
                                bitField0_ |= 0x00000002;
                                adUnitId = s;
                                break;
                            }
                            case 32:
                            {
                                final int w = input.readEnum();
                                boolean known = true;
                                // Only the numbers 3 through 10 are accepted; 0, 1, 2, 11 and any
                                // other number are treated as unknown.
                                switch (w) { case 0: known = false; break; case 1: known = false; break; case 2: known = false; break; case 3: known = true; break; case 4: known = true; break; case 5: known = true; break; case 6: known = true; break; case 7: known = true; break; case 8: known = true; break; case 9: known = true; break; case 10: known = true; break; case 11: known = false; break; default: known = false; break; }
                                if (!known) {
                                    // A rejected number goes into unknown fields under field 4, so
                                    // adType and its bit stay as they were while the value is
                                    // still kept for re-serialization.
                                    super.mergeVarintField(4, w);
                                } else {
                                    bitField0_ |= 0x00000004;
                                    adType = w;
                                }
                                break;
                            }
                            case 40:
                            {
                                bitField0_ |= 0x00000008;
                                timestampMs = input.readInt64();
                                break;
                            }
                            case 48:
                            {
                                bitField0_ |= 0x00000010;
                                expiresMs = input.readInt64();
                                break;
                            }
                            case 58:
                            {
                                String s = input.readString();
                                bitField0_ |= 0x00000020;
                                requestId = s;
                                break;
                            }
                            case 66:
                            {
                                String s = input.readString();
                                bitField0_ |= 0x00000040;
                                sessionId = s;
                                break;
                            }
                            case 72:
                            {
                                bitField0_ |= 0x00000080;
                                testMode = input.readBool();
                                break;
                            }
                            case 88:
                            {
                                bitField0_ |= 0x00000100;
                                sequence = input.readInt64();
                                break;
                            }
                            // parseUnknownField stores an unrecognized tag in unknownFields and
                            // returns false on an end-group tag, which stops the loop.
                            default:
                                {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the error before wrapping it, so the
                    // fields read so far travel with the failure.
                    e.setUnfinishedMessage(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // Plain I/O failures become an InvalidProtocolBufferException with the same
                    // message, so both error paths carry the partial message.
                    InvalidProtocolBufferException wrapped =
                            new InvalidProtocolBufferException(
                                    e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw new RuntimeException(wrapped);
                }
                break;
            }
            // Does nothing and falls through to return DEFAULT_INSTANCE after the switch.
            case 7:
                break;
            case 8:
            {
                // Double-checked locking: because PARSER is volatile, a parser built under the
                // class lock is visible to threads that skip the lock.
                if (PARSER == null) {    synchronized (AdRequest.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing or after the no-op case.
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in dynamicMethod and shared by all threads.
     */
    private static volatile DefaultInstanceBasedParser PARSER;

    /**
     * Field 5, bit 0x8.
     */
    long timestampMs;

    /**
     * Field 6, bit 0x10.
     */
    long expiresMs;
    /**
     * Field 11, bit 0x100.
     */
    long sequence;

    /**
     * Presence bits: 0x1 target, 0x2 adUnitId, 0x4 adType, 0x8 timestampMs, 0x10 expiresMs, 0x20
     * requestId, 0x40 sessionId, 0x80 testMode, 0x100 sequence.
     */
    int bitField0_;
    static final AdRequest DEFAULT_INSTANCE;

    static {
        // Built once at class load and made immutable; newBuilder, the parser and the
        // default-instance case all use it.
        DEFAULT_INSTANCE = new AdRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Field 9, bit 0x80; false until set.
     */
    boolean testMode;
}
