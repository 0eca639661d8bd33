package app.ads.model;

public final class ProfileBuilder extends f2.j0_2 {
   private ProfileBuilder() {
      super(Profile.defaultInstance);
   }

   // Package-level entry point; the argument is ignored.
   ProfileBuilder(int ignored) {
      this();
   }

   /**
    * Takes no value. Like the setters, it calls k() first, then Profile.access$000.
    */
   public final void clearSettings() {
      this.k();
      Profile.access$000((Profile)this.l);
   }

   public final void setHeader(Header header) {
      this.k();
      Profile.access$100((Profile)this.l, header);
   }

   public final void setFooter(Footer footer) {
      this.k();
      Profile.access$200((Profile)this.l, footer);
   }

   public final void setRegion(Location region) {
      this.k();
      Profile.access$300((Profile)this.l, region);
   }
}
