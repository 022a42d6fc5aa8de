package unnamed;

/**
 * Injects the playlists tab's presenter and router.
 */
public interface PlaylistsComponent {
    void inject(PlaylistsFragment fragment);

    interface Factory {
        PlaylistsComponent create();
    }
}
