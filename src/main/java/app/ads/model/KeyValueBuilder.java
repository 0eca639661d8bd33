package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class KeyValueBuilder extends GeneratedMessageLite.Builder {
   /**
    * Every builder starts from the shared KeyValue.defaultInstance.
    */
   private KeyValueBuilder() {
      super(KeyValue.defaultInstance);
   }

   // Package-level entry point; the argument is ignored.
   KeyValueBuilder(int ignored) {
      this();
   }
}
