package unnamed;

/**
 * Injects the songs tab's presenter, sorter and router.
 */
public interface SongsComponent {
    void inject(SongsFragment fragment);

    interface Factory {
        SongsComponent create();
    }
}
