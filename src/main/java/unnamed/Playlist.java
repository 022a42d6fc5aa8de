package unnamed;

/**
 * A playlist with the number of tracks in it.
 */
public final class Playlist {
    public final long id;

    public final String name;

    public final int trackCount;

    public Playlist(long id, String name, int trackCount) {
        this.id = id;
        this.name = name;
        this.trackCount = trackCount;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
