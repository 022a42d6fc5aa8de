package unnamed;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Lists the library's artists in the sorter's order once storage can be read.
 */
public final class ArtistsPresenter extends MvpPresenter<ArtistsView> {
    public final ArtistRepository repository;
    public final ArtistsSorter sorter;
    public final SchedulerSource schedulers;
    public final AlbumsStore albumsStore;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ArtistsPresenter(ArtistRepository repository, ArtistsSorter sorter, SchedulerSource schedulers,
            AlbumsStore albumsStore) {
        this.repository = repository;
        this.sorter = sorter;
        this.schedulers = schedulers;
        this.albumsStore = albumsStore;
    }

    @Override
    protected void onFirstViewAttach() {
        disposables.add(albumsStore.get().decorate(repository.getArtists())
                .map(sorter::sort)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(getViewState()::showArtists, Logger::error));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
