package unnamed;

import java.util.List;

/**
 * Loads albums, has the arranger order them, and shows them or an error on the view.
 */
public final class AlbumsPresenter extends Presenter<AlbumsView> {
    public final zs disposables = new zs();
    public final y02<Unit> retrySubject = y02.s0();
    public final AlbumsSource model;
    public final AlbumListArranger view;

    public AlbumsPresenter(AlbumsSource albumsSource, AlbumListArranger arranger, SchedulerSource schedulerSource, ObservableDecoratorProvider decoratorProvider) {
        model = albumsSource;
        view = arranger;
        // Items are handed to the io scheduler first and the main scheduler second.
        rn1 source = decoratorProvider.get().decorate(createAlbumSource()).e0(schedulerSource.io()).R(schedulerSource.main());
        Function1 showAlbumsFunction = new ShowAlbumsFunction(this);
        Consumer consumer = o -> forwardAlbums(showAlbumsFunction, o);
        Function1 showErrorFunction = new ShowErrorFunction(this);
        // The subscription is kept in disposables, which onCleared hands to d() before the parent
        // cleanup runs.
        DisposableExtensions.add(disposables, source.b0(consumer, o -> forwardError(showErrorFunction, o)));
    }

    private static final void forwardAlbums(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final void forwardError(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Static bridges so the function wrappers can reach presenter methods.
     */
    public static final void access$showAlbums(AlbumsPresenter presenter, List list) {
        presenter.showAlbums(list);
    }

    public static final void access$showError(AlbumsPresenter presenter, Throwable th) {
        presenter.showError(th);
    }

    // Copies the loaded albums and lets the arranger reorder the copy.
    public static final List combineAlbums(AlbumsPresenter presenter, List list, Unit unit) {
        List albums = CollectionsKt.a0(list);
        presenter.view.arrange(albums);
        return albums;
    }

    public final void showError(Throwable th) {
        getView().showLoadError();
        Logger.INSTANCE.e(th, "Can't load albums");
    }

    @Override
    public void onCleared() {
        disposables.d();
        super.onCleared();
    }

    public final rn1<List<Album>> createAlbumSource() {
        return rn1.l(model.getAlbums(), retrySubject.Y(Unit.INSTANCE), (list, unit) -> combineAlbums(this, list, unit));
    }

    public final void setLoading(boolean z) {
        view.setOption(z);
        // The arranger is updated before the retry signal, so any rearrangement it triggers uses
        // the new setting.
        retrySubject.d(Unit.INSTANCE);
    }

    public final void handleAction(Sorting.Order order) {
        view.setMode(order);
        // Same order as setLoading: change the mode, then signal.
        retrySubject.d(Unit.INSTANCE);
    }

    public final void showAlbums(List<Album> list) {
        // The empty flag is set on every emission so it also clears; the list is pushed only when
        // non-empty.
        getView().showEmptyState(list.isEmpty());
        if (!list.isEmpty()) {
            getView().showAlbums(list);
        }
    }
}
