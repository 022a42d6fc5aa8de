package unnamed;

/**
 * Tracks whether a pooled object is in the pool.
 */
public abstract class StateVerifier {
    public abstract void setRecycled(boolean isRecycled);
}
