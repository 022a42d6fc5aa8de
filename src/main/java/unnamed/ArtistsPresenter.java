/*
 * Subscribes once, on the first view attach, to the artist list from the repository. It sorts each
 * emission with ArtistsSorter and sends the result to the view on the main scheduler. Errors go to
 * Logger.error and end the stream. The subscription is held in disposables and disposed in
 * onDestroy.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Lists the library's artists in the sorter's order once storage can be read.
 */
public final class ArtistsPresenter extends MvpPresenter<ArtistsView> {
    public final ArtistRepository repository;
    public final ArtistsSorter sorter;
    public final SchedulerSource schedulers;
    public final ObservableDecoratorProvider decoratorProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ArtistsPresenter(ArtistRepository repository, ArtistsSorter sorter, SchedulerSource schedulers,
            ObservableDecoratorProvider decoratorProvider) {
        this.repository = repository;
        this.sorter = sorter;
        this.schedulers = schedulers;
        this.decoratorProvider = decoratorProvider;
    }

    @Override
    protected void onFirstViewAttach() {
        disposables.add(decoratorProvider.get().decorate(repository.getArtists())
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
