package unnamed;

/**
 * Crash report model; a session's application may name its organization.
 */
public abstract class CrashReport {
    public abstract static class Session {
        public abstract static class Application {
            public abstract static class Organization {
                public abstract String getClsId();
            }
        }
    }
}
