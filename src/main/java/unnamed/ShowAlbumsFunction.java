package unnamed;

import java.util.List;

/**
 * Function wrapper around AlbumsPresenter.showAlbums; the constructor argument must be an
 * AlbumsPresenter.
 */
public final class ShowAlbumsFunction extends pt0 implements Function1 {
    public ShowAlbumsFunction(Object obj) {
        super(1, obj, AlbumsPresenter.class, "showAlbums", "showAlbums(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // A non-list argument fails with ClassCastException.
        showAlbums((List) p0);
        return Unit.INSTANCE;
    }

    public final void showAlbums(List<Album> list) {
        AlbumsPresenter.access$showAlbums((AlbumsPresenter) this.b, list);
    }
}
