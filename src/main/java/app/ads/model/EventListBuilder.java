package app.ads.model;

public final class EventListBuilder extends f2.j0_2 {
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
