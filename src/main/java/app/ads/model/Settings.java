/*
 * Keeps six optional scalar and sub-message fields behind presence bits, plus a repeated string
 * list, and writes them in protobuf wire form. The static setters raise a bit and store the value,
 * and clearName lowers bit 1. The items helpers swap or copy the list rather than change a shared
 * one. getSerializedSize and writeTo go through fields 1 to 6 by their bits, then every item, then
 * the unknown fields; Profile's getSettings falls back on DEFAULT_INSTANCE.
 */
package app.ads.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Optional fields name (1), mode (2), code (3), timestamp (4), device (5) and ready (6), marked
 * present by bits 1 to 32 of presenceBits, and the repeated strings items (7). getCount is the
 * number of items.
 */
public final class Settings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created before the static block below freezes it; Profile uses it in place of a null
     * Settings.
     */
    static final Settings DEFAULT_INSTANCE = new Settings();
    private String name = "";
    private int mode;
    private int code;
    private long timestamp;
    private Location device;
    private boolean ready;
    /**
     * Starts as the library's shared empty list, which mutableItems copies before any add.
     */
    private ProtobufList items = GeneratedMessageLite.emptyProtobufList();
    private int presenceBits;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Settings();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezing the message also freezes items, so a later add through mutableItems
                // works on a fresh copy.
                this.items.makeImmutable();
                return null;
            case 4:
                return new SettingsBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Settings other = (Settings) arg1;
                this.name = visitor.visitString((this.presenceBits & 1) == 1, this.name, (other.presenceBits & 1) == 1, other.name);
                // hasMode reads the same bit 2 that the other fields test inline.
                this.mode = visitor.visitInt(hasMode(), this.mode, other.hasMode(), other.mode);
                this.code = visitor.visitInt((this.presenceBits & 4) == 4, this.code, (other.presenceBits & 4) == 4, other.code);
                this.timestamp = visitor.visitLong((this.presenceBits & 8) == 8, this.timestamp, (other.presenceBits & 8) == 8, other.timestamp);
                this.device = (Location) visitor.visitMessage(this.device, other.device);
                this.ready = visitor.visitBoolean((this.presenceBits & 32) == 32, this.ready, (other.presenceBits & 32) == 32, other.ready);
                // Items have no presence bit; the visitor gets the two lists, and with the merge
                // visitor other's items follow this one's.
                this.items = visitor.visitList(this.items, other.items);
                // Only a merge unions the bits: name (1) here and ready (32) in other give 33.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case 7:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    private Settings() {
    }

    /**
     * items, made modifiable first if it is the shared empty list or an immutable one.
     */
    private ProtobufList mutableItems() {
        // Copying here leaves the shared empty list and any frozen list as they were; later adds
        // go to this message's own copy.
        if (!this.items.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(this.items);
        }
        return this.items;
    }

    static void addAllItems(Settings message, ArrayList values) {
        // Appends in the given order after any items already held; an empty values list adds
        // nothing.
        message.mutableItems().addAll(values);
    }

    static void clearItems(Settings message) {
        // Drops the list by pointing back at the shared empty one, so the next add copies again.
        message.items = GeneratedMessageLite.emptyProtobufList();
    }

    static void setTimestamp(Settings message, long timestamp) {
        message.presenceBits |= 8;
        message.timestamp = timestamp;
    }

    static void setDevice(Settings message, Location device) {
        message.device = device;
        message.presenceBits |= 16;
    }

    static void setMode(Settings message, int mode) {
        message.presenceBits |= 2;
        message.mode = mode;
    }

    static void setCode(Settings message, int code) {
        message.presenceBits |= 4;
        message.code = code;
    }

    static void setName(Settings message, String name) {
        // getClass() throws NullPointerException for null before anything changes.
        name.getClass();
        message.presenceBits |= 1;
        message.name = name;
    }

    static void clearName(Settings message) {
        message.presenceBits &= ~1;
        // Resets to the default instance's name, so a cleared name matches one that was never set.
        message.name = DEFAULT_INSTANCE.getName();
    }

    public final boolean hasMode() {
        return (this.presenceBits & 2) == 2;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final int getCount() {
        return this.items.size();
    }

    private Location getDevice() {
        return this.device == null ? Location.defaultInstance : this.device;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, this.name);
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.mode);
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.code);
        }
        if ((this.presenceBits & 8) == 8) {
            // An int64 takes one tag byte plus its varint: timestamp 0 costs 2 bytes, and 2^35
            // needs 36 bits, so 1 + 6 = 7 bytes.
            size += CodedOutputStream.computeInt64Size(4, this.timestamp);
        }
        if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(5, getDevice());
        }
        if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.computeBoolSize(6, this.ready);
        }
        // Each item is counted as its own field-7 entry: items "a" and "bc" cost (1+1+1) + (1+1+2)
        // = 7 bytes, and an empty list adds 0.
        for (int index = 0; index < this.items.size(); ++index) {
            size += CodedOutputStream.computeStringSize(7, (String) this.items.get(index));
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.writeString(1, this.name);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeInt32(2, this.mode);
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeInt32(3, this.code);
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeInt64(4, this.timestamp);
        }
        if ((this.presenceBits & 16) == 16) {
            output.writeMessage(5, getDevice());
        }
        if ((this.presenceBits & 32) == 32) {
            output.writeBool(6, this.ready);
        }
        // Items are written in list order, one tagged string each, with nothing written for an
        // empty list.
        for (int index = 0; index < this.items.size(); ++index) {
            output.writeString(7, (String) this.items.get(index));
        }
        this.unknownFields.writeTo(output);
    }
}
