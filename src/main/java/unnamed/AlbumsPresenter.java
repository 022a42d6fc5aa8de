/*
 * Loads albums from a source, orders them with a sorter and pushes the result to the view,
 * re-sorting whenever the sort settings change. The constructor subscribes once to combineLatest
 * of the album stream and a retry signal. Each emission copies and arranges the list. Results and
 * errors reach showAlbums and showError through the two function objects on the main scheduler.
 * The sort setters change the sorter and then emit on the retry signal.
 */
package unnamed;

import java.util.List;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AlbumsPresenter extends MvpPresenter<AlbumsView> {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Emits nothing on its own; each onNext makes combineLatest rerun the arrangement on the
     * latest album list.
     */
    public final PublishSubject<Unit> retrySubject = PublishSubject.create();
    public final AlbumsSource albumsSource;
    public final AlbumsSorter albumsSorter;

    public AlbumsPresenter(AlbumsSource source, AlbumsSorter arranger, SchedulerSource schedulerSource, ObservableDecoratorProvider decoratorProvider) {
        albumsSource = source;
        albumsSorter = arranger;
        Observable albums = decoratorProvider.get().decorate(createAlbumSource()).subscribeOn(schedulerSource.io()).observeOn(schedulerSource.main());
        Function1 showAlbumsFunction = new ShowAlbumsFunction(this);
        // ShowAlbumsFunction calls back into access$showAlbums, which calls showAlbums on this
        // presenter.
        Consumer consumer = o -> forwardAlbums(showAlbumsFunction, o);
        Function1 showErrorFunction = new ShowErrorFunction(this);
        // The subscription is kept in disposables, which onDestroy hands to dispose() before the parent
        // cleanup runs.
        disposables.add(albums.subscribe(consumer, o -> forwardError(showErrorFunction, o)));
    }

    private static final void forwardAlbums(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final void forwardError(Function1 function, Object obj) {
        function.invoke(obj);
    }

    public static final void access$showAlbums(AlbumsPresenter presenter, List list) {
        presenter.showAlbums(list);
    }

    public static final void access$showError(AlbumsPresenter presenter, Throwable error) {
        presenter.showError(error);
    }

    // Copies the loaded albums and lets the arranger reorder the copy.
    public static final List arrangeAlbums(AlbumsPresenter presenter, List list, Unit unit) {
        List albums = CollectionsKt.toMutableList(list);
        presenter.albumsSorter.arrange(albums);
        return albums;
    }

    public final void showError(Throwable error) {
        // The view is told before the error is logged.
        getViewState().showLoadError();
        Logger.INSTANCE.error(error, "Can't load albums");
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    public final Observable<List<Album>> createAlbumSource() {
        // startWith supplies an initial signal, because combineLatest emits only after every
        // source has emitted once; without it, no list would appear until a sort setter ran.
        return Observable.combineLatest(albumsSource.getAlbums(), retrySubject.startWith(Unit.INSTANCE), (list, unit) -> arrangeAlbums(this, list, unit));
    }

    public final void setSortDescending(boolean descending) {
        albumsSorter.setOption(descending);
        // The option is set before the signal so that the rerun arrangement sees it.
        retrySubject.onNext(Unit.INSTANCE);
    }

    public final void setSortOrder(SortOrder.Key order) {
        albumsSorter.setMode(order);
        // Same order as setSortDescending: change the mode, then signal.
        retrySubject.onNext(Unit.INSTANCE);
    }

    public final void showAlbums(List<Album> list) {
        // An empty list only shows the empty state; the view's showAlbums is not called for it.
        getViewState().setEmptyStateVisible(list.isEmpty());
        if (!list.isEmpty()) {
            getViewState().showAlbums(list);
        }
    }
}
