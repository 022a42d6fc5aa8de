/*
 * Declares the application-wide injection graph. Its inject methods fill the fields of the listed
 * services and screens, and each factory method hands out the builder of one screen's own
 * subcomponent, as in ArtistsFragment's call to artistsComponentFactory().create(). A single
 * instance lives in the static Holder field: set stores it and getInstance reads it, so set has to
 * run before any caller asks for the component.
 */
package unnamed;

import com.oblevik.app.album.AlbumBinder;
import com.oblevik.app.service.MusicService;
import com.oblevik.app.service.PlayerEvents;
import com.oblevik.app.utils.glide.MusicGlideModule;

/**
 * The application's component. The application sets it once at start; getInstance returns it.
 */
public interface AppComponent {
    void inject(MusicGlideModule musicGlideModule);

    void inject(MusicService musicService);

    void inject(SongMenuFragment songMenuFragment);

    void inject(SleepTimerFragment sleepTimerFragment);

    void inject(LibraryFragment libraryFragment);

    void inject(TabsPreferenceFragment tabsPreferenceFragment);

    PlayerComponent.Factory playerComponentFactory();

    AlbumsComponent.Factory albumsComponentFactory();

    MainComponent.Factory mainComponentFactory();

    ArtistComponent.Factory artistComponentFactory();

    EqualizerComponent.Factory equalizerComponentFactory();

    QueueComponent.Factory queueComponentFactory();

    GenresComponent.Factory genresComponentFactory();

    PlaylistsComponent.Factory playlistsComponentFactory();

    AlbumBinder.AlbumFactory albumComponentFactory();

    ArtistsComponent.Factory artistsComponentFactory();

    EqualizerPresetsComponent.Factory equalizerPresetsComponentFactory();

    CreatePlaylistComponent.Factory createPlaylistComponentFactory();

    PlayerAttachable.AttachableFactory playlistComponentFactory();

    EditTagsComponent.Factory editTagsComponentFactory();

    SongSelectionComponent.Factory songSelectionComponentFactory();

    SearchComponent.Factory searchComponentFactory();

    SongsComponent.Factory songsComponentFactory();

    GenreDetailsComponent.Factory genreDetailsComponentFactory();

    PlayerEvents playerEvents();

    /**
     * Overwrites any earlier component without a check, so a second call replaces the graph for
     * every later getInstance caller.
     */
    static void set(AppComponent component) {
        Holder.instance = component;
    }

    /**
     * Returns null until set has run, since the static field starts unassigned.
     */
    static AppComponent getInstance() {
        return Holder.instance;
    }

    /**
     * A nested class holds the field because an interface can only declare static final fields,
     * and this one must be assignable.
     */
    final class Holder {
        static AppComponent instance;
    }
}
