/*
 * Lock contract: lock takes a Continuation and returns Object, the form Kotlin uses for suspending
 * functions; isLocked reports the state; unlockWith releases with an optional payload.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Unlockable {
   boolean isLocked();

   void unlockWith(Object payload);

   Object lock(Object payload, Continuation<? super Unit> continuation);

   public static final class DefaultImpls {
      // Bridge for calling unlockWith with its default argument
      public static void unlockWith(Unlockable object, Object payload, int mask, Object marker) {
         // A non-null marker means a super call, which is refused. Bit 1 of mask means the payload
         // was omitted, and it then defaults to null.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
         } else {
            if ((mask & 1) != 0) {
               payload = null;
            }

            object.unlockWith(payload);
         }
      }
   }
}
