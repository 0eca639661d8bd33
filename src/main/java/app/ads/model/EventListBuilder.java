package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class EventListBuilder extends GeneratedMessageLite.Builder {
   /**
    * Every builder starts from the shared EventList.defaultInstance.
    */
   private EventListBuilder() {
      super(EventList.defaultInstance);
   }

   // Package-level entry point; the argument is ignored.
   EventListBuilder(int ignored) {
      this();
   }
}
