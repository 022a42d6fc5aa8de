/*
 * Loads a song's tags when the first view attaches and saves edited tags on request. Both jobs run
 * on the io scheduler and report to the view state on the main scheduler, with any failure shown
 * as the same error message. Their subscriptions share one CompositeDisposable, which onDestroy
 * disposes.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reads the song file's tags into the form and writes the edited ones back.
 */
public final class EditTagsPresenter extends MvpPresenter<EditTagsView> {
    public final Track song;
    public final TagEditor tagEditor;
    public final SchedulerSource schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public EditTagsPresenter(Track song, TagEditor tagEditor, SchedulerSource schedulers) {
        this.song = song;
        this.tagEditor = tagEditor;
        this.schedulers = schedulers;
    }

    @Override
    protected void onFirstViewAttach() {
        // The library calls onFirstViewAttach only for the first view attached to this presenter,
        // so a recreated view does not trigger a second read.
        disposables.add(Single.fromCallable(() -> tagEditor.readTags(song))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(getViewState()::showTags, error -> getViewState().showError(StringIds.editTagsError)));
    }

    public final void saveTags(TagValues tags) {
        // Each call starts a separate write; on success the view is told to go back.
        disposables.add(Completable.fromAction(() -> tagEditor.writeTags(song, tags))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(getViewState()::goBack, error -> getViewState().showError(StringIds.editTagsError)));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps pending results from reaching the view state
        // after the presenter is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
