/*
 * Represents a message with one optional nested Location as field 1 and implements protobuf-lite's
 * dynamicMethod dispatch for it: instances and builders, visitor-based merging, parsing from a
 * CodedInputStream and a lazily created shared parser. Bit value 1 of presenceBits marks the item
 * as set. Parsing, merging and ContainerBuilder.setItem set that bit, and size and write emit
 * field 1 only while it is on. The static block makes the default instance immutable at class
 * load.
 */
package app.ads.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class Container extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Container defaultInstance;
    /**
     * Built on first request by the parser branch; volatile so a thread passing the unlocked null
     * test sees a fully constructed parser.
     */
    private static volatile DefaultInstanceBasedParser parserCache;
    /**
     * Package-visible so ContainerBuilder can assign it; when null but marked present, size and
     * write fall back to Location's default instance.
     */
    Location item;
    int presenceBits;

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Container();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new ContainerBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Container other = (Container) arg1;
                this.item = (Location) visitor.visitMessage(this.item, other.item);
                // Only the merge visitor also ORs in the other side's presence bits, so an item
                // set on either side stays marked set.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // The loop ends when readTag returns 0 at end of input or parseUnknownField
                // returns false; every handled field continues it.
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 with the length-delimited wire type, (1 << 3)
                                // | 2, the encoding of a nested message.
                                if (tag == 10) {
                                    // merge into an already present item
                                    GeneratedMessageLite.Builder builder = null;
                                    // When field 1 appears more than once, the later Location is
                                    // merged over a builder of the earlier one instead of
                                    // replacing it.
                                    if ((this.presenceBits & 1) == 1) {
                                        builder = (LocationBuilder) this.item.toBuilder();
                                    }
                                    this.item = (Location) input.readMessage(Location.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.item);
                                        this.item = (Location) builder.buildPartial();
                                    }
                                    this.presenceBits |= 1;
                                    continue;
                                }
                                // Other tags are kept in unknownFields, which getSerializedSize
                                // counts and writeTo emits again.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the error is
                            // wrapped; attaching this keeps the fields parsed so far reachable.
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
                    synchronized (Container.class) {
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

    private Container() {
    }

    static {
        Container container = new Container();
        defaultInstance = container;
        container.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        int cachedSerializedSize = this.memoizedSerializedSize;
        // -1 means not yet computed; later calls return the first result without looking at the
        // fields again.
        if (cachedSerializedSize != -1) {
            return cachedSerializedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1) {
            Location location = this.item;
            if (location == null) {
                location = Location.getDefaultInstance();
            }
            // Example: a Location that serializes to 5 bytes costs 1 tag byte, 1 length byte and
            // 5, so 7.
            size = 0 + CodedOutputStream.computeMessageSize(1, location);
        }
        int size2 = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            Location location = this.item;
            output.writeMessage(1, location == null ? Location.getDefaultInstance() : location);
        }
        this.unknownFields.writeTo(output);
    }
}
