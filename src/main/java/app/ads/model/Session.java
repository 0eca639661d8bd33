/*
 * Keeps seven optional fields behind one presence word and writes them in protobuf wire form. The
 * static setters raise the field's bit and store the value; nothing here lowers a bit.
 * getSerializedSize and writeTo walk fields 1 to 7 in the same order, each gated by its bit, then
 * add the unknown fields. dynamicMethod answers the runtime's calls that SwitchMaps maps to 1 to 5
 * or 7 and throws UnsupportedOperationException for the rest.
 */
package app.ads.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * Optional fields level (1), location (2), device (3), title (4), enabled (5), score (6) and rank
 * (7), marked present by bits 1 to 64 of presenceBits.
 */
public final class Session extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Session defaultInstance;
    private int level;
    private Location location;
    private Device device;
    private String title = "";
    private boolean enabled;
    private int score;
    private int rank;
    private int presenceBits;

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Session();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new SessionBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Session other = (Session) arg1;
                // Scalars pass both presence flags so the visitor can tell an unset zero from a
                // set one; with the merge visitor, a level present in other replaces this one's.
                this.level = visitor.visitInt((this.presenceBits & 1) == 1, this.level, (other.presenceBits & 1) == 1, other.level);
                // Sub-messages carry no flag here; the visitor works on the references alone.
                this.location = (Location) visitor.visitMessage(this.location, other.location);
                this.device = (Device) visitor.visitMessage(this.device, other.device);
                this.title = visitor.visitString((this.presenceBits & 8) == 8, this.title, (other.presenceBits & 8) == 8, other.title);
                this.enabled = visitor.visitBoolean((this.presenceBits & 16) == 16, this.enabled, (other.presenceBits & 16) == 16, other.enabled);
                this.score = visitor.visitInt((this.presenceBits & 32) == 32, this.score, (other.presenceBits & 32) == 32, other.score);
                this.rank = visitor.visitInt((this.presenceBits & 64) == 64, this.rank, (other.presenceBits & 64) == 64, other.rank);
                // Only a merge folds other's bits in: bits 1|8 here and 32 in other end at 41,
                // keeping level, title and score present.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case 7:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    private Session() {
    }

    static {
        Session session = new Session();
        defaultInstance = session;
        session.makeImmutable();
    }

    /**
     * Each setter raises its bit, so setting a field to 0 or false still writes it; the bit, not
     * the value, decides.
     */
    static void setLevel(Session message, int level) {
        message.presenceBits |= 1;
        message.level = level;
    }

    /**
     * A null location is accepted and, with bit 2 raised, is written as an empty Location through
     * getLocation.
     */
    static void setLocation(Session message, Location location) {
        message.location = location;
        message.presenceBits |= 2;
    }

    static void setDevice(Session message, Device device) {
        message.device = device;
        message.presenceBits |= 4;
    }

    static void setTitle(Session message, String title) {
        // getClass() throws NullPointerException for null before anything changes.
        title.getClass();
        message.presenceBits |= 8;
        message.title = title;
    }

    static void setEnabled(Session message, boolean enabled) {
        message.presenceBits |= 16;
        message.enabled = enabled;
    }

    static void setScore(Session message, int score) {
        message.presenceBits |= 32;
        message.score = score;
    }

    static void setRank(Session message, int rank) {
        message.presenceBits |= 64;
        message.rank = rank;
    }

    /**
     * Null sub-messages fall back to the type's default instance, so a present field always has
     * something to write.
     */
    private Location getLocation() {
        return this.location == null ? Location.defaultInstance : this.location;
    }

    private Device getDevice() {
        return this.device == null ? Device.defaultInstance : this.device;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            // An int32 costs one tag byte plus its varint: level 300 takes 1 + 2 = 3 bytes, and
            // any negative level takes 1 + 10 = 11, as int32 is sign-extended to 64 bits.
            size += CodedOutputStream.computeInt32Size(1, this.level);
        }
        if ((this.presenceBits & 2) == 2) {
            // Present but null, the location still costs 2 bytes: the tag and a zero length.
            size += CodedOutputStream.computeMessageSize(2, getLocation());
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, getDevice());
        }
        if ((this.presenceBits & 8) == 8) {
            // A title of three ASCII characters costs 1 tag byte + 1 length byte + 3 bytes = 5.
            size += CodedOutputStream.computeStringSize(4, this.title);
        }
        if ((this.presenceBits & 16) == 16) {
            // A bool always takes 2 bytes, the tag and one value byte.
            size += CodedOutputStream.computeBoolSize(5, this.enabled);
        }
        if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(6, this.score);
        }
        if ((this.presenceBits & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.rank);
        }
        size += this.unknownFields.getSerializedSize();
        // The sum is stored so later calls skip the walk.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.writeInt32(1, this.level);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeMessage(2, getLocation());
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeMessage(3, getDevice());
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeString(4, this.title);
        }
        if ((this.presenceBits & 16) == 16) {
            output.writeBool(5, this.enabled);
        }
        if ((this.presenceBits & 32) == 32) {
            output.writeInt32(6, this.score);
        }
        if ((this.presenceBits & 64) == 64) {
            output.writeInt32(7, this.rank);
        }
        // Unknown fields go last, as getSerializedSize counts them.
        this.unknownFields.writeTo(output);
    }
}
