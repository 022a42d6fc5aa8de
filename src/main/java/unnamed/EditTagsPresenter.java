package unnamed;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reads the song file's tags into the form and writes the edited ones back.
 */
public final class EditTagsPresenter extends MvpPresenter<EditTagsView> {
    public final Track song;
    public final TagEditor loader;
    public final SchedulerSource schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public EditTagsPresenter(Track song, TagEditor loader, SchedulerSource schedulers) {
        this.song = song;
        this.loader = loader;
        this.schedulers = schedulers;
    }

    @Override
    protected void onFirstViewAttach() {
        disposables.add(Single.fromCallable(() -> loader.readTags(song))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(getViewState()::showTags, error -> getViewState().showError(StringIds.editTagsError)));
    }

    public final void saveTags(TagValues tags) {
        disposables.add(Completable.fromAction(() -> loader.writeTags(song, tags))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(getViewState()::goBack, error -> getViewState().showError(StringIds.editTagsError)));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
