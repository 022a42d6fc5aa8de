package unnamed;

/**
 * A change handed to a ChangeListener.
 */
public final class Change {
}
