package app.ads.model;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Holds strings at fields 1 and 2 and a boolean at field 4; there is no field 3. Presence is bits
 * 1, 2 and 4.
 */
public final class KeyValue extends f2.t0_2 implements g1_2 {
   private static volatile f2.k0_2 PARSER;
   static final KeyValue defaultInstance = new KeyValue();
   private String key;
   private String value;
   private boolean flag;
   private int presenceBits;

   static {
      defaultInstance.x();
   }

   @Override
   protected final Object q(f2.r0 method, Object arg0, Object arg1) {
      // Dispatches through BatchSwitchMap, like EventBatch, not through EventSwitchMap.
      switch(BatchSwitchMap.$SwitchMap$f2$r0[method.ordinal()]) {
         case 1:
            return new KeyValue();
         case 2:
            return defaultInstance;
         case 3:
            return null;
         case 4:
            return new KeyValueBuilder(0);
         case 5:
            f2.s0_2 visitor = (f2.s0_2)arg0;
            KeyValue other = (KeyValue)arg1;
            this.key = visitor.n((this.presenceBits & 1) == 1, this.key, (other.presenceBits & 1) == 1, other.key);
            this.value = visitor.n((this.presenceBits & 2) == 2, this.value, (other.presenceBits & 2) == 2, other.value);
            boolean thisHas = this.hasFlag();
            boolean thisValue = this.flag;
            boolean otherHas = other.hasFlag();
            boolean otherValue = other.flag;
            this.flag = visitor.i(thisHas, thisValue, otherHas, otherValue);
            // The bits are OR-ed only for f2.q0_2.a, so a field present on either side stays
            // present.
            if (visitor == f2.q0_2.a) {
               this.presenceBits |= other.presenceBits;
            }

            return this;
         case 6:
            // arg1 is not read in this case, unlike the other messages.
            f2.y_2 input = (f2.y_2)arg0;
            boolean done = false;

            while(true) {
               while(!done) {
                  try {
                     int tag = input.a();
                     boolean reachedEnd;
                     String text;
                     switch(tag) {
                        case 0:
                           reachedEnd = true;
                           break;
                        // The bit is set only after the string read returns, so a failed read
                        // leaves key unmarked.
                        case 10:
                           text = input.s();
                           this.presenceBits |= 1;
                           this.key = text;
                           continue;
                        case 18:
                           text = input.s();
                           this.presenceBits |= 2;
                           this.value = text;
                           continue;
                        // Tag 32 is field 4 times 8. A field 3 would be handed to super.u.
                        case 32:
                           this.presenceBits |= 4;
                           this.flag = input.r();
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

               return defaultInstance;
            }
         case 7:
            return defaultInstance;
         case 8:
            if (PARSER == null) {
               synchronized(KeyValue.class) {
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

   /**
    * Both strings start empty, so the getters return "" rather than null for an unset field. No
    * has-method exists for them, so unset and empty look the same.
    */
   private KeyValue() {
      this.key = "";
      this.value = "";
   }

   public static i1_2 newBuilder() {
      return defaultInstance.w();
   }

   public final String getKey() {
      return this.key;
   }

   public final String getValue() {
      return this.value;
   }

   public final boolean hasFlag() {
      return (this.presenceBits & 4) == 4;
   }

   public final boolean getFlag() {
      return this.flag;
   }

   @Override
   public final int a() {
      int size = this.m;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size = 0 + f2.c0_2.p(1, this.key);
         }

         if ((this.presenceBits & 2) == 2) {
            size += f2.c0_2.p(2, this.value);
         }

         if ((this.presenceBits & 4) == 4) {
            size += f2.c0_2.C(4);
         }

         size += this.l.j();
         this.m = size;
         return size;
      }
   }

   @Override
   public final void f(f2.c0_2 output) throws IOException {
      if ((this.presenceBits & 1) == 1) {
         output.m(1, this.key);
      }

      if ((this.presenceBits & 2) == 2) {
         output.m(2, this.value);
      }

      if ((this.presenceBits & 4) == 4) {
         boolean flagValue = this.flag;
         output.i(4, flagValue);
      }

      this.l.f(output);
   }
}
