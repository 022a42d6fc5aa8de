package unnamed;

/**
 * One binding to the music service, as returned by ServiceBridge.Companion.bind.
 */
public interface Binding {
}
