/*
 * Holds an ad slot message with a format enum (field 1) and a slot index (field 2), each with a
 * presence bit in bitField0_. Values enter either through AdSlotBuilder, which calls the
 * package-private static setters, or through parsing in dynamicMethod. getSerializedSize and
 * writeTo emit only present fields, followed by unknown fields. getFormat reads the stored number
 * back and falls back to 1 for anything other than 1 and 2.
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

public final class AdSlot extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created lazily by dynamicMethod and shared across threads.
     */
    private static volatile DefaultInstanceBasedParser PARSER
            ;

    /**
     * Field 1, bit 0x1; starts at 1, so an unset slot reads as format 1.
     */
    private int format = 1;

    /**
     * Field 2, bit 0x2; 0 until set.
     */
    int slotIndex;
    private AdSlot() {}

    /**
     * A value of 0 throws NullPointerException directly; any other value besides 1 and 2 makes
     * AdFormat.fromNumber throw it.
     */
    static void setFormat(AdSlot instance, int value) {
        if (value == 0) {
            throw null;
        }
        instance.bitField0_ |= 0x00000001;
        instance.format = AdFormat.fromNumber(value);
    }

    /**
     * Accepts any int; a negative index costs 10 bytes on the wire as an int32 varint.
     */
    static void setSlotIndex(AdSlot instance, int slotIndex) {
        instance.bitField0_ |= 0x00000002;
        instance.slotIndex = slotIndex;
    }

    /**
     * The cast holds because dynamicMethod's builder case creates an AdSlotBuilder.
     */
    public static AdSlotBuilder newBuilder() {
        return (AdSlotBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static AdSlot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Unknown stored values fall back to 1.
    public final int getFormat() {
        final int number =
                format;
        int result = 1;
        // Traces: a stored 1 keeps result at 1, a stored 2 returns 2, and a stored 5 sets result
        // to 0, which the return turns into 1.
        if (number != 1) { if (number != 2) { result = 0; } else { result = 2; } }
        return result == 0 ? 1 : result;


    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 0x00000001) ==
                0x00000001) {
            // Uses the raw stored number; for example, format 2 costs 2 bytes, tag 8 plus the
            // value.
            size += CodedOutputStream.computeEnumSize(1, format);
        }
        if ((bitField0_ & 0x00000002) ==
                0x00000002) {
            size += CodedOutputStream.computeInt32Size(2, slotIndex);
        }

        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x00000001) ==
                0x00000001) {
            output.writeEnum(1, format);
        }
        if ((bitField0_ & 0x00000002) ==
                0x00000002) {
            output.writeInt32(2, slotIndex);
        }
        // Unknown fields, including format numbers the parser rejected, are written last.
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The case numbers are values from the SwitchMaps table for the requested operation.
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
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
                // Merges arg1 field by field; the visitor picks each value from both presence
                // flags and both values.
                Visitor visitor = (Visitor) arg0;
                AdSlot other = (AdSlot) arg1;
                format = visitor.visitInt(
                        (bitField0_ & 0x00000001) ==
                                0x00000001, format,
                        (other.bitField0_ & 0x00000001) ==
                                0x00000001, other.format);
                slotIndex = visitor.visitInt(
                        (bitField0_ & 0x00000002) ==
                                0x00000002, slotIndex,
                        (other.bitField0_ & 0x00000002) ==
                                0x00000002, other.slotIndex);
                // Only a merge copies other's presence bits.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_
                            ;
                }
                return this;
            }
            case 6:
            {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 is field 1 as a varint (1 << 3 | 0) and tag 16 is field 2 (2 << 3
                        // | 0); tag 0 ends the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: done = true; break;
                            case 8:
                            {
                                final int w = input.readEnum();
                                boolean known = true;
                                // Only 1 and 2 are accepted; 0 and any other number are kept as
                                // unknown field 1, leaving format and its bit unchanged.
                                switch (w) { case 0: known = false; break; case 1: known = true; break; case 2: known = true; break; default: known = false; break; }
                                if (!known) {
                                    super.mergeVarintField(1, w);
                                } else {
                                    bitField0_ |= 0x00000001;
                                    format = w;
                                }
                                break;
                            }
                            case 16:
                            {
                                bitField0_ |= 0x00000002;
                                slotIndex = input.readInt32();
                                break;
                            }
                            default:
                                {
                                    // An unrecognized tag goes to unknown fields; a false return
                                    // stops the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly read message travels with the error.
                    e.setUnfinishedMessage(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // Other I/O errors become an InvalidProtocolBufferException, so both paths
                    // look the same to callers.
                    InvalidProtocolBufferException wrapped =
                            new InvalidProtocolBufferException(
                                    e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw new RuntimeException(wrapped);
                }
                break;
            }
            case 7:
                break;
            case 8:
            {
                // Double-checked locking; because PARSER is volatile, the parser built under the
                // lock is visible to every thread.
                if (PARSER == null) {    synchronized (AdSlot.class) {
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
        return DEFAULT_INSTANCE;
    }

    /**
     * 0x1 marks format as present, and 0x2 marks slotIndex.
     */
    int bitField0_;

    static final AdSlot DEFAULT_INSTANCE;

    static {
        // Frozen prototype used by newBuilder, the parser and the default-instance case.
        DEFAULT_INSTANCE = new AdSlot();
        DEFAULT_INSTANCE.makeImmutable();
    }




}
