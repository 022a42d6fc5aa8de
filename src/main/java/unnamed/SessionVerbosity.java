package unnamed;

public enum SessionVerbosity implements EnumInternals.NumberedEnum {
   SESSION_VERBOSITY_NONE(0),
   GAUGES_AND_SYSTEM_EVENTS(1),
   ;

   /**
    * Delegates to forNumber, so unknown numbers give null here too.
    */
   public static final EnumInternals.NumberMap<SessionVerbosity> converter = new EnumInternals.NumberMap<SessionVerbosity>() {
      @Override
      public SessionVerbosity findValueByNumber(int i) {
         return SessionVerbosity.forNumber(i);
      }
   };
   public final int number;

   SessionVerbosity(int value) {
      this.number = value;
   }

   /**
    * Any number other than 0 or 1 returns null, which callers must handle.
    */
   public static SessionVerbosity forNumber(int value) {
      if (value != 0) {
         return value != 1 ? null : GAUGES_AND_SYSTEM_EVENTS;
      } else {
         return SESSION_VERBOSITY_NONE;
      }
   }

   public static EnumInternals.NumberVerifier getValueMap() {
      return SessionVerbosityVerifier.VERIFIER;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }

   public static final class SessionVerbosityVerifier implements EnumInternals.NumberVerifier {
      public static final EnumInternals.NumberVerifier VERIFIER = new SessionVerbosityVerifier();

      @Override
      public boolean isInRange(int number) {
         // A number is in range exactly when forNumber maps it, so the two must change together.
         return SessionVerbosity.forNumber(number) != null;
      }
   }
}
