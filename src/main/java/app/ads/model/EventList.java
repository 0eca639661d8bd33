/*
 * Defines a protobuf-lite message whose only field is a repeated list of EventData at field 1.
 * parseFrom and the stream-parsing case of dynamicMethod read each encoded EventData in order and
 * append it to the list. The list is replaced by a mutable copy before the first append.
 * getSerializedSize and writeTo emit each element under field 1, followed by any unknown fields
 * kept during parsing. The frozen default instance is the template for the builder and the lazily
 * created parser.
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

import java.io.IOException;

public final class EventList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile DefaultInstanceBasedParser PARSER;
   /**
    * Package-visible because EventListBuilder passes it to its superclass. It is frozen in the
    * static block.
    */
   static final EventList defaultInstance = new EventList();
   private ProtobufList items;

   static {
      defaultInstance.makeImmutable();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
         case 1:
            return new EventList();
         case 2:
            return defaultInstance;
         case 3:
            // Freezes the list so the message becomes read-only. There are no other fields to
            // freeze.
            this.items.makeImmutable();
            return null;
         case 4:
            return new EventListBuilder(0);
         case 5:
            // There are no presence bits here, so merging is just the visitor's list combination
            // of the two item lists.
            this.items = ((Visitor)arg0).visitList(this.items, ((EventList)arg1).items);
            return this;
         case 6:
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
                        // Tag 10 is field 1, length-delimited. The list is copied first if it is
                        // still the shared empty list or a frozen one.
                        case 10:
                           if (!this.items.isModifiable()) {
                              this.items = GeneratedMessageLite.mutableCopy(this.items);
                           }

                           // Elements are appended in wire order. An empty input leaves the list
                           // as the shared empty list.
                           EventData item = (EventData)input.readMessage(EventData.parser(), registry);
                           this.items.add(item);
                           continue;
                        default:
                           if (super.parseUnknownField(tag, input)) {
                              continue;
                           }
                           reachedEnd = true;
                     }

                     done = reachedEnd;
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

               // Reached when the parse loop ends. The data is in this instance, and the default
               // instance is only the dispatch's return value.
               return defaultInstance;
            }
         case 7:
            return defaultInstance;
         case 8:
            if (PARSER == null) {
               synchronized(EventList.class) {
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

   private EventList() {
      this.items = GeneratedMessageLite.emptyProtobufList();
   }

   /**
    * Parsing starts from the frozen default instance, and malformed bytes raise
    * InvalidProtocolBufferException.
    */
   public static EventList parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return (EventList)GeneratedMessageLite.parseFrom(defaultInstance, bytes);
   }

   /**
    * Returns the internal list without copying it.
    */
   public final ProtobufList getItems() {
      return this.items;
   }

   @Override
   public final int getSerializedSize() {
      // The size is cached after the first computation. For example, two items whose bodies are 10
      // and 3 bytes give (1+1+10) + (1+1+3) = 17 bytes before unknown fields.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int index = 0; index < this.items.size(); ++index) {
            size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.items.get(index));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Writes elements in list order with the same layout that getSerializedSize counts.
      for(int index = 0; index < this.items.size(); ++index) {
         output.writeMessage(1, (MessageLite)this.items.get(index));
      }

      this.unknownFields.writeTo(output);
   }
}
