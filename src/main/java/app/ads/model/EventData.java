/*
 * Defines a protobuf-lite message with an enum kind, two Metrics submessages, a double score, a
 * string label, an int count, and a oneof payload. The payload holds either a Timeout (case 2) or
 * a SessionInfo (case 7). presenceBits and payloadCase decide which fields count as set, and the
 * getters, merging, sizing and writing all key off them. dynamicMethod dispatches construction,
 * merging, stream parsing and parser creation. Parsing the same submessage field more than once
 * merges the new data into what is already there. Package-level static helpers change fields on an
 * instance directly, setting the matching presence bit or payload case.
 */
package app.ads.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

import util.CaseKind;

public final class EventData extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile DefaultInstanceBasedParser PARSER;
   static final EventData DEFAULT_INSTANCE = new EventData();
   /**
    * Bit 1 marks kind, 2 start, 4 end, 8 score, 16 label and 128 count. The oneof payload is
    * tracked by payloadCase instead. The field is package-visible so the static helpers below can
    * set bits.
    */
   int presenceBits;
   /**
    * Starts at 1, so an unset kind reads as 1.
    */
   private int kind = 1;
   private Metrics start;
   private Metrics end;
   double score;
   String label = "";
   private int count;
   /**
    * 0 means no payload, 2 means payload is a Timeout and 7 means it is a SessionInfo. Every read
    * casts payload according to this value.
    */
   int payloadCase = 0;
   Object payload;

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
         case 1:
            return new EventData();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            // There are no repeated fields, so making the message immutable needs no extra work.
            return null;
         case 4:
            return new CommandBuilder(0);
         case 5:
            Visitor visitor = (Visitor)arg0;
            EventData other = (EventData)arg1;
            // Each scalar is passed to the visitor with both messages' presence flags, so the
            // visitor can tell an explicitly set 0 or "" from an unset field.
            this.kind = visitor.visitInt((this.presenceBits & 1) == 1, this.kind, (other.presenceBits & 1) == 1, other.kind);
            // The submessages are handed to the visitor as they are, including null when a field
            // was never parsed or set.
            this.start = (Metrics)visitor.visitMessage(this.start, other.start);
            this.end = (Metrics)visitor.visitMessage(this.end, other.end);
            this.score = visitor.visitDouble(this.hasScore(), this.score, other.hasScore(), other.score);
            this.label = visitor.visitString((this.presenceBits & 16) == 16, this.label, (other.presenceBits & 16) == 16, other.label);
            this.count = visitor.visitInt(this.hasCount(), this.count, other.hasCount(), other.count);
            // The branch is chosen from other's payloadCase. The branches below compare
            // this.payloadCase with 2 (Timeout) or 7 (SessionInfo), and the not-set branch runs
            // when other has no payload.
            int payloadAction = EventSwitchMap.$SwitchMap$app$ads$model$EventData$OneofCases[CaseKind.ordinal(other.payloadCase != 0 ? (other.payloadCase != 2 ? (other.payloadCase != 7 ? 0 : 2) : 1) : 3)];
            boolean sameCase;
            switch(payloadAction) {
               case 1:
                  sameCase = this.payloadCase == 2;
                  // sameCase tells the visitor whether this message already holds the same kind of
                  // payload. If it does, the two payloads can be combined rather than replaced.
                  this.payload = visitor.visitOneofMessage(sameCase, this.payload, other.payload);
                  break;
               case 2:
                  sameCase = this.payloadCase == 7;
                  this.payload = visitor.visitOneofMessage(sameCase, this.payload, other.payload);
                  break;
               case 3:
                  visitor.visitOneofNotSet(this.payloadCase != 0);
            }

            // The payload case is copied only when other has one, so merging from a message with
            // no payload leaves this payload as it is. Presence bits are unioned in the same way
            // as the scalar fields.
            if (visitor == MergeFromVisitor.INSTANCE) {
               int otherCase = other.payloadCase;
               if (otherCase != 0) {
                  this.payloadCase = other.payloadCase;
               }

               this.presenceBits |= other.presenceBits;
            }

            return this;
         case 6:
            MessageLite parsed;
            GeneratedMessageLite.Builder builder;
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
            boolean done = false;

            while(true) {
               while(!done) {
                  try {
                     int tag = input.readTag();
                     boolean reachedEnd;
                     switch(tag) {
                        case 0:
                           reachedEnd = true;
                           break;
                        case 8:
                           // Tag 8 is field 1 encoded as a varint.
                           int kindValue = input.readEnum();
                           // Only the known kinds are kept; others go to the unknown fields.
                           switch(kindValue) {
                              case 1:
                              case 2:
                                 this.presenceBits |= 1;
                                 this.kind = kindValue;
                                 continue;
                              default:
                                 super.mergeVarintField(1, kindValue);
                                 continue;
                           }
                        case 18:
                           // Tag 18 is field 2 (Timeout). If a Timeout is already held, the new
                           // message is merged into a builder made from it, so fields missing from
                           // the later copy keep their earlier values.
                           if (this.payloadCase == 2) {
                              builder = (TimeoutBuilder)((Timeout)this.payload).toBuilder();
                              parsed = (Timeout)input.readMessage(Timeout.parser(), registry);
                              this.payload = parsed;
                              if (builder != null) {
                                 builder.mergeFrom((Timeout)parsed);
                                 this.payload = builder.buildPartial();
                              }
                           } else {
                              Timeout timeout = (Timeout)input.readMessage(Timeout.parser(), registry);
                              this.payload = timeout;
                           }

                           // Setting the case after the read means the last payload field on the
                           // wire wins. A SessionInfo read earlier is replaced.
                           this.payloadCase = 2;
                           continue;
                        case 26:
                           // Tag 26 is field 3. When start already has a value, the newly read
                           // Metrics is merged on top of it instead of replacing it. Tag 34
                           // handles end the same way with bit 4.
                           if ((this.presenceBits & 2) == 2) {
                              builder = (MetricsBuilder)this.start.toBuilder();
                              parsed = this.start = (Metrics)input.readMessage(Metrics.parser(), registry);
                              if (builder != null) {
                                 builder.mergeFrom((Metrics)parsed);
                                 this.start = (Metrics)builder.buildPartial();
                              }
                           } else {
                              this.start = (Metrics)input.readMessage(Metrics.parser(), registry);
                           }

                           this.presenceBits |= 2;
                           continue;
                        case 34:
                           if ((this.presenceBits & 4) == 4) {
                              builder = (MetricsBuilder)this.end.toBuilder();
                              parsed = this.end = (Metrics)input.readMessage(Metrics.parser(), registry);
                              if (builder != null) {
                                 builder.mergeFrom((Metrics)parsed);
                                 this.end = (Metrics)builder.buildPartial();
                              }
                           } else {
                              this.end = (Metrics)input.readMessage(Metrics.parser(), registry);
                           }

                           this.presenceBits |= 4;
                           continue;
                        // Tag 41 is field 5 with wire type 1, an 8-byte fixed-width double.
                        case 41:
                           this.presenceBits |= 8;
                           this.score = input.readDouble();
                           continue;
                        case 50:
                           // The string is read before the bit is set, so a read that throws
                           // leaves label and its bit unchanged.
                           String text = input.readString();
                           this.presenceBits |= 16;
                           this.label = text;
                           continue;
                        case 58:
                           if (this.payloadCase == 7) {
                              builder = (SessionInfoBuilder)((SessionInfo)this.payload).toBuilder();
                              parsed = (SessionInfo)input.readMessage(SessionInfo.parser(), registry);
                              this.payload = parsed;
                              if (builder != null) {
                                 builder.mergeFrom((SessionInfo)parsed);
                                 this.payload = builder.buildPartial();
                              }
                           } else {
                              SessionInfo session = (SessionInfo)input.readMessage(SessionInfo.parser(), registry);
                              this.payload = session;
                           }

                           this.payloadCase = 7;
                           continue;
                        // Tag 64 is field 8 as a varint, read as a signed 32-bit int.
                        case 64:
                           this.presenceBits |= 128;
                           this.count = input.readInt32();
                           continue;
                        default:
                           if (super.parseUnknownField(tag, input)) {
                              continue;
                           }
                           reachedEnd = true;
                     }

                     done = reachedEnd;
                     continue;
                  } catch (InvalidProtocolBufferException e) {
                     e.setUnfinishedMessage(this);
                     throw new RuntimeException(e);
                  } catch (IOException ioe) {
                     String message = ioe.getMessage();
                     InvalidProtocolBufferException error = new InvalidProtocolBufferException(message);
                     error.setUnfinishedMessage(this);
                     throw new RuntimeException(error);
                  }
               }

               // Reached once the inner loop ends. The parsed data lives in this instance, and
               // this return value is only what the dispatch hands back.
               return DEFAULT_INSTANCE;
            }
         case 7:
            return DEFAULT_INSTANCE;
         case 8:
            if (PARSER == null) {
               synchronized(EventData.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private EventData() {
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * Builds the Timeout from the builder and makes it the payload. This replaces any SessionInfo
    * because payloadCase becomes 2.
    */
   static void setAttachment(EventData message, TimeoutBuilder builder) {
      message.payload = builder.build();
      message.payloadCase = 2;
   }

   /**
    * Sets score to 1.0 and marks it present, so it is serialized even though it is set directly.
    */
   static void setScoreToOne(EventData message) {
      message.presenceBits |= 8;
      message.score = 1.0;
   }

   /**
    * Marks the label present and stores a fixed value. That adds 21 bytes to the serialized size:
    * a 1-byte tag, a 1-byte length and 19 characters.
    */
   static void setComebackLabel(EventData message) {
      message.presenceBits |= 16;
      message.label = "event_user_comeback";
   }

   public static CommandBuilder createBuilder() {
      // The builder comes from DEFAULT_INSTANCE through case 4 of dynamicMethod.
      return (CommandBuilder)DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * The stored value comes from EventKind.fromNumber(1); getKind reports 1 for anything but 1 or 2.
    */
   static void initKind(EventData message) {
      message.presenceBits |= 1;
      message.kind = EventKind.fromNumber(1);
   }

   /**
    * The resolved value 0 marks a stored number outside the recognized kinds, and the return maps
    * it to the default.
    */
   public final int getKind() {
      int kindValue = this.kind;
      byte resolved;
      switch(kindValue) {
         case 1:
            resolved = 1;
            break;
         case 2:
            resolved = 2;
            break;
         default:
            resolved = 0;
      }

      return resolved == 0 ? 1 : resolved;
   }

   public final boolean hasStart() {
      return (this.presenceBits & 2) == 2;
   }

   /**
    * A message that was never read or set is null here, so the shared default Metrics is returned
    * instead of null.
    */
   public final Metrics getStart() {
      Metrics metrics = this.start;
      if (metrics == null) {
         metrics = Metrics.getDefaultInstance();
      }

      return metrics;
   }

   public final boolean hasEnd() {
      return (this.presenceBits & 4) == 4;
   }

   public final Metrics getEnd() {
      Metrics metrics = this.end;
      if (metrics == null) {
         metrics = Metrics.getDefaultInstance();
      }

      return metrics;
   }

   public final boolean hasScore() {
      return (this.presenceBits & 8) == 8;
   }

   public final double getScore() {
      return this.score;
   }

   /**
    * Label has no has method; it returns "" until parsed or set, and presence is visible only
    * through bit 16.
    */
   public final String getLabel() {
      return this.label;
   }

   /**
    * Returns the Timeout only while payloadCase is 2. Otherwise it returns the default Timeout,
    * even when a SessionInfo is stored.
    */
   public final Timeout getAttachment() {
      return this.payloadCase == 2 ? (Timeout)this.payload : Timeout.getDefaultInstance();
   }

   public final SessionInfo getSessionInfo() {
      return this.payloadCase == 7 ? (SessionInfo)this.payload : SessionInfo.getDefaultInstance();
   }

   public final boolean hasCount() {
      return (this.presenceBits & 128) == 128;
   }

   public final int getCount() {
      return this.count;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            // Fields are added in field-number order, the same order writeTo uses.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.kind);
         }

         if (this.payloadCase == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Timeout)this.payload);
         }

         if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(3, this.getStart());
         }

         if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(4, this.getEnd());
         }

         if ((this.presenceBits & 8) == 8) {
            // A double is always 8 bytes on the wire, so the score adds 1 tag byte + 8 = 9 bytes.
            size += CodedOutputStream.computeTagSize(5) + 8;
         }

         if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeStringSize(6, this.label);
         }

         if (this.payloadCase == 7) {
            size += CodedOutputStream.computeMessageSize(7, (SessionInfo)this.payload);
         }

         if ((this.presenceBits & 128) == 128) {
            // A varint int32 takes 1 byte for count 5 but 10 bytes for any negative value such as
            // -1. With the tag, that field adds 2 or 11 bytes.
            size += CodedOutputStream.computeInt32Size(8, this.count);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.presenceBits & 1) == 1) {
         // Output follows field numbers 1 to 8, so the oneof payloads at 2 and 7 appear in their
         // numeric positions among the other fields.
         output.writeEnum(1, this.kind);
      }

      if (this.payloadCase == 2) {
         output.writeMessage(2, (Timeout)this.payload);
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeMessage(3, this.getStart());
      }

      if ((this.presenceBits & 4) == 4) {
         output.writeMessage(4, this.getEnd());
      }

      if ((this.presenceBits & 8) == 8) {
         double value = this.score;
         // The raw bit pattern of the double is written unchanged as fixed64, which matches the 8
         // bytes counted in getSerializedSize.
         output.writeFixed64(5, Double.doubleToRawLongBits(value));
      }

      if ((this.presenceBits & 16) == 16) {
         String value = this.label;
         output.writeString(6, value);
      }

      if (this.payloadCase == 7) {
         output.writeMessage(7, (SessionInfo)this.payload);
      }

      if ((this.presenceBits & 128) == 128) {
         output.writeInt32(8, this.count);
      }

      this.unknownFields.writeTo(output);
   }
}
