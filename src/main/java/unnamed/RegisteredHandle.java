package unnamed;

/**
 * A handle kept in the HandleStore.
 */
public interface RegisteredHandle {
}
