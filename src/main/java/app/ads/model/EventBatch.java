/*
 * Defines a protobuf-lite message that holds two repeated KeyValue lists and three optional
 * booleans. Parsing, merging, size computation and writing all go through dynamicMethod and the
 * two serialization overrides. presenceBits records which booleans were explicitly set, and those
 * bits decide what is serialized. The two lists start as the shared empty list and are swapped for
 * mutable copies only when parsing first appends to them. Case 3 freezes both lists, which makes
 * the message read-only. The frozen DEFAULT_INSTANCE serves as the template for new instances and
 * for the parser.
 */
package app.ads.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class EventBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * Created on first use in case 8 under a class-level lock, with a second null check inside the
    * lock. Because the field is volatile, other threads see the fully built parser once it is
    * assigned.
    */
   private static volatile DefaultInstanceBasedParser PARSER;
   /**
    * Frozen in the static block below. Cases 2 and 7 return it, and the parser in case 8 is built
    * from it.
    */
   static final EventBatch DEFAULT_INSTANCE = new EventBatch();
   /**
    * Repeated field 1 and extras is repeated field 2, both holding KeyValue messages. Each starts
    * as the shared immutable empty list set in the constructor.
    */
   private ProtobufList items;
   private ProtobufList extras;
   private boolean enabled;
   private boolean active;
   private boolean urgent;
   /**
    * Bit 1 marks enabled, bit 2 marks active and bit 4 marks urgent. Parsing sets the bits, and
    * the has methods, getSerializedSize and writeTo test them. A false value whose bit is set is
    * still written.
    */
   private int presenceBits;

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      // The case number comes from a lookup table indexed by the MethodToInvoke ordinal. Each case
      // is described by what it does rather than by the constant it serves.
      switch(SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
         case 1:
            return new EventBatch();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            // Freezes both lists so later add calls on them fail. The boolean fields need nothing
            // here because they are primitives.
            this.items.makeImmutable();
            this.extras.makeImmutable();
            return null;
         case 4:
            return new ItemBuilder(0);
         case 5:
            Visitor visitor = (Visitor)arg0;
            EventBatch other = (EventBatch)arg1;
            // The visitor decides how each list combines with the other message's list, so the
            // same code handles both merging and comparison.
            this.items = visitor.visitList(this.items, other.items);
            this.extras = visitor.visitList(this.extras, other.extras);
            boolean thisHas = this.hasEnabled();
            boolean thisValue = this.enabled;
            boolean otherHas = other.hasEnabled();
            boolean otherValue = other.enabled;
            this.enabled = visitor.visitBoolean(thisHas, thisValue, otherHas, otherValue);
            thisHas = this.hasActive();
            thisValue = this.active;
            otherHas = other.hasActive();
            otherValue = other.active;
            this.active = visitor.visitBoolean(thisHas, thisValue, otherHas, otherValue);
            // There is no hasUrgent method, so urgent's presence is read straight from bit 4 on
            // both messages.
            thisHas = (this.presenceBits & 4) == 4;
            thisValue = this.urgent;
            otherHas = (other.presenceBits & 4) == 4;
            otherValue = other.urgent;
            this.urgent = visitor.visitBoolean(thisHas, thisValue, otherHas, otherValue);
            // Only a real merge unions the presence bits. For example, this 0b001 and other 0b100
            // become 0b101, so fields set in either message stay serialized afterwards.
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.presenceBits |= other.presenceBits;
            }

            return this;
         case 6:
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
            boolean done = false;

            while(!done) {
               try {
                  // A tag is the field number shifted left by three, ORed with the wire type. So
                  // 10 and 18 are fields 1 and 2 length-delimited, and 24, 32 and 40 are fields 3
                  // to 5 as varints. A tag of 0 means the input has ended.
                  int tag = input.readTag();
                  boolean reachedEnd;
                  List list;
                  switch(tag) {
                     case 0:
                        reachedEnd = true;
                        break;
                     case 10:
                        // The list may still be the shared empty list or a frozen one, so it is
                        // copied before the first add. Adding without the copy would fail on an
                        // immutable list.
                        if (!this.items.isModifiable()) {
                           this.items = GeneratedMessageLite.mutableCopy(this.items);
                        }

                        list = this.items;
                        KeyValue item = (KeyValue)input.readMessage(KeyValue.parser(), registry);
                        list.add(item);
                        continue;
                     case 18:
                        if (!this.extras.isModifiable()) {
                           this.extras = GeneratedMessageLite.mutableCopy(this.extras);
                        }

                        list = this.extras;
                        KeyValue extra = (KeyValue)input.readMessage(KeyValue.parser(), registry);
                        list.add(extra);
                        continue;
                     case 24:
                        this.presenceBits |= 1;
                        this.enabled = input.readBool();
                        continue;
                     case 32:
                        this.presenceBits |= 2;
                        this.active = input.readBool();
                        continue;
                     case 40:
                        this.presenceBits |= 4;
                        this.urgent = input.readBool();
                        continue;
                     default:
                        // Unrecognized fields are kept in unknownFields, and writeTo emits them
                        // again. A false return, as on an end-group tag, stops the loop.
                        if (super.parseUnknownField(tag, input)) {
                           continue;
                        }
                        reachedEnd = true;
                  }

                  done = reachedEnd;
               } catch (InvalidProtocolBufferException e) {
                  // The partly filled message is attached to the exception before it is wrapped in
                  // an unchecked exception. Any other IOException is first converted into the
                  // protobuf exception type the same way.
                  e.setUnfinishedMessage(this);
                  throw new RuntimeException(e);
               } catch (IOException ioe) {
                  String message = ioe.getMessage();
                  InvalidProtocolBufferException error = new InvalidProtocolBufferException(message);
                  error.setUnfinishedMessage(this);
                  throw new RuntimeException(error);
               }
            }
         // When the parse loop finishes, execution continues into this case. A completed parse
         // therefore returns DEFAULT_INSTANCE, while the parsed data stays in this instance.
         case 7:
            return DEFAULT_INSTANCE;
         case 8:
            if (PARSER == null) {
               synchronized(EventBatch.class) {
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

   private EventBatch() {
      // Both lists start as the library's shared empty list, so no allocation happens until
      // parsing adds an element.
      this.items = GeneratedMessageLite.emptyProtobufList();
      this.extras = GeneratedMessageLite.emptyProtobufList();
   }

   public static EventBatch getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * Returns the internal list itself. After case 3 has run, that list rejects changes.
    */
   public final ProtobufList getItems() {
      return this.items;
   }

   public final int getItemsCount() {
      return this.items.size();
   }

   public final ProtobufList getExtras() {
      return this.extras;
   }

   public final int getExtrasCount() {
      return this.extras.size();
   }

   public final boolean hasEnabled() {
      return (this.presenceBits & 1) == 1;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public final boolean hasActive() {
      return (this.presenceBits & 2) == 2;
   }

   public final boolean getActive() {
      return this.active;
   }

   public final boolean getUrgent() {
      return this.urgent;
   }

   @Override
   public final int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. Once computed, the result is
      // cached and returned on every later call.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         int index;
         for(index = 0; index < this.items.size(); ++index) {
            // Each element adds its tag, its length prefix and its body. A KeyValue whose body is
            // 4 bytes adds 1 + 1 + 4 = 6 bytes.
            size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.items.get(index));
         }

         for(index = 0; index < this.extras.size(); ++index) {
            size += CodedOutputStream.computeMessageSize(2, (MessageLite)this.extras.get(index));
         }

         if ((this.presenceBits & 1) == 1) {
            // One tag byte plus one value byte, so each present boolean adds 2 bytes whether it is
            // true or false.
            size += CodedOutputStream.computeBoolSize(3, this.enabled);
         }

         if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(4, this.active);
         }

         if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(5, this.urgent);
         }

         // Unknown fields kept during parsing count toward the size, just as writeTo writes them.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      int index;
      for(index = 0; index < this.items.size(); ++index) {
         // Fields are written in the same order and under the same presence conditions that
         // getSerializedSize counts. This keeps the cached size equal to the bytes actually
         // written.
         output.writeMessage(1, (MessageLite)this.items.get(index));
      }

      for(index = 0; index < this.extras.size(); ++index) {
         output.writeMessage(2, (MessageLite)this.extras.get(index));
      }

      if ((this.presenceBits & 1) == 1) {
         boolean value = this.enabled;
         output.writeBool(3, value);
      }

      if ((this.presenceBits & 2) == 2) {
         boolean value = this.active;
         output.writeBool(4, value);
      }

      if ((this.presenceBits & 4) == 4) {
         boolean value = this.urgent;
         output.writeBool(5, value);
      }

      this.unknownFields.writeTo(output);
   }
}
