/*
 * Wires the app's object graph with the Dagger library. ComponentBuilder takes an AppModule and an
 * optional HelperModule and constructs AppComponentImpl. Its initialize method links every
 * app-level provider without building any instance yet. Scoped providers then hold one object per
 * AppComponentImpl, so the service and the screens share things like the PlayerEvents, the
 * PlaybackController and the MediaStorage, while unscoped ones build anew on each get().
 * Per-screen subcomponents come from factory objects that keep a back-reference to
 * AppComponentImpl. They read its provider fields and memoize one presenter each, bound to runtime
 * arguments such as an id, a list of song ids or a Track.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.oblevik.app.album.AlbumBinder;
import com.oblevik.app.album.AlbumFragment;
import com.oblevik.app.managers.TabsManager;
import com.oblevik.app.service.AudioFocusHelper;
import com.oblevik.app.service.BassPlayer;
import com.oblevik.app.service.MusicService;
import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.service.DefaultPlaybackController;
import com.oblevik.app.service.PlayerEvents;
import com.oblevik.app.service.PreferenceSessionStore;
import com.oblevik.app.utils.glide.MusicGlideModule;

import java.util.List;
import java.util.concurrent.Executor;

import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import unnamed.DiFactories.*;

/**
 * Holds no state itself. All objects live in the nested classes, and a graph is normally reached
 * through builder(), then build(), then the factory and inject methods on the result.
 */
public final class MusicAppComponent {
  /**
   * Returns a new builder on every call. Two builders built separately give two independent
   * graphs, each with its own DAO, repositories and player objects.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * How initialize wraps each factory decides the lifetime of each binding. DoubleCheck memoizes
   * under a lock. SingleCheck memoizes without one, so a racing first get() may build twice. A
   * bare factory builds a new object on every get().
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * This is the same object as this. It is handed to every subcomponent factory, which reads the
     * provider fields below through it, so subcomponents share this component's scoped instances.
     */
    public final AppComponentImpl appComponent = this;

    /**
     * Unscoped and backed by appModuleParam, so each get() asks the module again. Most factories
     * in initialize take it as an input, which is why it is assigned first.
     */
    public Provider<Context> contextProvider;

    /**
     * DoubleCheck-scoped. One DaoProvider serves the repositories, the session store, media
     * storage and, lazily, the Glide dependencies of this component.
     */
    public Provider<DaoProvider> daoProvider;

    /**
     * DoubleCheck-scoped and built with no inputs. The same SchedulerSource reaches every
     * repository and most subcomponent presenters; the queue, player and main presenters do not
     * take it.
     */
    public Provider<SchedulerSource> schedulerSourceProvider;

    /**
     * Unscoped: every get() on this field builds a new EqualizerPresetRepository. Any state that
     * has to be shared must live in its app-scoped inputs, daoProvider and schedulerSourceProvider,
     * not in the repository object.
     */
    public Provider<EqualizerPresetRepository> equalizerPresetRepositoryProvider;

    /**
     * DoubleCheck-scoped. The same EqualizerSettings object reaches BassPlayer and the equalizer
     * screen's presenter.
     */
    public Provider<EqualizerSettings> equalizerSettingsProvider;

    /**
     * One Executor per component, given both to the default playback controller factory and to
     * MusicService as its player executor.
     */
    public Provider<Executor> executorProvider;

    /**
     * Memoized. The first get() creates it, whether that comes from playerEvents(), MusicService
     * injection or building either controller.
     */
    public Provider<PlayerEvents> playerEventsProvider;

    /**
     * Unscoped. The default controller factory is its only reader here, so no other object holds
     * the player a controller receives.
     */
    public Provider<BassPlayer> bassPlayerProvider;

    /**
     * SingleCheck-scoped, built from context and the DAO. It is read only by the default playback
     * controller factory, so repeated controllers share one store.
     */
    public Provider<PreferenceSessionStore> preferenceSessionStoreProvider;

    /**
     * DoubleCheck-scoped and read only by the default controller factory. Two MusicService
     * injections therefore give two controllers that share one AudioFocusHelper.
     */
    public Provider<AudioFocusHelper> audioFocusHelperProvider;

    /**
     * Unscoped, unlike playbackControllerProvider. MusicService injection is its only consumer,
     * and it never gives the screens their controller.
     */
    public Provider<DefaultPlaybackController> defaultPlaybackControllerProvider;

    public Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Unscoped, so each get() builds a new MediaStoreMediaProvider. The DispatcherProvider it
     * receives is the single memoized one from dispatcherProvider.
     */
    public Provider<MediaStoreMediaProvider> mediaStoreMediaProvider;

    /**
     * SingleCheck-scoped; media storage is its only reader.
     */
    public Provider<TagReader> tagReaderProvider;

    /**
     * DoubleCheck-scoped. MusicService, the MediaStoreObserver and the main screen's
     * PlayerStateController all get this one MediaStorage.
     */
    public Provider<MediaStorage> mediaStorageProvider;

    /**
     * DoubleCheck-scoped and injected only into MusicService.
     */
    public Provider<MediaStoreObserver> mediaStoreObserverProvider;

    /**
     * SingleCheck-scoped. One TrackRepository serves MusicService and the search, genre details,
     * playlist, artist, album and songs presenters.
     */
    public Provider<TrackRepository> trackRepositoryProvider;

    /**
     * SingleCheck-scoped. It feeds MusicService, the OkHttp client, the artist API, the Glide
     * dependencies and the artist presenter.
     */
    public Provider<ImageOptions> imageOptionsProvider;

    public Provider<SleepTimerManager> sleepTimerManagerProvider;

    /**
     * DoubleCheck-scoped. It is read by the artist API factory and, through a lazy wrapper, by the
     * Glide dependencies.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * DoubleCheck-scoped and built from helperModuleParam. The artist API and TabsManager share
     * this Gson.
     */
    public Provider<Gson> gsonProvider;

    /**
     * SingleCheck-scoped. The artist presenter and the Glide dependencies use the same ArtistApi
     * unless a racing first get() builds two.
     */
    public Provider<ArtistApi> artistApiProvider;

    /**
     * Unscoped and backed by appModuleParam. The genre details and playlist formatters read it on
     * each build.
     */
    public Provider<Resources> resourcesProvider;

    /**
     * DoubleCheck-scoped. TabsPreferenceFragment and LibraryFragment receive the same TabsManager,
     * so tab changes made in one are held in the object the other sees.
     */
    public Provider<TabsManager> tabsManagerProvider;

    /**
     * SingleCheck-scoped; SleepTimerFragment is its only consumer here.
     */
    public Provider<UserInputStore> userInputStoreProvider;

    /**
     * DoubleCheck-scoped and built from PlayerEvents alone. Every screen presenter that takes a
     * PlaybackController shares this one instance.
     */
    public Provider<PlaybackController> playbackControllerProvider;

    /**
     * SingleCheck-scoped. Search, song menu, artist, album and albums screens share it.
     */
    public Provider<AlbumsSource> albumsSourceProvider;

    /**
     * DoubleCheck-scoped with no inputs. One decorator provider serves the artist, album, artists,
     * albums and songs presenters.
     */
    public Provider<ObservableDecoratorProvider> observableDecoratorProviderProvider;

    /**
     * SingleCheck-scoped. The create-playlist, song-selection, playlist and playlists presenters
     * share it.
     */
    public Provider<PlaylistSongRepository> playlistSongRepositoryProvider;

    /**
     * DoubleCheck-scoped. The artists and albums fragments hold one GridSizeStore.
     */
    public Provider<GridSizeStore> gridSizeStoreProvider;

    /**
     * SingleCheck-scoped. It serves the search, artist and artists presenters.
     */
    public Provider<ArtistRepository> artistRepositoryProvider;

    /**
     * SingleCheck-scoped. It serves the genres and genre details presenters.
     */
    public Provider<GenreRepository> genreRepositoryProvider;

    /**
     * Every provider field is assigned before the constructor returns. No get() is called in
     * initialize, so no application object is built until some inject or presenter request needs
     * it.
     */
    public AppComponentImpl(AppModule appModuleParam, HelperModule helperModuleParam) {
      initialize(appModuleParam, helperModuleParam);
    }

    public final GlideDelegate createGlideDependencies() {
      // Each call makes a new GlideDelegate. DoubleCheck.lazy defers every value until the Glide
      // side first asks for it, so injecting MusicGlideModule does not by itself build the HTTP
      // client, the API or the DAO.
      return new GlideDelegate(DoubleCheck.lazy(artistApiProvider), DoubleCheck.lazy(okHttpClientProvider), DoubleCheck.lazy(imageOptionsProvider), DoubleCheck.lazy(daoProvider));
    }

    /**
     * Order is load-bearing. Each create(...) reads the current value of the fields passed to it,
     * so a field must be assigned above every line that passes it. If the okHttpClientProvider line
     * moved below artistApiProvider, for example, ArtistApiModule would receive a null provider and
     * fail no later than the first get(). Both module parameters are captured by the factories
     * here. helperModuleParam reaches only OkHttpClient and Gson.
     */
    public final void initialize(final AppModule appModuleParam, final HelperModule helperModuleParam) {
      // Placed first because the DAO, repository, player, storage and most other lines below take
      // contextProvider.
      this.contextProvider = ContextModule_ProvideFactory.create(appModuleParam);
      // Reads contextProvider, so it must follow it. Four repositories, the session store, media
      // storage and the Glide dependencies read it in turn.
      this.daoProvider = DoubleCheck.provider(DaoModule_ProvideFactory.create(contextProvider));
      // Takes no inputs. It only has to precede its first reader, the equalizer preset repository
      // line.
      this.schedulerSourceProvider = DoubleCheck.provider(SchedulerModule_ProvideFactory.create());
      // Reads daoProvider, schedulerSourceProvider and contextProvider, so it must stay below them.
      // equalizerSettingsProvider on the next line depends on it in turn.
      this.equalizerPresetRepositoryProvider = EqualizerPresetRepositoryModule_ProvideFactory.create(daoProvider, schedulerSourceProvider, contextProvider);
      // Sits between its input, the preset repository provider, and its reader,
      // bassPlayerProvider, and must keep that position.
      this.equalizerSettingsProvider = DoubleCheck.provider(EqualizerSettingsModule_ProvideFactory.create(equalizerPresetRepositoryProvider));
      // Both of these take no inputs. They must stay above bassPlayerProvider and
      // defaultPlaybackControllerProvider, which read them.
      this.executorProvider = DoubleCheck.provider(ExecutorModule_ProvideFactory.create());
      this.playerEventsProvider = DoubleCheck.provider(PlayerEventsModule_ProvideFactory.create());
      // BassPlayer takes equalizerSettingsProvider, so the first request for the player also brings
      // EqualizerSettings into existence.
      this.bassPlayerProvider = BassPlayerModule_ProvideFactory.create(contextProvider, executorProvider, equalizerSettingsProvider);
      // Must precede defaultPlaybackControllerProvider, its only reader. It needs contextProvider
      // and daoProvider above it.
      this.preferenceSessionStoreProvider = SingleCheck.provider(SessionStoreModule_ProvideFactory.create(contextProvider, daoProvider));
      // Built only from context. It must also stay above the default controller line.
      this.audioFocusHelperProvider = DoubleCheck.provider(AudioFocusModule_ProvideFactory.create(contextProvider));
      // Takes the same playerEventsProvider as playbackControllerProvider below, and as playerEvents(). The
      // service-side and UI-side controllers are therefore wired to one PlayerEvents instance. The
      // shared-state factory is passed bare and is not scoped here.
      this.defaultPlaybackControllerProvider = DefaultPlaybackControllerModule_ProvideFactory.create(executorProvider, bassPlayerProvider, PlaybackQueueModule_ProvideFactory.create(), preferenceSessionStoreProvider, audioFocusHelperProvider, playerEventsProvider);
      // One DispatcherProvider is memoized here and shared by mediaStoreMediaProvider, tagReaderProvider and
      // mediaStorageProvider.
      this.dispatcherProvider = SingleCheck.provider(DispatcherModule_ProvideFactory.create());
      this.mediaStoreMediaProvider = MediaStoreMediaProviderModule_ProvideFactory.create(contextProvider, dispatcherProvider);
      // Wraps the same memoized dispatcherProvider, and must precede mediaStorageProvider.
      this.tagReaderProvider = SingleCheck.provider(TagReaderModule_ProvideFactory.create(dispatcherProvider));
      // MediaStorage takes seven inputs. The path factory and the options factory are inline and
      // unscoped, and mediaStoreMediaProvider is unscoped too. The only objects it shares with other
      // consumers are the ones wrapped in scoped providers.
      this.mediaStorageProvider = DoubleCheck.provider(MediaStorageModule_ProvideFactory.create(contextProvider, mediaStoreMediaProvider, DiffEngineModule_ProvideFactory.create(), dispatcherProvider, tagReaderProvider, TagMapperModule_ProvideFactory.create(), daoProvider));
      // Depends on mediaStorageProvider, so this line must stay below it.
      this.mediaStoreObserverProvider = DoubleCheck.provider(MediaStoreObserver_Factory.create(contextProvider, mediaStorageProvider));
      // Reads only daoProvider and schedulerSourceProvider, so it may sit anywhere below them. It
      // must still come before any subcomponent is created.
      this.trackRepositoryProvider = SingleCheck.provider(TrackRepositoryModule_ProvideFactory.create(daoProvider, schedulerSourceProvider));
      // Must stay above okHttpClientProvider and artistApiProvider, which both take it.
      this.imageOptionsProvider = SingleCheck.provider(ImageOptionsModule_ProvideFactory.create(contextProvider));
      // Depends on schedulerSourceProvider alone.
      this.sleepTimerManagerProvider = DoubleCheck.provider(SleepTimerManagerModule_ProvideFactory.create(schedulerSourceProvider));
      // Needs imageOptionsProvider and helperModuleParam. artistApiProvider depends on this field and
      // must stay below it.
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideFactory.create(helperModuleParam, contextProvider, imageOptionsProvider));
      this.gsonProvider = DoubleCheck.provider(GsonModule_ProvideFactory.create(helperModuleParam));
      // Must follow okHttpClientProvider, imageOptionsProvider and gsonProvider. The same field feeds
      // createGlideDependencies and the artist presenter.
      this.artistApiProvider = SingleCheck.provider(ArtistApiModule_ProvideFactory.create(okHttpClientProvider, imageOptionsProvider, gsonProvider));
      // Like contextProvider, this binding comes straight from appModuleParam and is not memoized.
      this.resourcesProvider = ResourcesModule_ProvideFactory.create(appModuleParam);
      // Takes gsonProvider, so it must stay below the Gson line.
      this.tabsManagerProvider = DoubleCheck.provider(TabsManagerModule_ProvideFactory.create(contextProvider, gsonProvider));
      this.userInputStoreProvider = SingleCheck.provider(UserInputStoreModule_ProvideFactory.create(contextProvider));
      // Must follow playerEventsProvider. Because both controllers are built from that one
      // provider, events raised by the service side reach the screens' controller.
      this.playbackControllerProvider = DoubleCheck.provider(PlaybackControllerModule_ProvideFactory.create(playerEventsProvider));
      this.albumsSourceProvider = SingleCheck.provider(AlbumsSourceModule_ProvideFactory.create(daoProvider, schedulerSourceProvider));
      // Takes no inputs, so its place only has to be above the subcomponents that read it.
      this.observableDecoratorProviderProvider = DoubleCheck.provider(ObservableDecoratorProviderModule_ProvideFactory.create());
      // The playlist, artist and genre repositories each take only daoProvider and
      // schedulerSourceProvider. Their order among themselves is free.
      this.playlistSongRepositoryProvider = SingleCheck.provider(PlaylistSongRepositoryFactory.create(daoProvider, schedulerSourceProvider));
      // Built from context alone.
      this.gridSizeStoreProvider = DoubleCheck.provider(GridSizeStoreModule_ProvideFactory.create(contextProvider));
      this.artistRepositoryProvider = SingleCheck.provider(ArtistRepositoryModule_ProvideFactory.create(daoProvider, schedulerSourceProvider));
      this.genreRepositoryProvider = SingleCheck.provider(GenreRepositoryModule_ProvideFactory.create(daoProvider, schedulerSourceProvider));
    }

    /**
     * The TabsManager handed over is the memoized one that LibraryFragment also receives.
     */
    public final TabsPreferenceFragment injectTabsPreferenceFragment(TabsPreferenceFragment instance) {
      TabsPreferenceFragment_MembersInjector.injectTabsManager(instance, tabsManagerProvider.get());
      return instance;
    }

    /**
     * The SleepTimerManager is the same app-scoped object given to MusicService and
     * PlayerFragment, so a timer set here is visible to both.
     */
    public final SleepTimerFragment injectSleepTimerFragment(SleepTimerFragment instance) {
      SleepTimerFragment_MembersInjector.injectSleepTimerManager(instance, sleepTimerManagerProvider.get());
      // A SingleCheck get(), so repeated injections normally share one UserInputStore.
      SleepTimerFragment_MembersInjector.injectUserInputStore(instance, userInputStoreProvider.get());
      return instance;
    }

    /**
     * Gets the same TabsManager as TabsPreferenceFragment.
     */
    public final LibraryFragment injectLibraryFragment(LibraryFragment instance) {
      LibraryFragment_MembersInjector.injectTabsManager(instance, tabsManagerProvider.get());
      return instance;
    }

    /**
     * Every call builds a new GlideDelegate through createGlideDependencies. Its lazy inputs
     * resolve to this component's scoped objects when first read.
     */
    public final MusicGlideModule injectMusicGlideModule(MusicGlideModule instance) {
      MusicGlideModule_MembersInjector.injectDelegate(instance, createGlideDependencies());
      return instance;
    }

    /**
     * Each call constructs a new DefaultPlaybackController and BassPlayer, which the service releases in
     * onDestroy; the first call also builds the app-scoped EqualizerSettings, the session store and
     * the audio focus helper. The PlayerEvents injected here is the instance playerEvents()
     * returns.
     */
    public final MusicService injectMusicService(MusicService instance) {
      // This default controller is a separate object from the PlaybackController the screens get
      // from playbackControllerProvider. The two are linked only through the shared PlayerEvents.
      MusicService_MembersInjector.injectRealPlayer(instance, defaultPlaybackControllerProvider.get());
      MusicService_MembersInjector.injectPlayerExecutor(instance, executorProvider.get());
      // Getting the observer forces the MediaStorage into existence first. The later
      // injectAudioStorage call then returns that same memoized MediaStorage.
      MusicService_MembersInjector.injectMediaStoreObserver(instance, mediaStoreObserverProvider.get());
      MusicService_MembersInjector.injectPlayerEvents(instance, playerEventsProvider.get());
      // The same TrackRepository the list and search presenters read.
      MusicService_MembersInjector.injectSongsRepository(instance, trackRepositoryProvider.get());
      // The same ImageOptions the HTTP client and artist API were built with.
      MusicService_MembersInjector.injectImageOptions(instance, imageOptionsProvider.get());
      MusicService_MembersInjector.injectSleepTimerManager(instance, sleepTimerManagerProvider.get());
      MusicService_MembersInjector.injectAudioStorage(instance, mediaStorageProvider.get());
      return instance;
    }

    /**
     * SongMenuFragment takes the plain ScreenDefaults and ViewDefaults methods. The equalizer, queue
     * and player screens use the alternate ones, so the method called decides which
     * variant a screen receives. These values come from static calls on every injection, not from
     * a memoized provider field.
     */
    public final SongMenuFragment injectSongMenuFragment(SongMenuFragment instance) {
      // The app-scoped PlaybackController, shared with the queue, player and list screens.
      SongMenuFragment_MembersInjector.injectPlayer(instance, playbackControllerProvider.get());
      SongMenuFragment_MembersInjector.injectFlowRouter(instance, ScreenDefaultsModule.provideScreenDefaults());
      SongMenuFragment_MembersInjector.injectMainRouter(instance, ViewDefaultsModule.provideViewDefaults());
      // The albums source shared with the search, artist, album and albums presenters.
      SongMenuFragment_MembersInjector.injectAlbumsRepository(instance, albumsSourceProvider.get());
      return instance;
    }

    /**
     * Every subcomponent factory method returns a new small factory that holds only appComponent.
     * Nothing is cached, so calling one repeatedly is harmless, and each create() on it yields a
     * fresh subcomponent.
     */
    @Override
    public PlayerComponent.Factory playerComponentFactory() {
      return new PlayerComponentFactory(appComponent);
    }

    @Override
    public void inject(MusicService musicService) {
      // Delegates to injectMusicService and discards the returned instance, which is the one
      // passed in.
      injectMusicService(musicService);
    }

    @Override
    public AlbumsComponent.Factory albumsComponentFactory() {
      return new AlbumsComponentFactory(appComponent);
    }

    @Override
    public MainComponent.Factory mainComponentFactory() {
      return new MainComponentFactory(appComponent);
    }

    @Override
    public ArtistComponent.Factory artistComponentFactory() {
      return new ArtistComponentFactory(appComponent);
    }

    @Override
    public EqualizerComponent.Factory equalizerComponentFactory() {
      return new EqualizerComponentFactory(appComponent);
    }

    @Override
    public PlayerEvents playerEvents() {
      // Returns the memoized PlayerEvents, so callers get the object wired into both controllers
      // and into MusicService.
      return playerEventsProvider.get();
    }

    @Override
    public void inject(SongMenuFragment songMenuFragment) {
      // Same path as injectSongMenuFragment. A new set of defaults is produced on each call.
      injectSongMenuFragment(songMenuFragment);
    }

    @Override
    public QueueComponent.Factory queueComponentFactory() {
      return new QueueComponentFactory(appComponent);
    }

    @Override
    public GenresComponent.Factory genresComponentFactory() {
      return new GenresComponentFactory(appComponent);
    }

    @Override
    public PlaylistsComponent.Factory playlistsComponentFactory() {
      return new PlaylistsComponentFactory(appComponent);
    }

    /**
     * Produces AlbumComponentImpl objects, one per album id passed to create.
     */
    @Override
    public AlbumBinder.AlbumFactory albumComponentFactory() {
      return new AlbumComponentFactory(appComponent);
    }

    @Override
    public ArtistsComponent.Factory artistsComponentFactory() {
      return new ArtistsComponentFactory(appComponent);
    }

    @Override
    public EqualizerPresetsComponent.Factory equalizerPresetsComponentFactory() {
      return new EqualizerPresetsComponentFactory(appComponent);
    }

    @Override
    public CreatePlaylistComponent.Factory createPlaylistComponentFactory() {
      return new CreatePlaylistComponentFactory(appComponent);
    }

    @Override
    public void inject(SleepTimerFragment sleepTimerFragment) {
      // Each injection reads the scoped SleepTimerManager and UserInputStore, never building new
      // ones after their first get().
      injectSleepTimerFragment(sleepTimerFragment);
    }

    /**
     * Its create(long) builds a PlaylistComponentImpl, whose entry point is attach, not inject.
     */
    @Override
    public PlayerAttachable.AttachableFactory playlistComponentFactory() {
      return new PlaylistComponentFactory(appComponent);
    }

    @Override
    public void inject(MusicGlideModule musicGlideModule) {
      // A fresh GlideDelegate is made per injection; see createGlideDependencies.
      injectMusicGlideModule(musicGlideModule);
    }

    @Override
    public void inject(LibraryFragment libraryFragment) {
      // Only the shared TabsManager is injected.
      injectLibraryFragment(libraryFragment);
    }

    @Override
    public EditTagsComponent.Factory editTagsComponentFactory() {
      // Its create takes a Track and rejects null before building the subcomponent.
      return new EditTagsComponentFactory(appComponent);
    }

    @Override
    public void inject(TabsPreferenceFragment tabsPreferenceFragment) {
      injectTabsPreferenceFragment(tabsPreferenceFragment);
    }

    @Override
    public SongSelectionComponent.Factory songSelectionComponentFactory() {
      // Its create takes a list of song ids, which must be non-null.
      return new SongSelectionComponentFactory(appComponent);
    }

    @Override
    public SearchComponent.Factory searchComponentFactory() {
      return new SearchComponentFactory(appComponent);
    }

    @Override
    public SongsComponent.Factory songsComponentFactory() {
      return new SongsComponentFactory(appComponent);
    }

    @Override
    public GenreDetailsComponent.Factory genreDetailsComponentFactory() {
      // Its create takes a primitive long genre id.
      return new GenreDetailsComponentFactory(appComponent);
    }
  }

  /**
   * Collects the modules for one graph. appModule must be set; helperModule may be left null and
   * is then filled in by build.
   */
  public static final class ComponentBuilder {
    public AppModule appModule;

    /**
     * Public and set by no builder method. When build finds it null, it stores a new HelperModule
     * here. A second build on the same builder therefore reuses that HelperModule while still
     * creating a new AppComponentImpl.
     */
    public HelperModule helperModule;

    public ComponentBuilder() {
    }

    /**
     * A null argument fails at once through Preconditions.checkNotNull instead of at build time.
     * Returns this so calls can chain.
     */
    public ComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each call creates a new AppComponentImpl with its own scoped instances. Calling build twice
     * yields two graphs that share no DAO, player or repository.
     */
    public AppComponent build() {
      // If appModule was never set, this throws IllegalStateException naming AppModule, before any
      // provider is built.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      // The modules are handed over by reference. AppComponentImpl's initialize captures them in
      // factories and does not call them yet.
      return new AppComponentImpl(appModule, helperModule);
    }
  }

  /**
   * Search subcomponent. One memoized presenter combines the track, album and artist repositories
   * with the shared controller.
   */
  public static final class SearchComponentImpl implements SearchComponent {
    public Provider<SearchPresenter> presenterProvider;
    public final SearchComponentImpl searchComponent = this;
    public final AppComponentImpl appComponent;

    public SearchComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    public final void initialize() {
      // Runs in the constructor. It relies on appComponent's fields already being set, which holds
      // because AppComponentImpl assigns them all before returning.
      presenterProvider = DoubleCheck.provider(SearchPresenter_Factory.create(appComponent.trackRepositoryProvider, appComponent.albumsSourceProvider, appComponent.artistRepositoryProvider, appComponent.schedulerSourceProvider, appComponent.playbackControllerProvider));
    }

    public final SearchFragment injectSearchFragment(SearchFragment instance) {
      // The router value comes from a static call on every injection. Only the presenter is
      // memoized.
      SearchFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      SearchFragment_MembersInjector.injectSearchPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Create-playlist subcomponent. Its presenter works only with the playlist repository and the
   * schedulers.
   */
  public static final class CreatePlaylistComponentImpl implements CreatePlaylistComponent {
    public Provider<CreatePlaylistPresenter> presenterProvider;
    public final CreatePlaylistComponentImpl createPlaylistComponent = this;
    public final AppComponentImpl appComponent;

    public CreatePlaylistComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(CreatePlaylistDialogFragment fragment) {
      injectCreatePlaylistDialogFragment(fragment);
    }

    public final void initialize() {
      // DoubleCheck makes injecting the same dialog twice through one component reuse a single
      // presenter.
      presenterProvider = DoubleCheck.provider(CreatePlaylistPresenter_Factory.create(appComponent.playlistSongRepositoryProvider, appComponent.schedulerSourceProvider));
    }

    public final CreatePlaylistDialogFragment injectCreatePlaylistDialogFragment(CreatePlaylistDialogFragment instance) {
      CreatePlaylistDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Song-selection subcomponent, bound to the list of song ids given to its factory.
   */
  public static final class SongSelectionComponentImpl implements SongSelectionComponent {
    public Provider<List<Long>> songIdsProvider;
    public Provider<SongSelectionPresenter> presenterProvider;
    public final SongSelectionComponentImpl songSelectionComponent = this;
    public final AppComponentImpl appComponent;

    public SongSelectionComponentImpl(AppComponentImpl appComponent, List<Long> songIds) {
      this.appComponent = appComponent;
      initialize(songIds);
    }

    @Override
    public void inject(AddToPlaylistFragment fragment) {
      injectAddToPlaylistFragment(fragment);
    }

    public final void initialize(List<Long> songIds) {
      // InstanceFactory.create rejects null. The factory has already checked songIds, so a null
      // list never gets this far.
      songIdsProvider = InstanceFactory.create(songIds);
      // The presenter reads the bound ids together with the shared playlist repository.
      presenterProvider = DoubleCheck.provider(SongSelectionPresenter_Factory.create(songIdsProvider, appComponent.playlistSongRepositoryProvider, appComponent.schedulerSourceProvider));
    }

    public final AddToPlaylistFragment injectAddToPlaylistFragment(AddToPlaylistFragment instance) {
      AddToPlaylistFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Genre details subcomponent bound to one genre id.
   */
  public static final class GenreDetailsComponentImpl implements GenreDetailsComponent {
    public Provider<Long> idProvider;
    public Provider<GenreDetailsFormatter> formatterProvider;
    public Provider<GenreDetailsPresenter> presenterProvider;
    public final GenreDetailsComponentImpl genreDetailsComponent = this;
    public final AppComponentImpl appComponent;

    public GenreDetailsComponentImpl(AppComponentImpl appComponent, Long id) {
      this.appComponent = appComponent;
      initialize(id);
    }

    @Override
    public void inject(GenreDetailsFragment fragment) {
      injectGenreDetailsFragment(fragment);
    }

    /**
     * idProvider returns the same boxed id on every get(). formatterProvider is unscoped, so each
     * get() makes a new GenreDetailsFormatter from the app-wide Resources.
     */
    public final void initialize(Long id) {
      idProvider = InstanceFactory.create(id);
      formatterProvider = GenreDetailsFormatter_Factory.create(appComponent.resourcesProvider);
      presenterProvider = DoubleCheck.provider(GenreDetailsPresenter_Factory.create(idProvider, appComponent.playbackControllerProvider, formatterProvider, appComponent.schedulerSourceProvider, appComponent.trackRepositoryProvider, appComponent.genreRepositoryProvider));
    }

    public final GenreDetailsFragment injectGenreDetailsFragment(GenreDetailsFragment instance) {
      // The presenter is injected before the router, and both come from this subcomponent: the
      // presenter memoized, the router freshly made.
      GenreDetailsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      GenreDetailsFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      return instance;
    }
  }

  /**
   * Genres list subcomponent. Each component instance has one presenter over the shared genre
   * repository.
   */
  public static final class GenresComponentImpl implements GenresComponent {
    public Provider<GenresPresenter> presenterProvider;
    public final GenresComponentImpl genresComponent = this;
    public final AppComponentImpl appComponent;

    public GenresComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(GenresFragment fragment) {
      injectGenresFragment(fragment);
    }

    public final void initialize() {
      presenterProvider = DoubleCheck.provider(GenresPresenter_Factory.create(appComponent.genreRepositoryProvider, appComponent.schedulerSourceProvider));
    }

    public final GenresFragment injectGenresFragment(GenresFragment instance) {
      GenresFragment_MembersInjector.injectGenresPresenter(instance, presenterProvider.get());
      GenresFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      return instance;
    }
  }

  /**
   * Equalizer presets subcomponent.
   */
  public static final class EqualizerPresetsComponentImpl implements EqualizerPresetsComponent {
    public Provider<SelectPresetPresenter> presenterProvider;
    public final EqualizerPresetsComponentImpl equalizerPresetsComponent = this;
    public final AppComponentImpl appComponent;

    public EqualizerPresetsComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(SelectPresetFragment fragment) {
      injectSelectPresetFragment(fragment);
    }

    public final void initialize() {
      // equalizerPresetRepositoryProvider is unscoped, so this presenter's repository is a
      // different object from the one EqualizerSettings was built with. Any shared state has to
      // come through their app-scoped inputs.
      presenterProvider = DoubleCheck.provider(SelectPresetPresenter_Factory.create(appComponent.equalizerPresetRepositoryProvider, appComponent.schedulerSourceProvider));
    }

    public final SelectPresetFragment injectSelectPresetFragment(SelectPresetFragment instance) {
      SelectPresetFragment_MembersInjector.injectSelectPresetPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Equalizer screen subcomponent.
   */
  public static final class EqualizerComponentImpl implements EqualizerComponent {
    public Provider<EqualizerPresenter> presenterProvider;
    public final EqualizerComponentImpl equalizerComponent = this;
    public final AppComponentImpl appComponent;

    public EqualizerComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(EqualizerFragment fragment) {
      injectEqualizerFragment(fragment);
    }

    public final void initialize() {
      // Receives the same EqualizerSettings that BassPlayer holds, so changes made through this
      // presenter act on the settings object the player reads.
      presenterProvider = DoubleCheck.provider(EqualizerPresenter_Factory.create(appComponent.equalizerSettingsProvider, appComponent.equalizerPresetRepositoryProvider, appComponent.schedulerSourceProvider));
    }

    public final EqualizerFragment injectEqualizerFragment(EqualizerFragment instance) {
      EqualizerFragment_MembersInjector.injectEqualizerPresenter(instance, presenterProvider.get());
      // Uses the alternate view defaults, as the queue and player screens do.
      EqualizerFragment_MembersInjector.injectRouter(instance, ViewDefaultsModule.provideAlternateViewDefaults());
      return instance;
    }
  }

  /**
   * Tag-editing subcomponent bound to one Track.
   */
  public static final class EditTagsComponentImpl implements EditTagsComponent {
    public Provider<Track> itemProvider;
    public Provider<TagEditor> tagEditorProvider;
    public Provider<EditTagsPresenter> presenterProvider;
    public final EditTagsComponentImpl editTagsComponent = this;
    public final AppComponentImpl appComponent;

    public EditTagsComponentImpl(AppComponentImpl appComponent, Track item) {
      this.appComponent = appComponent;
      initialize(item);
    }

    @Override
    public void inject(EditTagsFragment fragment) {
      injectEditTagsFragment(fragment);
    }

    /**
     * The TagEditor is memoized only inside this subcomponent. Another EditTagsComponent gets its
     * own loader, while schedulerSourceProvider stays app-wide.
     */
    public final void initialize(Track item) {
      // Binds the Track given to the factory. InstanceFactory.create would also reject null, but
      // the factory checks first.
      itemProvider = InstanceFactory.create(item);
      tagEditorProvider = SingleCheck.provider(TagEditor_Factory.create(appComponent.contextProvider));
      presenterProvider = DoubleCheck.provider(EditTagsPresenter_Factory.create(itemProvider, tagEditorProvider, appComponent.schedulerSourceProvider));
    }

    public final EditTagsFragment injectEditTagsFragment(EditTagsFragment instance) {
      EditTagsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Playlist detail subcomponent bound to one playlist id. Fragments enter through attach.
   */
  public static final class PlaylistComponentImpl implements PlayerAttachable {
    public Provider<Long> idProvider;
    public Provider<PlaylistFormatter> formatterProvider;
    public Provider<PlaylistPresenter> presenterProvider;
    public final PlaylistComponentImpl playlistComponent = this;
    public final AppComponentImpl appComponent;

    public PlaylistComponentImpl(AppComponentImpl appComponent, Long id) {
      this.appComponent = appComponent;
      initialize(id);
    }

    @Override
    public void attach(PlaylistFragment fragment) {
      injectPlaylistFragment(fragment);
    }

    public final void initialize(Long id) {
      idProvider = InstanceFactory.create(id);
      // Unscoped, so a new PlaylistFormatter is made from the app-wide Resources whenever one is
      // requested.
      formatterProvider = PlaylistFormatter_Factory.create(appComponent.resourcesProvider);
      // The presenter takes the bound id, the shared controller, the formatter and both playlist
      // and track repositories.
      presenterProvider = DoubleCheck.provider(PlaylistPresenter_Factory.create(idProvider, appComponent.playbackControllerProvider, formatterProvider, appComponent.playlistSongRepositoryProvider, appComponent.trackRepositoryProvider, appComponent.schedulerSourceProvider));
    }

    public final PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
      PlaylistFragment_MembersInjector.injectPlaylistPresenter(instance, presenterProvider.get());
      PlaylistFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      return instance;
    }
  }

  /**
   * Artist detail subcomponent bound to an id and a possibly null name.
   */
  public static final class ArtistComponentImpl implements ArtistComponent {
    public Provider<Long> idProvider;
    public Provider<String> nameProvider;
    public Provider<ArtistPresenter> presenterProvider;
    public final ArtistComponentImpl artistComponent = this;
    public final AppComponentImpl appComponent;

    public ArtistComponentImpl(AppComponentImpl appComponent, Long id, String name) {
      this.appComponent = appComponent;
      initialize(id, name);
    }

    @Override
    public void inject(ArtistFragment fragment) {
      injectArtistFragment(fragment);
    }

    public final void initialize(Long id, String name) {
      idProvider = InstanceFactory.create(id);
      // createNullable accepts a null name, so a missing name yields a provider that returns null
      // instead of failing.
      nameProvider = InstanceFactory.createNullable(name);
      // Takes eleven inputs. Only id and name belong to this subcomponent; the rest are
      // app-component providers, including the artist API and image options.
      presenterProvider = DoubleCheck.provider(ArtistPresenter_Factory.create(appComponent.contextProvider, idProvider, nameProvider, appComponent.playbackControllerProvider, appComponent.schedulerSourceProvider, appComponent.trackRepositoryProvider, appComponent.albumsSourceProvider, appComponent.artistRepositoryProvider, appComponent.artistApiProvider, appComponent.imageOptionsProvider, appComponent.observableDecoratorProviderProvider));
    }

    public final ArtistFragment injectArtistFragment(ArtistFragment instance) {
      ArtistFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      ArtistFragment_MembersInjector.injectArtistPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Album detail subcomponent bound to one album id. Fragments enter through bind.
   */
  public static final class AlbumComponentImpl implements AlbumBinder {
    public Provider<Long> idProvider;
    public Provider<AlbumLoader> loaderProvider;
    public Provider<AlbumPresenter> presenterProvider;
    public final AlbumComponentImpl albumComponent = this;
    public final AppComponentImpl appComponent;

    public AlbumComponentImpl(AppComponentImpl appComponent, Long id) {
      this.appComponent = appComponent;
      initialize(id);
    }

    @Override
    public void bind(AlbumFragment fragment) {
      injectAlbumFragment(fragment);
    }

    /**
     * AlbumLoader is memoized per subcomponent. ObservableDecoratorProvider comes from the app-scoped
     * observableDecoratorProviderProvider, the same one the artist, albums and songs list presenters use.
     */
    public final void initialize(Long id) {
      idProvider = InstanceFactory.create(id);
      loaderProvider = SingleCheck.provider(AlbumLoader_Factory.create(appComponent.contextProvider));
      presenterProvider = DoubleCheck.provider(AlbumPresenter_Factory.create(appComponent.contextProvider, idProvider, appComponent.playbackControllerProvider, loaderProvider, appComponent.trackRepositoryProvider, appComponent.albumsSourceProvider, appComponent.schedulerSourceProvider, appComponent.observableDecoratorProviderProvider));
    }

    public final AlbumFragment injectAlbumFragment(AlbumFragment instance) {
      AlbumFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      AlbumFragment_MembersInjector.injectAlbumPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * The presenter and the fragment both draw their sorter from the memoized artistsSorterProvider. Within
   * one ArtistsComponentImpl they see one loader, unless a racing first access under SingleCheck
   * builds two.
   */
  public static final class ArtistsComponentImpl implements ArtistsComponent {
    /**
     * SingleCheck-scoped inside this subcomponent only, so each ArtistsComponentImpl builds its
     * own sorter from context.
     */
    public Provider<ArtistsSorter> artistsSorterProvider;
    public Provider<ArtistsPresenter> presenterProvider;
    public final ArtistsComponentImpl artistsComponent = this;
    public final AppComponentImpl appComponent;

    public ArtistsComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(ArtistsFragment fragment) {
      injectArtistsFragment(fragment);
    }

    public final void initialize() {
      artistsSorterProvider = SingleCheck.provider(ArtistsSorter_Factory.create(appComponent.contextProvider));
      // The presenter receives artistsSorterProvider itself, the same memoized provider
      // injectArtistsFragment later reads.
      presenterProvider = DoubleCheck.provider(ArtistsPresenter_Factory.create(appComponent.artistRepositoryProvider, artistsSorterProvider, appComponent.schedulerSourceProvider, appComponent.observableDecoratorProviderProvider));
    }

    /**
     * GridSizeStore comes from the app-scoped gridSizeStoreProvider, so it is the same object the albums list
     * fragment receives.
     */
    public final ArtistsFragment injectArtistsFragment(ArtistsFragment instance) {
      ArtistsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      ArtistsFragment_MembersInjector.injectArtistsSorter(instance, artistsSorterProvider.get());
      ArtistsFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      ArtistsFragment_MembersInjector.injectGridSizeStore(instance, appComponent.gridSizeStoreProvider.get());
      return instance;
    }
  }

  /**
   * Albums list subcomponent.
   */
  public static final class AlbumsComponentImpl implements AlbumsComponent {
    public Provider<AlbumsSorter> albumsSorterProvider;
    public Provider<AlbumsPresenter> presenterProvider;
    public final AlbumsComponentImpl albumsComponent = this;
    public final AppComponentImpl appComponent;

    public AlbumsComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(AlbumsFragment fragment) {
      injectAlbumsFragment(fragment);
    }

    public final void initialize() {
      // SingleCheck-scoped per subcomponent and built from context alone.
      albumsSorterProvider = SingleCheck.provider(AlbumsSorter_Factory.create(appComponent.contextProvider));
      presenterProvider = DoubleCheck.provider(AlbumsPresenter_Factory.create(appComponent.albumsSourceProvider, albumsSorterProvider, appComponent.schedulerSourceProvider, appComponent.observableDecoratorProviderProvider));
    }

    /**
     * The loader comes from the same memoized albumsSorterProvider given to the presenter factory, and
     * GridSizeStore is app-wide.
     */
    public final AlbumsFragment injectAlbumsFragment(AlbumsFragment instance) {
      AlbumsFragment_MembersInjector.injectAlbumsPresenter(instance, presenterProvider.get());
      AlbumsFragment_MembersInjector.injectGridSizeManager(instance, appComponent.gridSizeStoreProvider.get());
      AlbumsFragment_MembersInjector.injectAlbumsSorter(instance, albumsSorterProvider.get());
      AlbumsFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      return instance;
    }
  }

  /**
   * Playlists list subcomponent over the shared playlist repository.
   */
  public static final class PlaylistsComponentImpl implements PlaylistsComponent {
    public Provider<PlaylistsPresenter> presenterProvider;
    public final PlaylistsComponentImpl playlistsComponent = this;
    public final AppComponentImpl appComponent;

    public PlaylistsComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(PlaylistsFragment fragment) {
      injectPlaylistsFragment(fragment);
    }

    public final void initialize() {
      presenterProvider = DoubleCheck.provider(PlaylistsPresenter_Factory.create(appComponent.playlistSongRepositoryProvider, appComponent.schedulerSourceProvider));
    }

    public final PlaylistsFragment injectPlaylistsFragment(PlaylistsFragment instance) {
      PlaylistsFragment_MembersInjector.injectPlaylistsPresenter(instance, presenterProvider.get());
      PlaylistsFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      return instance;
    }
  }

  /**
   * Songs list subcomponent.
   */
  public static final class SongsComponentImpl implements SongsComponent {
    public Provider<SongsSorter> songsSorterProvider;
    public Provider<SongsPresenter> presenterProvider;
    public final SongsComponentImpl songsComponent = this;
    public final AppComponentImpl appComponent;

    public SongsComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(SongsFragment fragment) {
      injectSongsFragment(fragment);
    }

    public final void initialize() {
      // Memoized per subcomponent. The presenter and SongsFragment both draw from this one
      // provider.
      songsSorterProvider = SingleCheck.provider(SongsSorter_Factory.create(appComponent.contextProvider));
      presenterProvider = DoubleCheck.provider(SongsPresenter_Factory.create(appComponent.trackRepositoryProvider, appComponent.playbackControllerProvider, songsSorterProvider, appComponent.schedulerSourceProvider, appComponent.observableDecoratorProviderProvider));
    }

    public final SongsFragment injectSongsFragment(SongsFragment instance) {
      SongsFragment_MembersInjector.injectSongsPresenter(instance, presenterProvider.get());
      // Normally the same SongsSorter the presenter was built with.
      SongsFragment_MembersInjector.injectSongsSorter(instance, songsSorterProvider.get());
      SongsFragment_MembersInjector.injectRouter(instance, FragmentDefaultsModule.provideFragmentDefaults());
      return instance;
    }
  }

  /**
   * Queue subcomponent. Its presenter needs only the shared PlaybackController.
   */
  public static final class QueueComponentImpl implements QueueComponent {
    public Provider<QueuePresenter> presenterProvider;
    public final QueueComponentImpl queueComponent = this;
    public final AppComponentImpl appComponent;

    public QueueComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(QueueFragment fragment) {
      injectQueueFragment(fragment);
    }

    public final void initialize() {
      presenterProvider = DoubleCheck.provider(QueuePresenter_Factory.create(appComponent.playbackControllerProvider));
    }

    public final QueueFragment injectQueueFragment(QueueFragment instance) {
      QueueFragment_MembersInjector.injectQueuePresenter(instance, presenterProvider.get());
      // Alternate view defaults again, matching the equalizer and player screens.
      QueueFragment_MembersInjector.injectRouter(instance, ViewDefaultsModule.provideAlternateViewDefaults());
      return instance;
    }
  }

  /**
   * Player screen subcomponent.
   */
  public static final class PlayerComponentImpl implements PlayerComponent {
    public Provider<PlayerQueuePresenter> presenterProvider;
    public final PlayerComponentImpl playerComponent = this;
    public final AppComponentImpl appComponent;

    public PlayerComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(PlayerFragment fragment) {
      injectPlayerFragment(fragment);
    }

    public final void initialize() {
      // Built on the same app-scoped PlaybackController as the queue presenter, so the player and
      // queue screens observe one controller.
      presenterProvider = DoubleCheck.provider(PlayerQueuePresenter_Factory.create(appComponent.playbackControllerProvider));
    }

    /**
     * Takes both alternate defaults, plus the app-scoped SleepTimerManager also injected into
     * MusicService and SleepTimerFragment.
     */
    public final PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      PlayerFragment_MembersInjector.injectPlayerPresenter(instance, presenterProvider.get());
      PlayerFragment_MembersInjector.injectMainRouter(instance, ViewDefaultsModule.provideAlternateViewDefaults());
      PlayerFragment_MembersInjector.injectSecondaryRouter(instance, ScreenDefaultsModule.provideAlternateScreenDefaults());
      PlayerFragment_MembersInjector.injectSleepTimerManager(instance, appComponent.sleepTimerManagerProvider.get());
      return instance;
    }
  }

  /**
   * Main screen subcomponent.
   */
  public static final class MainComponentImpl implements MainComponent {
    public Provider<PlayerStateController> presenterProvider;
    public final MainComponentImpl mainComponent = this;
    public final AppComponentImpl appComponent;

    public MainComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    public final void initialize() {
      // Combines the shared controller with the MediaStorage that MusicService and the
      // MediaStoreObserver also hold.
      presenterProvider = DoubleCheck.provider(PlayerStateController_Factory.create(appComponent.playbackControllerProvider, appComponent.mediaStorageProvider));
    }

    public final MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectMainPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Each create() returns a new SearchComponentImpl and so a new presenter. Only app-scoped
   * objects carry over between searches.
   */
  public static final class SearchComponentFactory implements SearchComponent.Factory {
    public final AppComponentImpl appComponent;

    public SearchComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchComponent create() {
      return new SearchComponentImpl(appComponent);
    }
  }

  public static final class CreatePlaylistComponentFactory implements CreatePlaylistComponent.Factory {
    public final AppComponentImpl appComponent;

    public CreatePlaylistComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreatePlaylistComponent create() {
      return new CreatePlaylistComponentImpl(appComponent);
    }
  }

  /**
   * Factory for song-selection subcomponents.
   */
  public static final class SongSelectionComponentFactory implements SongSelectionComponent.Factory {
    public final AppComponentImpl appComponent;

    public SongSelectionComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SongSelectionComponent create(List<Long> songIds) {
      // A null list fails here with a NullPointerException before any subcomponent state is built.
      Preconditions.checkNotNull(songIds);
      return new SongSelectionComponentImpl(appComponent, songIds);
    }
  }

  /**
   * Factory for genre details subcomponents.
   */
  public static final class GenreDetailsComponentFactory implements GenreDetailsComponent.Factory {
    public final AppComponentImpl appComponent;

    public GenreDetailsComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GenreDetailsComponent create(long id) {
      // The primitive id is boxed for the check and again by Long.valueOf. Any long value, 0 and
      // negatives included, therefore produces a subcomponent.
      Preconditions.checkNotNull(id);
      return new GenreDetailsComponentImpl(appComponent, Long.valueOf(id));
    }
  }

  /**
   * Each create() gives a new genres subcomponent with its own memoized presenter.
   */
  public static final class GenresComponentFactory implements GenresComponent.Factory {
    public final AppComponentImpl appComponent;

    public GenresComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GenresComponent create() {
      return new GenresComponentImpl(appComponent);
    }
  }

  /**
   * Each create() gives a presets subcomponent whose presenter gets a fresh preset repository.
   */
  public static final class EqualizerPresetsComponentFactory implements EqualizerPresetsComponent.Factory {
    public final AppComponentImpl appComponent;

    public EqualizerPresetsComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EqualizerPresetsComponent create() {
      return new EqualizerPresetsComponentImpl(appComponent);
    }
  }

  /**
   * Each create() gives a new equalizer subcomponent; the EqualizerSettings it reaches is still
   * the app-scoped one.
   */
  public static final class EqualizerComponentFactory implements EqualizerComponent.Factory {
    public final AppComponentImpl appComponent;

    public EqualizerComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EqualizerComponent create() {
      return new EqualizerComponentImpl(appComponent);
    }
  }

  /**
   * Factory for tag-editing subcomponents, one per Track.
   */
  public static final class EditTagsComponentFactory implements EditTagsComponent.Factory {
    public final AppComponentImpl appComponent;

    public EditTagsComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null item fails here, before EditTagsComponentImpl binds it.
     */
    @Override
    public EditTagsComponent create(Track item) {
      Preconditions.checkNotNull(item);
      return new EditTagsComponentImpl(appComponent, item);
    }
  }

  /**
   * Factory for playlist detail subcomponents.
   */
  public static final class PlaylistComponentFactory implements PlayerAttachable.AttachableFactory {
    public final AppComponentImpl appComponent;

    public PlaylistComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PlayerAttachable create(long id) {
      // As with the genre id, the boxed primitive cannot be null, so every id reaches
      // PlaylistComponentImpl.
      Preconditions.checkNotNull(id);
      return new PlaylistComponentImpl(appComponent, Long.valueOf(id));
    }
  }

  /**
   * Factory for artist detail subcomponents.
   */
  public static final class ArtistComponentFactory implements ArtistComponent.Factory {
    public final AppComponentImpl appComponent;

    public ArtistComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * name is passed through unchecked and may be null; ArtistComponentImpl binds it as nullable.
     */
    @Override
    public ArtistComponent create(long id, String name) {
      // Only id is checked, and as a boxed primitive it always passes.
      Preconditions.checkNotNull(id);
      return new ArtistComponentImpl(appComponent, Long.valueOf(id), name);
    }
  }

  /**
   * Factory for album detail subcomponents.
   */
  public static final class AlbumComponentFactory implements AlbumBinder.AlbumFactory {
    public final AppComponentImpl appComponent;

    public AlbumComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlbumBinder create(long id) {
      // The boxed id passes for any value and is bound by InstanceFactory in AlbumComponentImpl.
      Preconditions.checkNotNull(id);
      return new AlbumComponentImpl(appComponent, Long.valueOf(id));
    }
  }

  /**
   * Each create() gives an artists subcomponent with its own sorter and presenter.
   */
  public static final class ArtistsComponentFactory implements ArtistsComponent.Factory {
    public final AppComponentImpl appComponent;

    public ArtistsComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ArtistsComponent create() {
      return new ArtistsComponentImpl(appComponent);
    }
  }

  /**
   * Each create() gives an albums subcomponent with its own sorter and presenter.
   */
  public static final class AlbumsComponentFactory implements AlbumsComponent.Factory {
    public final AppComponentImpl appComponent;

    public AlbumsComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlbumsComponent create() {
      return new AlbumsComponentImpl(appComponent);
    }
  }

  /**
   * Each create() gives a playlists subcomponent with its own presenter.
   */
  public static final class PlaylistsComponentFactory implements PlaylistsComponent.Factory {
    public final AppComponentImpl appComponent;

    public PlaylistsComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PlaylistsComponent create() {
      return new PlaylistsComponentImpl(appComponent);
    }
  }

  /**
   * Each create() gives a songs subcomponent with its own sorter and presenter.
   */
  public static final class SongsComponentFactory implements SongsComponent.Factory {
    public final AppComponentImpl appComponent;

    public SongsComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SongsComponent create() {
      return new SongsComponentImpl(appComponent);
    }
  }

  /**
   * Each create() gives a queue subcomponent. Its presenter is new, but the controller behind it
   * is app-scoped.
   */
  public static final class QueueComponentFactory implements QueueComponent.Factory {
    public final AppComponentImpl appComponent;

    public QueueComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public QueueComponent create() {
      return new QueueComponentImpl(appComponent);
    }
  }

  /**
   * Each create() gives a player subcomponent with a new presenter over the shared controller.
   */
  public static final class PlayerComponentFactory implements PlayerComponent.Factory {
    public final AppComponentImpl appComponent;

    public PlayerComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PlayerComponent create() {
      return new PlayerComponentImpl(appComponent);
    }
  }

  /**
   * Each create() gives a main subcomponent whose PlayerStateController is new, while its
   * controller and media storage are shared.
   */
  public static final class MainComponentFactory implements MainComponent.Factory {
    public final AppComponentImpl appComponent;

    public MainComponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MainComponent create() {
      return new MainComponentImpl(appComponent);
    }
  }
}
