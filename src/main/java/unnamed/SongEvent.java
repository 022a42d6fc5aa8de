package unnamed;

/**
 * The track that has just played to its end.
 */
public final class SongEvent extends PlayerEvent {

    public final Track song;

    public SongEvent(Track song) {
        super(null);
        this.song = song;
    }
}
