/*
 * Holds the provider factories, presenter factories and field injectors the dependency graph is
 * wired from. A factory takes a Provider for each dependency and calls get() on it only inside its
 * own get(), so dependencies are resolved when an object is built, not when the factory is made.
 * Whether two consumers share an instance is therefore decided by the providers passed in. The
 * injectors are static setters, one per field, called after a screen or service exists. The
 * defaults modules at the end hand out routers looked up by type in Routers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import app.cash.sqldelight.adapter.primitive.FloatColumnAdapter;
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import com.google.gson.Gson;
import com.oblevik.app.album.AlbumFragment;
import com.oblevik.app.managers.TabsManager;
import com.oblevik.app.service.MusicService;
import com.oblevik.app.service.AudioFocusHelper;
import com.oblevik.app.service.BassPlayer;
import com.oblevik.app.service.PlayQueue;
import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.service.DefaultPlaybackController;
import com.oblevik.app.service.PlaybackQueue;
import com.oblevik.app.service.PlayerEvents;
import com.oblevik.app.service.PreferenceSessionStore;
import com.oblevik.app.service.ServiceBridge;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.oblevik.app.utils.glide.MusicGlideModule;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;

/**
 * The module, presenter and loader factories and the members injectors MusicAppComponent calls.
 * Each create() returns a factory that builds a new object on every get(); the component decides
 * what is memoized. Each injector assigns one field of its screen.
 */
public final class DiFactories {
    private DiFactories() {
    }

    public static final class ContextModule_ProvideFactory {
        public static Factory<Context> create(AppModule module) {
            // Returns the application held by the module, so every get() yields the same Context
            // object and nothing is constructed here.
            return () -> module.application;
        }
    }

    public static final class DaoModule_ProvideFactory {
        public static Factory<DaoProvider> create(Provider<Context> context) {
            // Each get() opens a new AndroidSqliteDriver and AppDatabase over the file music.db,
            // so consumers share one database only if this factory is memoized.
            return () -> {
                // One IntColumnAdapter instance is reused for every int-typed column adapter
                // below.
                IntColumnAdapter ints = IntColumnAdapter.INSTANCE;
                // Each adapter group is passed in the position AppDatabase's constructor expects,
                // and within a group each argument adapts one column. PresetEntity.Adapter, for
                // example, receives an int adapter and then a float adapter.
                return new AppDatabase(new AndroidSqliteDriver(AppDatabase.Schema.INSTANCE, context.get(), "music.db"),
                        new AlbumViewAdapters(ints, ints), new AudioFileAdapters(new DurationColumnAdapter(), ints, ints, ints),
                        new PresetEntity.Adapter(ints, FloatColumnAdapter.INSTANCE), new GenreAdapters(ints), new PlaylistAdapters(ints));
            };
        }
    }

    public static final class SchedulerModule_ProvideFactory {
        public static Factory<SchedulerSource> create() {
            // An anonymous SchedulerSource: io() returns RxJava's shared I/O scheduler and main()
            // returns the Android main-thread scheduler. Every get() builds a new wrapper, but
            // both methods return the same underlying schedulers.
            return () -> new SchedulerSource() {
                @Override
                public io.reactivex.Scheduler io() {
                    return Schedulers.io();
                }

                @Override
                public io.reactivex.Scheduler main() {
                    return AndroidSchedulers.mainThread();
                }
            };
        }
    }

    public static final class EqualizerPresetRepositoryModule_ProvideFactory {
        public static Factory<EqualizerPresetRepository> create(Provider<DaoProvider> dao, Provider<SchedulerSource> schedulers, Provider<Context> context) {
            return () -> new EqualizerPresetRepository(dao.get(), schedulers.get(), context.get());
        }
    }

    public static final class EqualizerSettingsModule_ProvideFactory {
        public static Factory<EqualizerSettings> create(Provider<EqualizerPresetRepository> repository) {
            return () -> new EqualizerSettings(repository.get());
        }
    }

    public static final class ExecutorModule_ProvideFactory {
        public static Factory<Executor> create() {
            // Each get() starts a new single-thread executor. BassPlayer,
            // DefaultPlaybackController and the service each get their own executor unless this
            // factory is memoized for them.
            return Executors::newSingleThreadExecutor;
        }
    }

    public static final class PlayerEventsModule_ProvideFactory {
        public static Factory<PlayerEvents> create() {
            // Each get() creates a new PlayerEvents. The controller, ServiceBridge and the service
            // see the same events object only when this factory is memoized.
            return PlayerEvents::new;
        }
    }

    public static final class BassPlayerModule_ProvideFactory {
        public static Factory<BassPlayer> create(Provider<Context> context, Provider<Executor> executor, Provider<EqualizerSettings> equalizerSettings) {
            // The equalizer settings come from a repository provider, so the player depends on the
            // database chain through EqualizerSettings.
            return () -> new BassPlayer(context.get(), executor.get(), equalizerSettings.get());
        }
    }

    public static final class SessionStoreModule_ProvideFactory {
        public static Factory<PreferenceSessionStore> create(Provider<Context> context, Provider<DaoProvider> dao) {
            return () -> new PreferenceSessionStore(context.get(), dao.get());
        }
    }

    public static final class AudioFocusModule_ProvideFactory {
        public static Factory<AudioFocusHelper> create(Provider<Context> context) {
            return () -> new AudioFocusHelper(context.get());
        }
    }

    public static final class PlaybackQueueModule_ProvideFactory {
        public static Factory<PlaybackQueue> create() {
            // PlayQueue is the implementation supplied wherever PlaybackQueue is requested.
            return PlayQueue::new;
        }
    }

    public static final class DefaultPlaybackControllerModule_ProvideFactory {
        public static Factory<DefaultPlaybackController> create(Provider<Executor> executor, Provider<BassPlayer> player, Provider<PlaybackQueue> queue,
                Provider<PreferenceSessionStore> store, Provider<AudioFocusHelper> focus, Provider<PlayerEvents> events) {
            // The executor and events are resolved by separate get() calls from those made for
            // BassPlayer and the service injectors, so sharing them depends on memoization.
            return () -> new DefaultPlaybackController(executor.get(), player.get(), queue.get(), store.get(), focus.get(), events.get());
        }
    }

    public static final class DispatcherModule_ProvideFactory {
        public static Factory<DispatcherProvider> create() {
            // The inner method reference implements DispatcherProvider's single method by
            // returning Dispatchers.IO each time it is asked.
            return () -> Dispatchers::getIO;
        }
    }

    public static final class MediaStoreMediaProviderModule_ProvideFactory {
        public static Factory<MediaStoreMediaProvider> create(Provider<Context> context, Provider<DispatcherProvider> dispatchers) {
            return () -> new MediaStoreMediaProvider(context.get(), dispatchers.get());
        }
    }

    public static final class TagReaderModule_ProvideFactory {
        public static Factory<TagReader> create(Provider<DispatcherProvider> dispatchers) {
            return () -> new TagReader(dispatchers.get());
        }
    }

    public static final class DiffEngineModule_ProvideFactory {
        @SuppressWarnings("unchecked")
        public static Factory<DiffEngine<OldItem, NewCollection.NewItem>> create() {
            // ListDiffer::new supplies the DiffEngine between OldItem and NewCollection.NewItem,
            // and the suppression covers an unchecked conversion to that parameterized type.
            return ListDiffer::new;
        }
    }

    public static final class TagMapperModule_ProvideFactory {
        public static Factory<TagMapper> create() {
            return TagMapper::new;
        }
    }

    public static final class MediaStorageModule_ProvideFactory {
        public static Factory<MediaStorage> create(Provider<Context> context, Provider<MediaStoreMediaProvider> mediaSource,
                Provider<DiffEngine<OldItem, NewCollection.NewItem>> differ, Provider<DispatcherProvider> dispatchers,
                Provider<TagReader> tagReader, Provider<TagMapper> mapper, Provider<DaoProvider> dao) {
            // Resolves all seven dependencies on each get(), including its own DAO provider call,
            // so MediaStorage works on the same database as the repositories only if the DAO
            // factory is memoized.
            return () -> new MediaStorage(context.get(), mediaSource.get(), differ.get(), dispatchers.get(), tagReader.get(), mapper.get(), dao.get());
        }
    }

    public static final class TrackRepositoryModule_ProvideFactory {
        public static Factory<TrackRepository> create(Provider<DaoProvider> dao, Provider<SchedulerSource> schedulers) {
            return () -> new TrackRepository(dao.get(), schedulers.get());
        }
    }

    public static final class ImageOptionsModule_ProvideFactory {
        public static Factory<ImageOptions> create(Provider<Context> context) {
            return () -> new ImageOptions(context.get());
        }
    }

    public static final class SleepTimerManagerModule_ProvideFactory {
        public static Factory<SleepTimerManager> create(Provider<SchedulerSource> schedulers) {
            return SleepTimerManager::new;
        }
    }

    public static final class OkHttpClientModule_ProvideFactory {
        public static Factory<OkHttpClient> create(HelperModule module, Provider<Context> context, Provider<ImageOptions> options) {
            // Construction is delegated to the module instance, so the client's setup lives in
            // HelperModule.provideOkHttpClient and receives the image options resolved here.
            return () -> module.provideOkHttpClient(context.get(), options.get());
        }
    }

    public static final class GsonModule_ProvideFactory {
        public static Factory<Gson> create(HelperModule module) {
            // Bound method reference: each get() calls provideJsonMapper on the module captured
            // when create() ran.
            return module::provideJsonMapper;
        }
    }

    public static final class ArtistApiModule_ProvideFactory {
        public static Factory<ArtistApi> create(Provider<OkHttpClient> client, Provider<ImageOptions> options, Provider<Gson> gson) {
            // ArtistApi comes from its static create over the HTTP client, image options and JSON
            // mapper, each resolved on this get().
            return () -> ArtistApi.create(client.get(), options.get(), gson.get());
        }
    }

    public static final class ResourcesModule_ProvideFactory {
        public static Factory<Resources> create(AppModule module) {
            // module.application is read once, when create() runs, and a null value there throws
            // at once. getResources is then called on that application at every get().
            return module.application::getResources;
        }
    }

    public static final class TabsManagerModule_ProvideFactory {
        public static Factory<TabsManager> create(Provider<Context> context, Provider<Gson> gson) {
            return () -> new TabsManager(context.get(), gson.get());
        }
    }

    public static final class UserInputStoreModule_ProvideFactory {
        public static Factory<UserInputStore> create(Provider<Context> context) {
            return () -> new UserInputStore(context.get());
        }
    }

    public static final class PlaybackControllerModule_ProvideFactory {
        public static Factory<PlaybackController> create(Provider<PlayerEvents> events) {
            // Requests for PlaybackController are answered with a ServiceBridge, not with
            // DefaultPlaybackController, so screens reach playback through the bridge and its
            // PlayerEvents.
            return () -> new ServiceBridge(events.get());
        }
    }

    public static final class AlbumsSourceModule_ProvideFactory {
        public static Factory<AlbumsSource> create(Provider<DaoProvider> dao, Provider<SchedulerSource> schedulers) {
            return () -> new AlbumsSource(dao.get(), schedulers.get());
        }
    }

    public static final class ObservableDecoratorProviderModule_ProvideFactory {
        public static Factory<ObservableDecoratorProvider> create() {
            return ObservableDecoratorProvider::new;
        }
    }

    public static final class GridSizeStoreModule_ProvideFactory {
        public static Factory<GridSizeStore> create(Provider<Context> context) {
            return () -> new GridSizeStore(context.get());
        }
    }

    public static final class ArtistRepositoryModule_ProvideFactory {
        public static Factory<ArtistRepository> create(Provider<DaoProvider> dao, Provider<SchedulerSource> schedulers) {
            return () -> new ArtistRepository(dao.get(), schedulers.get());
        }
    }

    public static final class GenreRepositoryModule_ProvideFactory {
        public static Factory<GenreRepository> create(Provider<DaoProvider> dao, Provider<SchedulerSource> schedulers) {
            return () -> new GenreRepository(dao.get(), schedulers.get());
        }
    }

    public static final class SearchPresenter_Factory {
        public static Factory<SearchPresenter> create(Provider<TrackRepository> tracks, Provider<AlbumsSource> albums, Provider<ArtistRepository> artists,
                Provider<SchedulerSource> schedulers, Provider<PlaybackController> controller) {
            // Search combines the track, album and artist sources with the playback controller,
            // all resolved when the presenter is built.
            return () -> new SearchPresenter(tracks.get(), albums.get(), artists.get(), schedulers.get(), controller.get());
        }
    }

    public static final class CreatePlaylistPresenter_Factory {
        public static Factory<CreatePlaylistPresenter> create(Provider<PlaylistSongRepository> repository, Provider<SchedulerSource> schedulers) {
            // Both dependencies are resolved when the presenter is built, so the presenter keeps
            // the repository it started with for its whole life.
            return () -> new CreatePlaylistPresenter(repository.get(), schedulers.get());
        }
    }

    public static final class SongSelectionPresenter_Factory {
        public static Factory<SongSelectionPresenter> create(Provider<List<Long>> songIds, Provider<PlaylistSongRepository> repository, Provider<SchedulerSource> schedulers) {
            // songIds is resolved once, when the presenter is built, so a presenter is tied to the
            // selection it was created with.
            return () -> new SongSelectionPresenter(songIds.get(), repository.get(), schedulers.get());
        }
    }

    public static final class GenreDetailsFormatter_Factory {
        public static Factory<GenreDetailsFormatter> create(Provider<Resources> resources) {
            return () -> new GenreDetailsFormatter(resources.get());
        }
    }

    public static final class GenreDetailsPresenter_Factory {
        public static Factory<GenreDetailsPresenter> create(Provider<Long> id, Provider<PlaybackController> controller, Provider<GenreDetailsFormatter> formatter,
                Provider<SchedulerSource> schedulers, Provider<TrackRepository> repository, Provider<GenreRepository> genres) {
            // The genre id is resolved once here, so each presenter is fixed to one genre. The
            // formatter comes from GenreDetailsFormatter_Factory over the app Resources.
            return () -> new GenreDetailsPresenter(id.get(), controller.get(), formatter.get(), schedulers.get(), repository.get(), genres.get());
        }
    }

    public static final class GenresPresenter_Factory {
        public static Factory<GenresPresenter> create(Provider<GenreRepository> repository, Provider<SchedulerSource> schedulers) {
            return () -> new GenresPresenter(repository.get(), schedulers.get());
        }
    }

    public static final class SelectPresetPresenter_Factory {
        public static Factory<SelectPresetPresenter> create(Provider<EqualizerPresetRepository> repository, Provider<SchedulerSource> schedulers) {
            return () -> new SelectPresetPresenter(repository.get(), schedulers.get());
        }
    }

    public static final class EqualizerPresenter_Factory {
        public static Factory<EqualizerPresenter> create(Provider<EqualizerSettings> equalizerSettings, Provider<EqualizerPresetRepository> repository, Provider<SchedulerSource> schedulers) {
            // The presenter and BassPlayer both read EqualizerSettings. Whether they see the same
            // settings object depends on the provider passed here.
            return () -> new EqualizerPresenter(equalizerSettings.get(), repository.get(), schedulers.get());
        }
    }

    public static final class TagEditor_Factory {
        public static Factory<TagEditor> create(Provider<Context> context) {
            return () -> new TagEditor(context.get());
        }
    }

    public static final class EditTagsPresenter_Factory {
        public static Factory<EditTagsPresenter> create(Provider<Track> song, Provider<TagEditor> tagEditor, Provider<SchedulerSource> schedulers) {
            // The Track provider supplies the song whose tags are edited, resolved once when the
            // presenter is built.
            return () -> new EditTagsPresenter(song.get(), tagEditor.get(), schedulers.get());
        }
    }

    public static final class PlaylistFormatter_Factory {
        public static Factory<PlaylistFormatter> create(Provider<Resources> resources) {
            return () -> new PlaylistFormatter(resources.get());
        }
    }

    public static final class PlaylistPresenter_Factory {
        public static Factory<PlaylistPresenter> create(Provider<Long> id, Provider<PlaybackController> controller, Provider<PlaylistFormatter> formatter,
                Provider<PlaylistSongRepository> playlists, Provider<TrackRepository> repository, Provider<SchedulerSource> schedulers) {
            // Like the genre screen, the playlist id is fixed at construction, and the formatter
            // turns playlist data into text through Resources.
            return () -> new PlaylistPresenter(id.get(), controller.get(), formatter.get(), playlists.get(), repository.get(), schedulers.get());
        }
    }

    public static final class ArtistPresenter_Factory {
        public static Factory<ArtistPresenter> create(Provider<Context> context, Provider<Long> id, Provider<String> name, Provider<PlaybackController> controller,
                Provider<SchedulerSource> schedulers, Provider<TrackRepository> repository, Provider<AlbumsSource> albums, Provider<ArtistRepository> artists,
                Provider<ArtistApi> artistApi, Provider<ImageOptions> imageOptions, Provider<ObservableDecoratorProvider> decoratorProvider) {
            // artistApi is wrapped with DoubleCheck.lazy, so the API and its HTTP client are built
            // only when the presenter first asks for them, and that presenter then reuses the same
            // instance.
            return () -> new ArtistPresenter(context.get(), id.get(), name.get(), controller.get(), schedulers.get(), repository.get(), albums.get(),
                    artists.get(), DoubleCheck.lazy(artistApi), imageOptions.get(), decoratorProvider.get());
        }
    }

    public static final class AlbumLoader_Factory {
        public static Factory<AlbumLoader> create(Provider<Context> context) {
            return () -> new AlbumLoader(context.get());
        }
    }

    public static final class AlbumPresenter_Factory {
        public static Factory<AlbumPresenter> create(Provider<Context> context, Provider<Long> id, Provider<PlaybackController> controller, Provider<AlbumLoader> loader,
                Provider<TrackRepository> repository, Provider<AlbumsSource> albums, Provider<SchedulerSource> schedulers, Provider<ObservableDecoratorProvider> decoratorProvider) {
            // The album id is fixed at construction. AlbumLoader is resolved with its own context
            // each time a presenter is built.
            return () -> new AlbumPresenter(context.get(), id.get(), controller.get(), loader.get(), repository.get(), albums.get(), schedulers.get(), decoratorProvider.get());
        }
    }

    public static final class ArtistsSorter_Factory {
        public static Factory<ArtistsSorter> create(Provider<Context> context) {
            return () -> new ArtistsSorter(context.get());
        }
    }

    public static final class ArtistsPresenter_Factory {
        public static Factory<ArtistsPresenter> create(Provider<ArtistRepository> repository, Provider<ArtistsSorter> sorter, Provider<SchedulerSource> schedulers,
                Provider<ObservableDecoratorProvider> decoratorProvider) {
            // The sorter handed to the presenter comes from its own get(), so it matches the
            // fragment's injected ArtistsSorter only if that provider is memoized.
            return () -> new ArtistsPresenter(repository.get(), sorter.get(), schedulers.get(), decoratorProvider.get());
        }
    }

    public static final class AlbumsSorter_Factory {
        public static Factory<AlbumsSorter> create(Provider<Context> context) {
            return () -> new AlbumsSorter(context.get());
        }
    }

    public static final class AlbumsPresenter_Factory {
        public static Factory<AlbumsPresenter> create(Provider<AlbumsSource> albums, Provider<AlbumsSorter> sorter, Provider<SchedulerSource> schedulers,
                Provider<ObservableDecoratorProvider> decoratorProvider) {
            // Same shape as the artists presenter: a data source, a sorter, schedulers and a
            // decorator provider, each resolved per build.
            return () -> new AlbumsPresenter(albums.get(), sorter.get(), schedulers.get(), decoratorProvider.get());
        }
    }

    public static final class SongsSorter_Factory {
        public static Factory<SongsSorter> create(Provider<Context> context) {
            return () -> new SongsSorter(context.get());
        }
    }

    public static final class SongsPresenter_Factory {
        public static Factory<SongsPresenter> create(Provider<TrackRepository> repository, Provider<PlaybackController> controller, Provider<SongsSorter> sorter,
                Provider<SchedulerSource> schedulers, Provider<ObservableDecoratorProvider> decoratorProvider) {
            // Songs additionally get the playback controller, resolved to a ServiceBridge through
            // PlaybackControllerModule.
            return () -> new SongsPresenter(repository.get(), controller.get(), sorter.get(), schedulers.get(), decoratorProvider.get());
        }
    }

    public static final class QueuePresenter_Factory {
        public static Factory<QueuePresenter> create(Provider<PlaybackController> controller) {
            return () -> new QueuePresenter(controller.get());
        }
    }

    public static final class PlayerStateController_Factory {
        public static Factory<PlayerStateController> create(Provider<PlaybackController> controller, Provider<MediaStorage> storage) {
            // Resolves the controller and MediaStorage when it is built; MainFragment receives the
            // result as its mainPresenter.
            return () -> new PlayerStateController(controller.get(), storage.get());
        }
    }

    public static final class TabsPreferenceFragment_MembersInjector {
        /**
         * Each injector writes straight into a field of the instance, so those fields are
         * reachable from this package, and nothing here checks the value for null.
         */
        public static void injectTabsManager(TabsPreferenceFragment instance, TabsManager tabsManager) {
            instance.tabsManager = tabsManager;
        }
    }

    public static final class SleepTimerFragment_MembersInjector {
        public static void injectSleepTimerManager(SleepTimerFragment instance, SleepTimerManager sleepTimerManager) {
            instance.sleepTimerManager = sleepTimerManager;
        }

        public static void injectUserInputStore(SleepTimerFragment instance, UserInputStore userInputStore) {
            instance.userInputStore = userInputStore;
        }
    }

    public static final class LibraryFragment_MembersInjector {
        public static void injectTabsManager(LibraryFragment instance, TabsManager tabsManager) {
            instance.tabsManager = tabsManager;
        }
    }

    public static final class MusicGlideModule_MembersInjector {
        /**
         * The Glide module receives its delegate through this field after the module object
         * exists.
         */
        public static void injectDelegate(MusicGlideModule instance, GlideDelegate delegate) {
            instance.delegate = delegate;
        }
    }

    public static final class MusicService_MembersInjector {
        /**
         * The service's realPlayer field takes the concrete DefaultPlaybackController, while
         * screens receive the PlaybackController type served by ServiceBridge.
         */
        public static void injectRealPlayer(MusicService instance, DefaultPlaybackController controller) {
            instance.realPlayer = controller;
        }

        public static void injectPlayerExecutor(MusicService instance, Executor executor) {
            instance.playerExecutor = executor;
        }

        public static void injectMediaStoreObserver(MusicService instance, MediaStoreObserver mediaStoreObserver) {
            instance.mediaStoreObserver = mediaStoreObserver;
        }

        public static void injectPlayerEvents(MusicService instance, PlayerEvents events) {
            instance.playerEvents = events;
        }

        public static void injectSongsRepository(MusicService instance, TrackRepository repository) {
            instance.songsRepository = repository;
        }

        public static void injectImageOptions(MusicService instance, ImageOptions imageOptions) {
            instance.imageOptions = imageOptions;
        }

        public static void injectSleepTimerManager(MusicService instance, SleepTimerManager sleepTimerManager) {
            instance.sleepTimerManager = sleepTimerManager;
        }

        /**
         * The service keeps a MediaStorage next to the MediaStore observer injected above.
         */
        public static void injectAudioStorage(MusicService instance, MediaStorage mediaStorage) {
            instance.audioStorage = mediaStorage;
        }
    }

    public static final class SongMenuFragment_MembersInjector {
        public static void injectPlayer(SongMenuFragment instance, PlaybackController player) {
            instance.player = player;
        }

        /**
         * Routers are injected as providers here, so the fragment looks up a router each time it
         * calls get(), not at injection.
         */
        public static void injectFlowRouter(SongMenuFragment instance, Provider<Router> router) {
            instance.flowRouter = router;
        }

        public static void injectMainRouter(SongMenuFragment instance, Provider<Router> router) {
            instance.mainRouter = router;
        }

        public static void injectAlbumsRepository(SongMenuFragment instance, AlbumsSource albumsSource) {
            instance.albumsRepository = albumsSource;
        }
    }

    public static final class SearchFragment_MembersInjector {
        public static void injectRouter(SearchFragment instance, Router router) {
            // A plain Router is stored, so the lookup has already happened when this setter runs.
            instance.router = router;
        }

        public static void injectSearchPresenter(SearchFragment instance, SearchPresenter presenter) {
            instance.searchPresenter = presenter;
        }
    }

    public static final class CreatePlaylistDialogFragment_MembersInjector {
        public static void injectPresenter(CreatePlaylistDialogFragment instance, CreatePlaylistPresenter presenter) {
            instance.presenter = presenter;
        }
    }

    public static final class AddToPlaylistFragment_MembersInjector {
        public static void injectPresenter(AddToPlaylistFragment instance, SongSelectionPresenter presenter) {
            instance.presenter = presenter;
        }
    }

    public static final class GenreDetailsFragment_MembersInjector {
        public static void injectPresenter(GenreDetailsFragment instance, GenreDetailsPresenter presenter) {
            instance.presenter = presenter;
        }

        public static void injectRouter(GenreDetailsFragment instance, Router router) {
            instance.router = router;
        }
    }

    public static final class GenresFragment_MembersInjector {
        public static void injectGenresPresenter(GenresFragment instance, GenresPresenter presenter) {
            instance.genresPresenter = presenter;
        }

        public static void injectRouter(GenresFragment instance, Router router) {
            instance.router = router;
        }
    }

    public static final class SelectPresetFragment_MembersInjector {
        public static void injectSelectPresetPresenter(SelectPresetFragment instance, SelectPresetPresenter presenter) {
            instance.selectPresetPresenter = presenter;
        }
    }

    public static final class EqualizerFragment_MembersInjector {
        public static void injectEqualizerPresenter(EqualizerFragment instance, EqualizerPresenter presenter) {
            instance.equalizerPresenter = presenter;
        }

        public static void injectRouter(EqualizerFragment instance, Router router) {
            instance.router = router;
        }
    }

    public static final class EditTagsFragment_MembersInjector {
        public static void injectPresenter(EditTagsFragment instance, EditTagsPresenter presenter) {
            instance.presenter = presenter;
        }
    }

    public static final class PlaylistFragment_MembersInjector {
        public static void injectPlaylistPresenter(PlaylistFragment instance, PlaylistPresenter presenter) {
            instance.playlistPresenter = presenter;
        }

        public static void injectRouter(PlaylistFragment instance, Router router) {
            instance.router = router;
        }
    }

    public static final class ArtistFragment_MembersInjector {
        public static void injectRouter(ArtistFragment instance, Router router) {
            instance.router = router;
        }

        public static void injectArtistPresenter(ArtistFragment instance, ArtistPresenter presenter) {
            instance.artistPresenter = presenter;
        }
    }

    public static final class AlbumFragment_MembersInjector {
        public static void injectRouter(AlbumFragment instance, Router router) {
            instance.router = router;
        }

        public static void injectAlbumPresenter(AlbumFragment instance, AlbumPresenter presenter) {
            instance.albumPresenter = presenter;
        }
    }

    public static final class ArtistsFragment_MembersInjector {
        public static void injectPresenter(ArtistsFragment instance, ArtistsPresenter presenter) {
            instance.presenter = presenter;
        }

        public static void injectArtistsSorter(ArtistsFragment instance, ArtistsSorter artistsSorter) {
            instance.artistsSorter = artistsSorter;
        }

        public static void injectRouter(ArtistsFragment instance, Router router) {
            instance.router = router;
        }

        public static void injectGridSizeStore(ArtistsFragment instance, GridSizeStore gridSizeStore) {
            instance.gridSizeStore = gridSizeStore;
        }
    }

    public static final class AlbumsFragment_MembersInjector {
        public static void injectAlbumsPresenter(AlbumsFragment instance, AlbumsPresenter presenter) {
            instance.albumsPresenter = presenter;
        }

        public static void injectGridSizeManager(AlbumsFragment instance, GridSizeStore gridSizeStore) {
            // The field is named gridSizeManager but holds a GridSizeStore, the same type
            // ArtistsFragment stores as gridSizeStore.
            instance.gridSizeManager = gridSizeStore;
        }

        public static void injectAlbumsSorter(AlbumsFragment instance, AlbumsSorter sorter) {
            instance.albumsSorter = sorter;
        }

        public static void injectRouter(AlbumsFragment instance, Router router) {
            instance.router = router;
        }
    }

    public static final class PlaylistsFragment_MembersInjector {
        public static void injectPlaylistsPresenter(PlaylistsFragment instance, PlaylistsPresenter presenter) {
            instance.playlistsPresenter = presenter;
        }

        public static void injectRouter(PlaylistsFragment instance, Router router) {
            instance.router = router;
        }
    }

    public static final class SongsFragment_MembersInjector {
        public static void injectSongsPresenter(SongsFragment instance, SongsPresenter presenter) {
            instance.songsPresenter = presenter;
        }

        public static void injectSongsSorter(SongsFragment instance, SongsSorter sorter) {
            instance.songsSorter = sorter;
        }

        public static void injectRouter(SongsFragment instance, Router router) {
            instance.router = router;
        }
    }

    public static final class QueueFragment_MembersInjector {
        public static void injectQueuePresenter(QueueFragment instance, QueuePresenter presenter) {
            instance.queuePresenter = presenter;
        }

        public static void injectRouter(QueueFragment instance, Router router) {
            instance.router = router;
        }
    }

    public static final class PlayerFragment_MembersInjector {
        public static void injectPlayerPresenter(PlayerFragment instance, PlayerQueuePresenter presenter) {
            // The field takes a PlayerQueuePresenter, a type with no factory in this class.
            instance.playerPresenter = presenter;
        }

        public static void injectMainRouter(PlayerFragment instance, Router router) {
            instance.mainRouter = router;
        }

        public static void injectSecondaryRouter(PlayerFragment instance, Router router) {
            instance.secondaryRouter = router;
        }

        public static void injectSleepTimerManager(PlayerFragment instance, SleepTimerManager sleepTimerManager) {
        }
    }

    public static final class MainFragment_MembersInjector {
        public static void injectMainPresenter(MainFragment instance, PlayerStateController presenter) {
            instance.mainPresenter = presenter;
        }
    }

    public static final class FragmentDefaultsModule {
        public static Router provideFragmentDefaults() {
            // Looks up the Main router on each call; whether that is one shared instance is
            // decided by Routers.
            return Routers.get(Routers.Type.Main);
        }
    }

    public static final class ViewDefaultsModule {
        public static Provider<Router> provideViewDefaults() {
            // The returned provider defers the Main lookup until its get(), while the alternate
            // method below looks the router up immediately.
            return () -> Routers.get(Routers.Type.Main);
        }

        public static Router provideAlternateViewDefaults() {
            return Routers.get(Routers.Type.Main);
        }
    }

    public static final class ScreenDefaultsModule {
        public static Provider<Router> provideScreenDefaults() {
            // Same pattern as the view defaults, but for the Flow router.
            return () -> Routers.get(Routers.Type.Flow);
        }

        public static Router provideAlternateScreenDefaults() {
            return Routers.get(Routers.Type.Flow);
        }
    }
}
