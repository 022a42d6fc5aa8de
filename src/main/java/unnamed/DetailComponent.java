package unnamed;

/**
 * Injects artist details (router and presenter) for one artist id and name.
 */
public interface DetailComponent {
    void inject(ArtistFragment fragment);

    interface Factory {
        DetailComponent create(long id, String name);
    }
}
