package app.ads.model;

import f2.a1_2;
import f2.f1_2;
import f2.g1_2;
import f2.y0_2;

import java.io.IOException;

/**
 * Holds only repeated field 1 of EventData. It has no presence bits, and an empty list writes
 * nothing.
 */
public final class EventList extends f2.t0_2 implements g1_2 {
   private static volatile f2.k0_2 PARSER;
   static final EventList defaultInstance = new EventList();
   private y0_2 items;

   static {
      defaultInstance.x();
   }

   @Override
   protected final Object q(f2.r0 method, Object arg0, Object arg1) {
      switch(EventSwitchMap.$SwitchMap$f2$r0[method.ordinal()]) {
         case 1:
            return new EventList();
         case 2:
            return defaultInstance;
         case 3:
            this.items.g();
            return null;
         case 4:
            return new EventListBuilder(0);
         case 5:
            // The list is the only state, so merging touches nothing but items.
            this.items = ((f2.s0_2)arg0).a(this.items, ((EventList)arg1).items);
            return this;
         case 6:
            f2.y_2 input = (f2.y_2)arg0;
            f2.e0_2 registry = (f2.e0_2)arg1;
            boolean done = false;

            while(true) {
               while(!done) {
                  try {
                     int tag = input.a();
                     boolean reachedEnd;
                     switch(tag) {
                        case 0:
                           reachedEnd = true;
                           break;
                        case 10:
                           // Each tag 10 (1*8+2) appends one EventData. First, the list is swapped
                           // for t0_2.o's result when e() is false.
                           if (!this.items.e()) {
                              this.items = f2.t0_2.o(this.items);
                           }

                           EventData item = (EventData)input.d(EventData.newBuilder(), registry);
                           this.items.add(item);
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

               // Parsing fills this in place, and the default instance is what comes back.
               return defaultInstance;
            }
         case 7:
            return defaultInstance;
         case 8:
            if (PARSER == null) {
               synchronized(EventList.class) {
                  if (PARSER == null) {
                     PARSER = new f2.k0_2(defaultInstance);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private EventList() {
      this.items = f2.t0_2.B();
   }

   public static EventList parseFrom(byte[] bytes) {
      return (EventList)f2.t0_2.l(defaultInstance, bytes);
   }

   public final y0_2 getItems() {
      return this.items;
   }

   @Override
   public final int a() {
      // Cached in m, with -1 meaning not computed.
      int size = this.m;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int index = 0; index < this.items.size(); ++index) {
            size += f2.c0_2.o(1, (f1_2)this.items.get(index));
         }

         size += this.l.j();
         this.m = size;
         return size;
      }
   }

   @Override
   public final void f(f2.c0_2 output) throws IOException {
      for(int index = 0; index < this.items.size(); ++index) {
         output.h(1, (f1_2)this.items.get(index));
      }

      this.l.f(output);
   }
}
