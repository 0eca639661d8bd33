/*
 * Represents a message with one optional EventBatch as field 1. It provides protobuf-lite's
 * dynamicMethod operations, static parseFrom and parser entry points, and the hasItem and getItem
 * accessors. Bit value 1 of presenceBits records whether the item is set: parsing and merging turn
 * it on, and getSerializedSize and writeTo emit field 1 only while it is on. getItem substitutes
 * EventBatch's default instance for a null item.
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

public final class ItemRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final ItemRequest defaultInstance;
    private static volatile DefaultInstanceBasedParser parserCache;
    /**
     * Null until parsed or merged in; read it through getItem, which substitutes EventBatch's
     * default.
     */
    private EventBatch item_;
    private int presenceBits;

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Branches are picked through a lookup table on method.ordinal(); the parse branch fills
        // this instance and then returns defaultInstance.
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new ItemRequest();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new ItemRequestBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                ItemRequest other = (ItemRequest) arg1;
                this.item_ = (EventBatch) visitor.visitMessage(this.item_, other.item_);
                // Presence is combined only for the merge visitor; other visitors just combine the
                // two item values.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 encodes field 1 with wire type 2, length-delimited, as
                                // nested messages are sent.
                                if (tag == 10) {
                                    // merge into an already present item
                                    GeneratedMessageLite.Builder builder = null;
                                    // A repeated field 1 is merged into the existing EventBatch;
                                    // the cast needs toBuilder to return an ItemBuilder.
                                    if ((this.presenceBits & 1) == 1) {
                                        builder = (ItemBuilder) this.item_.toBuilder();
                                    }
                                    this.item_ = (EventBatch) input.readMessage(EventBatch.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.item_);
                                        this.item_ = (EventBatch) builder.buildPartial();
                                    }
                                    this.presenceBits |= 1;
                                    continue;
                                }
                                // Unrecognized tags are preserved in unknownFields and written
                                // back out by writeTo.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod throws no checked exceptions; the
                            // partial message stays attached to the cause.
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
                // Double-checked lazy creation: the lock is taken only while no parser exists, and
                // the retest inside it prevents a second one from being stored.
                if (parserCache == null) {
                    synchronized (ItemRequest.class) {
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

    private ItemRequest() {
    }

    static {
        ItemRequest itemRequest = new ItemRequest();
        defaultInstance = itemRequest;
        itemRequest.makeImmutable();
    }

    /**
     * Parses a complete byte array using the default instance as prototype; malformed input
     * surfaces as InvalidProtocolBufferException.
     */
    public static ItemRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ItemRequest) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    /**
     * Returns the parser cached by dynamicMethod's parser branch, created on first call.
     */
    public static Parser parser() {
        return ItemRequest.defaultInstance.getParserForType();
    }

    /**
     * Reads the presence bit, so it can tell a sent but empty EventBatch from an absent one, which
     * getItem cannot.
     */
    public final boolean hasItem() {
        return (this.presenceBits & 1) == 1;
    }

    public final EventBatch getItem() {
        EventBatch item = this.item_;
        return item == null ? EventBatch.getDefaultInstance() : item;
    }

    @Override
    public final int getSerializedSize() {
        int cachedSerializedSize = this.memoizedSerializedSize;
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            // Example: an EventBatch of 200 bytes needs 1 tag byte, 2 length bytes and 200, so
            // 203.
            size = 0 + CodedOutputStream.computeMessageSize(1, getItem());
        }
        int size2 = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Nothing is written for field 1 while its bit is clear.
        if ((this.presenceBits & 1) == 1) {
            output.writeMessage(1, getItem());
        }
        this.unknownFields.writeTo(output);
    }
}
