/*
 * Loads genres once, on the first view attach: the repository's stream is observed on the main
 * scheduler, and each emitted list goes to the view state while errors go to Logger.error.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Lists the library's genres.
 */
public final class GenresPresenter extends MvpPresenter<GenresView> {
    public final GenreRepository repository;
    public final SchedulerSource schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public GenresPresenter(GenreRepository repository, SchedulerSource schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    @Override
    protected void onFirstViewAttach() {
        disposables.add(repository.getGenres()
                .observeOn(schedulers.main())
                .subscribe(getViewState()::showGenres, Logger::error));
    }

    @Override
    public void onDestroy() {
        // Cancels the subscription, so no list reaches the view state once the presenter is
        // destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
