package unnamed;

/**
 * An event handed to an EventSubscriber.
 */
public final class EventData {
}
