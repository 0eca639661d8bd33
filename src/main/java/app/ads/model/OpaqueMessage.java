/*
 * Gives Location, Header, Footer and Device one shared dynamicMethod, size and write. Each
 * subclass supplies only a fresh instance and its default instance. Parsing reads every field into
 * unknownFields, and getSerializedSize and writeTo use nothing else, so a parsed message is
 * written back byte for byte in the order it was read.
 */
package app.ads.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * A message whose fields no code here reads or sets (Location, Header, Footer, Device). All that it
 * is parsed from is kept as unknown fields and written back unchanged.
 */
abstract class OpaqueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    abstract OpaqueMessage newInstance();

    abstract OpaqueMessage defaultInstance();

    /**
     * Builds an anonymous builder over the default instance; Location overrides this to hand out a
     * LocationBuilder instead.
     */
    GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(defaultInstance()) {
        };
    }

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return newInstance();
            case 2:
                return defaultInstance();
            case 3:
                return null;
            case 4:
                return newBuilder();
            case 5:
                // No known fields: the runtime merges the unknown ones itself.
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // readTag returns 0 at the end of input; parseUnknownField stores the field
                    // and returns false on an end-group tag, which also stops the loop.
                    int tag = input.readTag();
                    while (tag != 0 && parseUnknownField(tag, input)) {
                        tag = input.readTag();
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse error leaves as a RuntimeException wrapping the protocol exception,
                    // which carries this partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Any other I/O error is first turned into an InvalidProtocolBufferException
                    // with the same message, so callers see one kind of cause.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return defaultInstance();
            case 7:
                return defaultInstance();
            case 8:
                return new DefaultInstanceBasedParser(defaultInstance());
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int getSerializedSize() {
        return this.unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        this.unknownFields.writeTo(output);
    }
}
