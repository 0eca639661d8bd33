/*
 * Defines a protobuf-lite message with a string key (field 1), a string value (field 2) and a
 * boolean flag (field 4). presenceBits records which of the three were set. Only set fields are
 * counted by getSerializedSize and written by writeTo, while unrecognized fields, including any
 * field 3, are kept in unknownFields. Merging passes each field and its presence flags to a
 * visitor. Only a real merge unions the bits. The frozen default instance, with both strings "",
 * is the template for the builder and parser.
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

public final class KeyValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile DefaultInstanceBasedParser PARSER;
   static final KeyValue defaultInstance = new KeyValue();
   /**
    * Both strings are set to "" in the constructor, so the getters never return null for a fresh
    * instance.
    */
   private String key;
   private String value;
   private boolean flag;
   /**
    * Bit 1 marks key, bit 2 marks value and bit 4 marks flag.
    */
   private int presenceBits;

   static {
      defaultInstance.makeImmutable();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
         case 1:
            return new KeyValue();
         case 2:
            return defaultInstance;
         case 3:
            return null;
         case 4:
            return new KeyValueBuilder(0);
         case 5:
            Visitor visitor = (Visitor)arg0;
            KeyValue other = (KeyValue)arg1;
            // Each string goes to the visitor with both presence flags, so an explicitly set ""
            // can be told apart from an unset field.
            this.key = visitor.visitString((this.presenceBits & 1) == 1, this.key, (other.presenceBits & 1) == 1, other.key);
            this.value = visitor.visitString((this.presenceBits & 2) == 2, this.value, (other.presenceBits & 2) == 2, other.value);
            boolean thisHas = this.hasFlag();
            boolean thisValue = this.flag;
            boolean otherHas = other.hasFlag();
            boolean otherValue = other.flag;
            this.flag = visitor.visitBoolean(thisHas, thisValue, otherHas, otherValue);
            // Only a merge ORs in other's bits. For example, this 0b001 and other 0b110 become
            // 0b111, so all three fields are written afterwards.
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.presenceBits |= other.presenceBits;
            }

            return this;
         case 6:
            CodedInputStream input = (CodedInputStream)arg0;
            boolean done = false;

            while(true) {
               while(!done) {
                  try {
                     int tag = input.readTag();
                     boolean reachedEnd;
                     String text;
                     switch(tag) {
                        case 0:
                           reachedEnd = true;
                           break;
                        case 10:
                           // Tag 10 is field 1 length-delimited. The string is read before the bit
                           // is set, so a failing read leaves key unchanged.
                           text = input.readString();
                           this.presenceBits |= 1;
                           this.key = text;
                           continue;
                        case 18:
                           text = input.readString();
                           this.presenceBits |= 2;
                           this.value = text;
                           continue;
                        // Tag 32 is field 4 as a varint. Tag 24 (field 3) has no case, so it falls
                        // to the default branch and is kept as an unknown field.
                        case 32:
                           this.presenceBits |= 4;
                           this.flag = input.readBool();
                           continue;
                        default:
                           // Unrecognized tags are stored and written out again later. A false
                           // return, as for an end-group tag, ends the parse.
                           if (super.parseUnknownField(tag, input)) {
                              continue;
                           }
                           reachedEnd = true;
                     }

                     done = reachedEnd;
                  } catch (InvalidProtocolBufferException e) {
                     // The partial message is attached before the exception is wrapped as
                     // unchecked. Other IOExceptions are first converted to the protobuf exception
                     // type.
                     e.setUnfinishedMessage(this);
                     throw new RuntimeException(e);
                  } catch (IOException ioe) {
                     String message = ioe.getMessage();
                     InvalidProtocolBufferException error = new InvalidProtocolBufferException(message);
                     error.setUnfinishedMessage(this);
                     throw new RuntimeException(error);
                  }
               }

               return defaultInstance;
            }
         case 7:
            return defaultInstance;
         case 8:
            if (PARSER == null) {
               synchronized(KeyValue.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser(defaultInstance);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private KeyValue() {
      // Sets the strings without their presence bits, so a new instance serializes to zero bytes.
      this.key = "";
      this.value = "";
   }

   public static Parser parser() {
      return defaultInstance.getParserForType();
   }

   /**
    * There is no hasKey, so a key that was never set and one set to "" both return "". Only bit 1
    * tells them apart.
    */
   public final String getKey() {
      return this.key;
   }

   public final String getValue() {
      return this.value;
   }

   public final boolean hasFlag() {
      return (this.presenceBits & 4) == 4;
   }

   public final boolean getFlag() {
      return this.flag;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            // A string field adds its tag, length and UTF-8 bytes. The key "ab" adds 1 + 1 + 2 = 4
            // bytes.
            size = 0 + CodedOutputStream.computeStringSize(1, this.key);
         }

         if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.value);
         }

         if ((this.presenceBits & 4) == 4) {
            // The flag adds 2 bytes (tag and value) whenever bit 4 is set, even if the flag is
            // false.
            size += CodedOutputStream.computeBoolSize(4, this.flag);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.presenceBits & 1) == 1) {
         output.writeString(1, this.key);
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeString(2, this.value);
      }

      if ((this.presenceBits & 4) == 4) {
         boolean flagValue = this.flag;
         output.writeBool(4, flagValue);
      }

      // Unknown fields come last, after the three known fields, matching the size computation.
      this.unknownFields.writeTo(output);
   }
}
