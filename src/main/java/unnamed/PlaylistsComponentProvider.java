package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistsComponentProvider extends Lambda<PlaylistsComponent> implements Function0<PlaylistsComponent> {
    public static final PlaylistsComponentProvider INSTANCE = new PlaylistsComponentProvider();

    public PlaylistsComponentProvider() {
        super(0);
    }

    @Override
    public final PlaylistsComponent invoke() {
        // Each call builds a new PlaylistsComponent from the app-wide component's playlists
        // factory.
        return AppComponent.getInstance().playlistsComponentFactory().create();
    }
}
