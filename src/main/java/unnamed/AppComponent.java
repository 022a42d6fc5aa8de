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

    ControlsComponent.Factory controlsComponentFactory();

    AlbumsComponent.Factory albumsComponentFactory();

    MediaStorageComponent.Factory mediaStorageComponentFactory();

    DetailComponent.Factory detailComponentFactory();

    EqualizerComponent.Factory equalizerComponentFactory();

    PlaybackStatusComponent.Factory playbackStatusComponentFactory();

    QueueListComponent.Factory queueListComponentFactory();

    PlaylistsComponent.Factory playlistsComponentFactory();

    AlbumBinder.AlbumFactory albumComponentFactory();

    GenreListComponent.Factory genreListComponentFactory();

    EqualizerPresetsComponent.Factory equalizerPresetsComponentFactory();

    PlaylistEditorComponent.Factory playlistEditorComponentFactory();

    PlayerAttachable.AttachableFactory playlistComponentFactory();

    BrowseComponent.Factory browseComponentFactory();

    SongSelectionComponent.Factory songSelectionComponentFactory();

    SearchComponent.Factory searchComponentFactory();

    TrackListComponent.Factory trackListComponentFactory();

    QueueDetailComponent.Factory queueDetailComponentFactory();

    PlayerEvents playerEvents();

    static void set(AppComponent component) {
        Holder.instance = component;
    }

    static AppComponent getInstance() {
        return Holder.instance;
    }

    final class Holder {
        static AppComponent instance;
    }
}
