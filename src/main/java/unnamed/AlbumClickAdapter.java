/*
 * Adapts SearchPresenter.onAlbumClicked to a one-argument function. invoke casts its argument to
 * Album, forwards it to the presenter passed as recv, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class AlbumClickAdapter extends FunctionReference implements Function1 {

  /**
   * recv must be a SearchPresenter, because handleAlbumClick casts receiver to that type.
   */
  public AlbumClickAdapter(Object recv) {
    super(1, recv, SearchPresenter.class, "onAlbumClicked", "onAlbumClicked(Lcom/oblevik/app/entity/Album;)V", 0);
  }

  @Override
  public Object invoke(Object value) {
    this.handleAlbumClick((Album) value);
    return Unit.INSTANCE;
  }

  public final void handleAlbumClick(Album album) {
    ((SearchPresenter) this.receiver).onAlbumClicked(album);
  }
}
