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
    * Takes no value. Like the setters, it calls copyOnWrite() first, then Profile.clearSettings.
    */
   public final void clearSettings() {
      this.copyOnWrite();
      Profile.clearSettings((Profile)this.instance);
   }

   public final void setHeader(Header header) {
      this.copyOnWrite();
      Profile.setHeader((Profile)this.instance, header);
   }

   public final void setFooter(Footer footer) {
      this.copyOnWrite();
      Profile.setFooter((Profile)this.instance, footer);
   }

   public final void setRegion(Location region) {
      this.copyOnWrite();
      Profile.setRegion((Profile)this.instance, region);
   }
}
