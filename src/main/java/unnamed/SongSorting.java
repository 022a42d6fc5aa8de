package unnamed;

/**
 * The orders the songs tab can sort by.
 */
public final class SongSorting {
    private SongSorting() {
    }

    public enum Order {
        NAME, ARTIST, ALBUM, DATE, YEAR, DURATION
    }
}
