package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistsViewModelFactory extends Lambda<PlaylistsComponent> implements Function0<PlaylistsComponent> {
    public static final PlaylistsViewModelFactory INSTANCE = new PlaylistsViewModelFactory();

    public PlaylistsViewModelFactory() {
        super(0);
    }

    @Override
    public final PlaylistsComponent invoke() {
        // Each call builds a new PlaylistsViewModel from the app-wide component's playlists
        // factory.
        return AppComponent.getInstance().playlistsComponentFactory().create();
    }
}
