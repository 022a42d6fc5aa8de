package unnamed;

/**
 * Injects the albums tab's presenter, sorter, grid size store and router.
 */
public interface AlbumsComponent {
    void inject(AlbumsFragment fragment);

    interface Factory {
        AlbumsComponent create();
    }
}
