package unnamed;

/**
 * Injects artist details (router and presenter) for one artist id and name.
 */
public interface ArtistComponent {
    void inject(ArtistFragment fragment);

    interface Factory {
        ArtistComponent create(long id, String name);
    }
}
