package unnamed;

/**
 * Injects the albums tab's presenter, sorter, grid size store and router.
 */
public interface ArtistListComponent {
    void inject(AlbumsFragment fragment);

    interface Factory {
        ArtistListComponent create();
    }
}
