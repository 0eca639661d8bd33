package app.ads.model;

import f2.a1_2;
import f2.f1_2;
import f2.g1_2;
import f2.i1_2;
import f2.y0_2;

import java.io.IOException;
import java.util.List;

/**
 * Holds two repeated KeyValue fields, 1 (items) and 2 (extras), plus booleans at fields 3 to 5
 * whose presence is bits 1, 2 and 4.
 */
public final class EventBatch extends f2.t0_2 implements g1_2 {
   private static volatile f2.k0_2 PARSER;
   static final EventBatch DEFAULT_INSTANCE = new EventBatch();
   private y0_2 items;
   private y0_2 extras;
   private boolean enabled;
   private boolean active;
   private boolean urgent;
   private int presenceBits;

   static {
      DEFAULT_INSTANCE.x();
   }

   @Override
   protected final Object q(f2.r0 method, Object arg0, Object arg1) {
      switch(BatchSwitchMap.$SwitchMap$f2$r0[method.ordinal()]) {
         case 1:
            return new EventBatch();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            // Each list goes through g() here; any list field added later needs the same call.
            this.items.g();
            this.extras.g();
            return null;
         case 4:
            return new ItemBuilder(0);
         case 5:
            f2.s0_2 visitor = (f2.s0_2)arg0;
            EventBatch other = (EventBatch)arg1;
            // The lists go through visitor.a, and each boolean passes presence and value for both
            // sides.
            this.items = visitor.a(this.items, other.items);
            this.extras = visitor.a(this.extras, other.extras);
            boolean thisHas = this.hasEnabled();
            boolean thisValue = this.enabled;
            boolean otherHas = other.hasEnabled();
            boolean otherValue = other.enabled;
            this.enabled = visitor.i(thisHas, thisValue, otherHas, otherValue);
            thisHas = this.hasActive();
            thisValue = this.active;
            otherHas = other.hasActive();
            otherValue = other.active;
            this.active = visitor.i(thisHas, thisValue, otherHas, otherValue);
            // urgent has no has-method, so bit 4 is tested inline.
            thisHas = (this.presenceBits & 4) == 4;
            thisValue = this.urgent;
            otherHas = (other.presenceBits & 4) == 4;
            otherValue = other.urgent;
            this.urgent = visitor.i(thisHas, thisValue, otherHas, otherValue);
            // The bits are OR-ed only for f2.q0_2.a, so a field present on either side stays
            // present.
            if (visitor == f2.q0_2.a) {
               this.presenceBits |= other.presenceBits;
            }

            return this;
         case 6:
            f2.y_2 input = (f2.y_2)arg0;
            f2.e0_2 registry = (f2.e0_2)arg1;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.a();
                  boolean reachedEnd;
                  List list;
                  switch(tag) {
                     case 0:
                        reachedEnd = true;
                        break;
                     case 10:
                        // Before each add, the list is swapped for t0_2.o's result whenever e() is
                        // false. Every repeated field needs the same check.
                        if (!this.items.e()) {
                           this.items = f2.t0_2.o(this.items);
                        }

                        list = this.items;
                        KeyValue item = (KeyValue)input.d(KeyValue.newBuilder(), registry);
                        list.add(item);
                        continue;
                     case 18:
                        if (!this.extras.e()) {
                           this.extras = f2.t0_2.o(this.extras);
                        }

                        list = this.extras;
                        KeyValue extra = (KeyValue)input.d(KeyValue.newBuilder(), registry);
                        list.add(extra);
                        continue;
                     // Tags 24, 32 and 40 are fields 3, 4 and 5 times 8. Setting the bit means an
                     // explicit false is still written back.
                     case 24:
                        this.presenceBits |= 1;
                        this.enabled = input.r();
                        continue;
                     case 32:
                        this.presenceBits |= 2;
                        this.active = input.r();
                        continue;
                     case 40:
                        this.presenceBits |= 4;
                        this.urgent = input.r();
                        continue;
                     default:
                        if (super.u(tag, input)) {
                           continue;
                        }
                        reachedEnd = true;
                  }

                  done = reachedEnd;
               } catch (a1_2 e) {
                  e.b(this);
                  throw new RuntimeException(e);
               } catch (IOException ioe) {
                  String message = ioe.getMessage();
                  a1_2 error = new a1_2(message);
                  error.b(this);
                  throw new RuntimeException(error);
               }
            }
         // With no return after the loop, a finished parse falls into case 7 and returns the
         // default instance.
         case 7:
            return DEFAULT_INSTANCE;
         case 8:
            if (PARSER == null) {
               synchronized(EventBatch.class) {
                  if (PARSER == null) {
                     PARSER = new f2.k0_2(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Both lists are assigned here, before any parse or merge reads them.
    */
   private EventBatch() {
      this.items = f2.t0_2.B();
      this.extras = f2.t0_2.B();
   }

   public static EventBatch getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static i1_2 newBuilder() {
      return DEFAULT_INSTANCE.w();
   }

   public final y0_2 getItems() {
      return this.items;
   }

   public final int getItemsCount() {
      return this.items.size();
   }

   public final y0_2 getExtras() {
      return this.extras;
   }

   public final int getExtrasCount() {
      return this.extras.size();
   }

   public final boolean hasEnabled() {
      return (this.presenceBits & 1) == 1;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public final boolean hasActive() {
      return (this.presenceBits & 2) == 2;
   }

   public final boolean getActive() {
      return this.active;
   }

   /**
    * There is no hasUrgent; presence of urgent shows only in bit 4.
    */
   public final boolean getUrgent() {
      return this.urgent;
   }

   @Override
   public final int a() {
      // Cached in m, with -1 meaning not computed. Each list element adds its own tagged size, so
      // an empty list adds nothing.
      int size = this.m;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         int index;
         for(index = 0; index < this.items.size(); ++index) {
            size += f2.c0_2.o(1, (f1_2)this.items.get(index));
         }

         for(index = 0; index < this.extras.size(); ++index) {
            size += f2.c0_2.o(2, (f1_2)this.extras.get(index));
         }

         if ((this.presenceBits & 1) == 1) {
            size += f2.c0_2.C(3);
         }

         if ((this.presenceBits & 2) == 2) {
            size += f2.c0_2.C(4);
         }

         if ((this.presenceBits & 4) == 4) {
            size += f2.c0_2.C(5);
         }

         size += this.l.j();
         this.m = size;
         return size;
      }
   }

   @Override
   public final void f(f2.c0_2 output) throws IOException {
      int index;
      for(index = 0; index < this.items.size(); ++index) {
         output.h(1, (f1_2)this.items.get(index));
      }

      for(index = 0; index < this.extras.size(); ++index) {
         output.h(2, (f1_2)this.extras.get(index));
      }

      if ((this.presenceBits & 1) == 1) {
         boolean value = this.enabled;
         output.i(3, value);
      }

      if ((this.presenceBits & 2) == 2) {
         boolean value = this.active;
         output.i(4, value);
      }

      if ((this.presenceBits & 4) == 4) {
         boolean value = this.urgent;
         output.i(5, value);
      }

      this.l.f(output);
   }
}
