package unnamed;

public final class PlaylistsViewModelFactory extends Lambda<PlaylistsViewModel> implements Function0<PlaylistsViewModel> {
    public static final PlaylistsViewModelFactory INSTANCE = new PlaylistsViewModelFactory();

    public PlaylistsViewModelFactory() {
        super(0);
    }

    @Override
    public final PlaylistsViewModel invoke() {
        // Each call builds a new PlaylistsViewModel from the app-wide component's playlists
        // factory.
        return AppComponent.getInstance().playlistsFactory().create();
    }
}
