/*
 * Keeps four optional sub-messages behind presence bits and writes them in protobuf wire form. The
 * package's static setters store a value and raise its bit, and clearSettings lowers bit 1.
 * getSerializedSize and writeTo test the same bits in field order 1 to 4, then add the unknown
 * fields. dynamicMethod answers the runtime's calls through SwitchMaps, and any method not mapped
 * to 1 to 5 or 7 throws UnsupportedOperationException.
 */
package app.ads.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * Holds an optional Settings (field 1), Header (2), Footer (3) and region Location (4), marked
 * present by bits 1, 2, 4 and 8 of presenceBits. A field marked present but null is written as its
 * default instance.
 */
public final class Profile extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Profile defaultInstance;
    private Settings settings;
    private Header header;
    private Footer footer;
    private Location region;
    private int presenceBits;

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Profile();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new ProfileBuilder(0);
            case 5:
                // For a merge or comparison of two Profiles, each sub-message goes to the visitor
                // as a bare reference, with no presence flag.
                Visitor visitor = (Visitor) arg0;
                Profile other = (Profile) arg1;
                this.settings = (Settings) visitor.visitMessage(this.settings, other.settings);
                this.header = (Header) visitor.visitMessage(this.header, other.header);
                this.footer = (Footer) visitor.visitMessage(this.footer, other.footer);
                this.region = (Location) visitor.visitMessage(this.region, other.region);
                // Only the merge visitor unions the bits: with bit 1 here and 2|8 in other, this
                // ends at 11, so a field present on either side stays present.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            // The default-instance lookup falls out of the switch to the shared return below.
            case 7:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    private Profile() {
    }

    static {
        // Built and frozen once at class load; cases 2 and 7 hand back this same object.
        Profile profile = new Profile();
        defaultInstance = profile;
        profile.makeImmutable();
    }

    static void clearSettings(Profile message) {
        message.settings = null;
        message.presenceBits &= ~1;
    }

    static void setHeader(Profile message, Header header) {
        message.header = header;
        message.presenceBits |= 2;
    }

    static void setFooter(Profile message, Footer footer) {
        message.footer = footer;
        message.presenceBits |= 4;
    }

    static void setRegion(Profile message, Location region) {
        message.region = region;
        message.presenceBits |= 8;
    }

    /**
     * The four getters turn a null field into that type's default instance, so a bit raised with a
     * null value, as setHeader(message, null) does, still writes an empty sub-message.
     */
    private Settings getSettings() {
        return this.settings == null ? Settings.DEFAULT_INSTANCE : this.settings;
    }

    private Header getHeader() {
        return this.header == null ? Header.defaultInstance : this.header;
    }

    private Footer getFooter() {
        return this.footer == null ? Footer.defaultInstance : this.footer;
    }

    private Location getRegion() {
        return this.region == null ? Location.defaultInstance : this.region;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; any other value is returned as cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            // computeMessageSize counts tag, length and body: an empty Settings at field 1 costs 2
            // bytes, one for the tag and one for the zero length.
            size += CodedOutputStream.computeMessageSize(1, getSettings());
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, getHeader());
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, getFooter());
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, getRegion());
        }
        // Unknown fields kept from parsing are counted last, matching the order writeTo uses.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.writeMessage(1, getSettings());
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeMessage(2, getHeader());
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeMessage(3, getFooter());
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeMessage(4, getRegion());
        }
        this.unknownFields.writeTo(output);
    }
}
