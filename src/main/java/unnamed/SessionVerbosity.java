/*
 * Protobuf-lite enum that maps each verbosity level to its wire number, 0 or 1. forNumber is the
 * single lookup: the converter and the verifier both delegate to it. An unknown number therefore
 * gives null from the converter and false from the verifier.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum SessionVerbosity implements Internal.EnumLite {
   SESSION_VERBOSITY_NONE(0),
   GAUGES_AND_SYSTEM_EVENTS(1),
   ;

   /**
    * Protobuf uses this to turn parsed numbers back into constants.
    */
   public static final Internal.EnumLiteMap<SessionVerbosity> converter = new Internal.EnumLiteMap<SessionVerbosity>() {
      @Override
      public SessionVerbosity findValueByNumber(int i) {
         return SessionVerbosity.forNumber(i);
      }
   };
   public final int number;

   SessionVerbosity(int value) {
      this.number = value;
   }

   public static SessionVerbosity forNumber(int value) {
      // Any number other than 0 or 1, negatives included, returns null; there is no catch-all
      // constant to fall back on.
      if (value != 0) {
         return value != 1 ? null : GAUGES_AND_SYSTEM_EVENTS;
      } else {
         return SESSION_VERBOSITY_NONE;
      }
   }

   public static Internal.EnumVerifier getValueMap() {
      return SessionVerbosityVerifier.VERIFIER;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }

   public static final class SessionVerbosityVerifier implements Internal.EnumVerifier {
      public static final Internal.EnumVerifier VERIFIER = new SessionVerbosityVerifier();

      @Override
      public boolean isInRange(int number) {
         return SessionVerbosity.forNumber(number) != null;
      }
   }
}
