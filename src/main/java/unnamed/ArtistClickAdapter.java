/*
 * Adapts SearchPresenter.onArtistClicked to a one-argument function. invoke casts its argument to
 * Artist, forwards it to the presenter passed as recv, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ArtistClickAdapter extends FunctionReference implements Function1 {

  /**
   * recv must be a SearchPresenter, because handleArtistClick casts receiver to that type.
   */
  public ArtistClickAdapter(Object recv) {
    super(1, recv, SearchPresenter.class, "onArtistClicked", "onArtistClicked(Lcom/oblevik/app/entity/Artist;)V", 0);
  }

  @Override
  public Object invoke(Object value) {
    this.handleArtistClick((Artist) value);
    return Unit.INSTANCE;
  }

  public final void handleArtistClick(Artist artist) {
    ((SearchPresenter) this.receiver).onArtistClicked(artist);
  }
}
