package app.ads.model;

public final class KeyValueBuilder extends f2.j0_2 {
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
