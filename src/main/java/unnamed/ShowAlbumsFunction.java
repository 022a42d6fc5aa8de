/*
 * Function-reference object bound to an AlbumsPresenter: invoke casts its argument to List, passes
 * it through access$showAlbums to the presenter's showAlbums and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import java.util.List;

public final class ShowAlbumsFunction extends FunctionReferenceImpl implements Function1 {
    public ShowAlbumsFunction(Object receiver) {
        super(1, receiver, AlbumsPresenter.class, "showAlbums", "showAlbums(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // A non-List argument throws ClassCastException here.
        showAlbums((List) p0);
        return Unit.INSTANCE;
    }

    public final void showAlbums(List<Album> list) {
        AlbumsPresenter.access$showAlbums((AlbumsPresenter) this.receiver, list);
    }
}
