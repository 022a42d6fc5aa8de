package unnamed;

/**
 * The orders the albums tab can sort by.
 */
public final class SortOrder {
    private SortOrder() {
    }

    public enum Key {
        TITLE, ARTIST, YEAR
    }
}
