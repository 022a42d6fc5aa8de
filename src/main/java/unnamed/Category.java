package unnamed;

/**
 * A titled item that belongs to an artist, as the search results list it.
 */
public interface Category {
    long getId();

    String getName();

    Artist getOwner();
}
