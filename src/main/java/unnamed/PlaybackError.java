/*
 * Wraps a Throwable as a PlayerEvent and passes null to the PlayerEvent constructor.
 */
package unnamed;

public final class PlaybackError extends PlayerEvent {

    public final Throwable error;

    public PlaybackError(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
