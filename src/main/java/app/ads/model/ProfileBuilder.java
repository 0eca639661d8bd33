package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class ProfileBuilder extends GeneratedMessageLite.Builder {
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
      this.copyOnWrite();
      Profile.access$000((Profile)this.instance);
   }

   public final void setHeader(Header header) {
      this.copyOnWrite();
      Profile.access$100((Profile)this.instance, header);
   }

   public final void setFooter(Footer footer) {
      this.copyOnWrite();
      Profile.access$200((Profile)this.instance, footer);
   }

   public final void setRegion(Location region) {
      this.copyOnWrite();
      Profile.access$300((Profile)this.instance, region);
   }
}
