/*
 * Holds a settings message with ten optional fields, each tracked by a presence bit in bitField0_,
 * and reads it from bytes through parseFrom. Parsing runs in dynamicMethod's parse case, which
 * sets a field's bit as that field arrives. getSerializedSize and writeTo then emit only the
 * fields whose bit is set, followed by unknown fields. Only some fields have has methods; the
 * other getters return the stored value or its default without saying whether it was present.
 * getFormat translates the stored format number instead of returning it as is.
 */
package app.ads.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

    public final class AdSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
        /**
         * Field 1 (tag 8), bit 0x1.
         */
        private int count_;

        /**
         * Field 2 (tag 18), bit 0x2; strings start empty rather than null.
         */
        private String title_ = "";
        /**
         * Field 3 (tag 26), bit 0x4.
         */
        private String description_ = "";

        /**
         * Field 4 (tag 34), bit 0x8.
         */
        private String url_ = "";
        /**
         * Field 5 (tag 42), bit 0x10.
         */
        private String label_ = "";
        /**
         * Field 6 (tag 48), bit 0x20; holds the raw wire number, which is 0 when unset, and
         * parsing stores only 0, 1, 3 or 4.
         */
        private int format_;

        /**
         * Field 7 (tag 56), bit 0x40.
         */
        private int maxRetries_;
        /**
         * Field 8 (tag 64), bit 0x80.
         */
        private boolean enabled_;
        /**
         * Field 9 (tag 72), bit 0x100.
         */
        private int timeoutMs_;
        /**
         * Field 10 (tag 80), bit 0x200.
         */
        private boolean cached_;
        /**
         * Private; instances come from dynamicMethod and the static initializer.
         */
        private AdSettings() {}

        /**
         * Parses the whole array against DEFAULT_INSTANCE and declares
         * InvalidProtocolBufferException for malformed bytes.
         */
        public static AdSettings parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (AdSettings)

            GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        /**
         * Get count.
         */
        public final int getCount() {
            // Returns 0 when field 1 never arrived, and no hasCount exists to tell that apart from
            // a real 0.
            return count_;
        }

         public final boolean hasTitle() {
            // True only if field 2 was read or merged in; an empty title sent on the wire still
            // counts as present.
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

         public final String getTitle() {
            return title_;
        }

        public final String getDescription() {
            return description_;
        }

         public final String getUrl() {
            return url_;
        }

        public final boolean hasLabel() {
            // Bit 0x10 is set only by parsing field 5 or by merging from a message that has it.
            return (bitField0_ & 0x00000010) == 0x00000010;
        }

        public final String getLabel() {
            return label_;
        }

         // Maps the stored wire value (0, 1, 3, 4) to 1..4; unknown values fall back to 1.
         public final int getFormat() {
            final int number =
                    format_;
            // Traces: an unset format_ of 0 returns 1; a stored 1 returns 2; a stored 3 returns 3;
            // a stored 7 sets result to 0, which the return turns into 1.
            int result = 1;
            if (number != 0) { if (number != 1) { if (number != 3) { if (number != 4) { result = 0; } else { result = 4; } } else { result = 3; } } else { result = 2; } }
            return result == 0 ? 1 : result;


        }


        public final int getMaxRetries() {
            return maxRetries_;
        }

        /**
         * False both when field 8 is absent and when it was sent as false.
         */
        public final boolean isEnabled() {
            return enabled_;
        }

        public final boolean hasTimeoutMs() {
            // Tells an explicit timeout of 0 apart from an absent one, which getTimeoutMs alone
            // cannot do.
            return (bitField0_ & 0x00000100) == 0x00000100;
        }

         public final int getTimeoutMs() {
            return timeoutMs_;
        }


        public final boolean isCached() {
            return cached_;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed; otherwise the cached total is reused.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Fields are sized in field-number order, matching writeTo, and each adds its tag plus
            // payload; for example, a count_ of 300 costs 3 bytes, one for tag 8 and two for the
            // varint.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeInt32Size(1, count_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.computeStringSize(2, title_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputStream.computeStringSize(3, description_);
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                size += CodedOutputStream.computeStringSize(4, url_);
            }
            if ((bitField0_ & 0x00000010) == 0x00000010) {
                size += CodedOutputStream.computeStringSize(5, label_);
            }
            if ((bitField0_ & 0x00000020) == 0x00000020) {
                // Sized from the raw stored number, not from getFormat's translated value.
                size += CodedOutputStream.computeEnumSize(6, format_);
            }
            if ((bitField0_ & 0x00000040) == 0x00000040) {
                size += CodedOutputStream.computeInt32Size(7, maxRetries_);
            }
            if ((bitField0_ & 0x00000080) == 0x00000080) {
                size += CodedOutputStream.computeBoolSize(8, enabled_);
            }
            if ((bitField0_ & 0x00000100) == 0x00000100) {
                // computeInt32Size sign-extends a negative timeout, so it costs 10 bytes plus the
                // tag.
                size += CodedOutputStream.computeInt32Size(9, timeoutMs_);
            }
            if ((bitField0_ & 0x00000200) == 0x00000200) {
                size += CodedOutputStream.computeBoolSize(10, cached_);
            }

            // Includes unknown fields, such as format numbers the parser rejected.
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }


        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Emits present fields in ascending field number, mirroring getSerializedSize so its
            // cached size matches the bytes written.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeInt32(1, count_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeString(2, title_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.writeString(3, description_);
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                output.writeString(4, url_);
            }
            if ((bitField0_ & 0x00000010) == 0x00000010) {
                output.writeString(5, label_);
            }
            if ((bitField0_ & 0x00000020) == 0x00000020) {
                // Writes the raw stored number, so a value read as 1 is written back as 1 even
                // though getFormat reports 2.
                output.writeEnum(6, format_);
            }
            if ((bitField0_ & 0x00000040) == 0x00000040) {
                output.writeInt32(7, maxRetries_);
            }
            if ((bitField0_ & 0x00000080) == 0x00000080) {
                output.writeBool(8, enabled_);
            }
            if ((bitField0_ & 0x00000100) == 0x00000100) {
                output.writeInt32(9, timeoutMs_);
            }
            if ((bitField0_ & 0x00000200) == 0x00000200) {
                output.writeBool(10, cached_);
            }
            // Unknown fields go last, so data this class does not model survives a read followed
            // by a re-write.
            unknownFields.writeTo(output);
        }


        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Case numbers go through the SwitchMaps table, so they follow that table rather than
            // MethodToInvoke's ordinals directly.
            switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
                // Creates a fresh mutable instance.
                case 1:
                {
                    return new AdSettings();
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
                    return new AdSettingsBuilder(0);
                }
                // Merges arg1 into this message; for every field the visitor receives both
                // presence flags and both values, and returns the value to keep.
                case 5:
                {
                    Visitor visitor = (Visitor) arg0;
                    AdSettings other = (AdSettings) arg1;




                    count_ = visitor.visitInt(
                            (bitField0_ & 0x00000001) ==
                                    0x00000001, count_,
                            (other.bitField0_ & 0x00000001) ==
                                    0x00000001, other.count_);
                    title_ = visitor.visitString(
                            (bitField0_ & 0x00000002) ==
                                    0x00000002, title_,
                            (other.bitField0_ & 0x00000002) ==
                                    0x00000002, other.title_);
                    description_ = visitor.visitString(
                            (bitField0_ & 0x00000004) ==
                                    0x00000004, description_,
                            (other.bitField0_ & 0x00000004) ==
                                    0x00000004, other.description_);
                    url_ = visitor.visitString(
                            (bitField0_ & 0x00000008) ==
                                    0x00000008, url_,
                            (other.bitField0_ & 0x00000008) ==
                                    0x00000008, other.url_);
                    label_ = visitor.visitString(
                            (bitField0_ & 0x00000010) ==
                                    0x00000010, label_,
                            (other.bitField0_ & 0x00000010) ==
                                    0x00000010, other.label_);
                    format_ = visitor.visitInt(
                            (bitField0_ & 0x00000020) ==
                                    0x00000020, format_,
                            (other.bitField0_ & 0x00000020) ==
                                    0x00000020, other.format_);
                    maxRetries_ = visitor.visitInt(
                            (bitField0_ & 0x00000040) == 0x00000040, maxRetries_, (other.bitField0_ & 0x00000040) == 0x00000040, other.maxRetries_);
                    enabled_ = visitor.visitBoolean(
                            (bitField0_ & 0x00000080) == 0x00000080, enabled_, (other.bitField0_ & 0x00000080) == 0x00000080, other.enabled_);
                    timeoutMs_ = visitor.visitInt(
                            (bitField0_ & 0x00000100) == 0x00000100, timeoutMs_, (other.bitField0_ & 0x00000100) == 0x00000100, other.timeoutMs_);
                    cached_ = visitor.visitBoolean(
                            (bitField0_ & 0x00000200) == 0x00000200, cached_, (other.bitField0_ & 0x00000200) == 0x00000200, other.cached_);
                    // Only a merge adds other's presence bits, so a field present in either
                    // message stays present.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_
                                ;
                    }
                    return this;
                }
                // Parses from a CodedInputStream; arg1 is not read in this case.
                case 6:
                {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag = fieldNumber << 3 | wireType; for example, 42 = 5 << 3 | 2 for
                            // the length-delimited label string, and 80 = 10 << 3 | 0 for the
                            // cached varint.
                            int tag = input.readTag();
                            switch (tag) {
                                // 0 means the input has ended.
                                case 0: done = true; break;
                                case 8:
                                {
                                    bitField0_ |= 0x00000001;
                                    count_ = input.readInt32();
                                    break;
                                }
                                case 18:
                                {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    title_ = s;
                                    break;
                                }
                                case 26:
                                {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    description_ = s;
                                    break;
                                }
                                case 34:
                                {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    url_ = s;
                                    break;
                                }
                                case 42:
                                {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    label_ = s;
                                    break;
                                }
                                case 48:
                                {
                                    final int w = input.readEnum();
                                    boolean known = true;
                                    // Accepts 0, 1, 3 and 4; 2 and any other number count as
                                    // unknown.
                                    switch (w) { case 0: known = true; break; case 1: known = true; break; case 2: known = false; break; case 3: known = true; break; case 4: known = true; break; default: known = false; break; }
                                    if (!known) {
                                        // An unknown number is kept in unknown fields under field
                                        // 6, leaving format_ and bit 0x20 unchanged.
                                        super.mergeVarintField(6, w);
                                    } else {
                                        bitField0_ |= 0x00000020;
                                        format_ = w;
                                    }
                                    break;
                                }
                                case 56:
                                {
                                    bitField0_ |= 0x00000040;
                                    maxRetries_ = input.readInt32();
                                    break;
                                }
                                case 64:
                                {
                                    bitField0_ |= 0x00000080;
                                    enabled_ = input.readBool();
                                    break;
                                }
                                case 72:
                                {
                                    bitField0_ |= 0x00000100;
                                    timeoutMs_ = input.readInt32();
                                    break;
                                }
                                case 80:
                                {
                                    bitField0_ |= 0x00000200;
                                    cached_ = input.readBool();
                                    break;
                                }
                                // An unrecognized tag is stored as an unknown field; a false
                                // return, as for an end-group tag, stops the loop.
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
                        // Attaches the partly read message to the error before wrapping it in a
                        // RuntimeException.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors become an InvalidProtocolBufferException with the same
                        // message, so both paths carry the partial message.
                        InvalidProtocolBufferException wrapped =
                                new InvalidProtocolBufferException(
                                        e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                    break;
                }
                // No-op; falls through to return DEFAULT_INSTANCE.
                case 7:
                    break;
                case 8:
                {
                    // Double-checked locking; because PARSER is volatile, a parser built under the
                    // class lock is seen by threads that skip the lock.
                    if (PARSER == null) {    synchronized (AdSettings.class) {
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
         * Built on first request and shared.
         */
        private static volatile DefaultInstanceBasedParser PARSER;

        /**
         * One presence bit per field, from 0x1 for field 1 up to 0x200 for field 10, in the same
         * order as the field numbers.
         */
        private int bitField0_;

        static final AdSettings DEFAULT_INSTANCE;

        static {
            // Built and frozen once at class load; parseFrom parses against it.
            DEFAULT_INSTANCE = new AdSettings();
            DEFAULT_INSTANCE.makeImmutable();
        }



    }
