package unnamed;

/**
 * Sends session events.
 */
public interface EventLogger {
    void log(SessionEvent sessionEvent);
}
