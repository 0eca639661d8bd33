/*
 * Builds Session messages. Each setter hands its argument to a matching package-level static
 * setter on Session, applied to the builder's working instance.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

public final class SessionBuilder extends GeneratedMessageLite.Builder {
   /**
    * The builder starts from Session.defaultInstance as its template.
    */
   private SessionBuilder() {
      super(Session.defaultInstance);
   }

   // Package-level entry point; the argument is ignored.
   SessionBuilder(int ignored) {
      this();
   }

   /**
    * Each setter calls copyOnWrite() before changing instance.
    */
   public final void setDevice(Device device) {
      this.copyOnWrite();
      // Changes are made through Session's static setters, so the builder does not need to know
      // Session's internal fields.
      Session.setDevice((Session)this.instance, device);
   }

   public final void setEnabled(boolean enabled) {
      this.copyOnWrite();
      Session.setEnabled((Session)this.instance, enabled);
   }

   public final void setLocation(Location location) {
      this.copyOnWrite();
      Session.setLocation((Session)this.instance, location);
   }

   public final void setLevel(int level) {
      this.copyOnWrite();
      // The level value is passed through unchanged. Any checks on it happen in Session.setLevel.
      Session.setLevel((Session)this.instance, level);
   }

   public final void setTitle(String title) {
      this.copyOnWrite();
      Session.setTitle((Session)this.instance, title);
   }

   public final void setScore(int score) {
      this.copyOnWrite();
      Session.setScore((Session)this.instance, score);
   }

   public final void setRank(int rank) {
      this.copyOnWrite();
      Session.setRank((Session)this.instance, rank);
   }
}
