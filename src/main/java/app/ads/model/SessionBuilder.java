package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class SessionBuilder extends GeneratedMessageLite.Builder {
   private SessionBuilder() {
      super(Session.defaultInstance);
   }

   // Package-level entry point; the argument is ignored.
   SessionBuilder(int ignored) {
      this();
   }

   /**
    * Each setter calls k() before changing l. The access numbers do not follow setter order:
    * setDevice uses access$200 and setLevel uses access$000.
    */
   public final void setDevice(Device device) {
      this.copyOnWrite();
      Session.access$200((Session)this.instance, device);
   }

   public final void setEnabled(boolean enabled) {
      this.copyOnWrite();
      Session.access$400((Session)this.instance, enabled);
   }

   public final void setLocation(Location location) {
      this.copyOnWrite();
      Session.access$100((Session)this.instance, location);
   }

   public final void setLevel(int level) {
      this.copyOnWrite();
      Session.access$000((Session)this.instance, level);
   }

   public final void setTitle(String title) {
      this.copyOnWrite();
      Session.access$300((Session)this.instance, title);
   }

   public final void setScore(int score) {
      this.copyOnWrite();
      Session.access$500((Session)this.instance, score);
   }

   public final void setRank(int rank) {
      this.copyOnWrite();
      Session.access$700((Session)this.instance, rank);
   }
}
