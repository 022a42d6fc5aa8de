package unnamed;

/**
 * Injects the songs tab's presenter, sorter and router.
 */
public interface TrackListComponent {
    void inject(SongsFragment fragment);

    interface Factory {
        TrackListComponent create();
    }
}
