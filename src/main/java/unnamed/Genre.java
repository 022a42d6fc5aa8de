package unnamed;

/**
 * A genre with the number of tracks tagged with it.
 */
public final class Genre {
    public final long id;

    public final String name;

    public final int trackCount;

    public Genre(long id, String name, int trackCount) {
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
