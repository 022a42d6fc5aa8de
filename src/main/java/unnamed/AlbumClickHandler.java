/*
 * Adapts a two-argument Kotlin function reference to the album click callback. invoke casts the
 * view and album, forwards them through AlbumsFragment.onAlbumClickedOf to openAlbum on the bound
 * fragment, and returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AlbumClickHandler extends FunctionReferenceImpl implements Function2 {
    public AlbumClickHandler(Object receiver) {
        super(2, receiver, AlbumsFragment.class, "onAlbumClicked", "onAlbumClicked(Landroid/view/View;Lcom/oblevik/app/entity/Album;)V", 0);
    }

    @Override
    public Object invoke(Object view, Object album) {
        handleAlbumClick((View) view, (Album) album);
        return Unit.INSTANCE;
    }

    public final void handleAlbumClick(View view, Album album) {
        AlbumsFragment.onAlbumClickedOf((AlbumsFragment) this.receiver, view, album);
    }
}
