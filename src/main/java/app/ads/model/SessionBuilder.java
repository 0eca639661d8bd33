package app.ads.model;

public final class SessionBuilder extends f2.j0_2 {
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
      this.k();
      Session.access$200((Session)this.l, device);
   }

   public final void setEnabled(boolean enabled) {
      this.k();
      Session.access$400((Session)this.l, enabled);
   }

   public final void setLocation(Location location) {
      this.k();
      Session.access$100((Session)this.l, location);
   }

   public final void setLevel(int level) {
      this.k();
      Session.access$000((Session)this.l, level);
   }

   public final void setTitle(String title) {
      this.k();
      Session.access$300((Session)this.l, title);
   }

   public final void setScore(int score) {
      this.k();
      Session.access$500((Session)this.l, score);
   }

   public final void setRank(int rank) {
      this.k();
      Session.access$700((Session)this.l, rank);
   }
}
