package unnamed;

/**
 * A session event sent by SessionEventLogger.
 */
public final class SessionEvent {
}
