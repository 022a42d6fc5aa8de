/*
 * Adapts SearchPresenter.onSongClicked to a one-argument function. invoke casts its argument to
 * Track, forwards it to the presenter passed as recv, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class SongClickAdapter extends FunctionReference implements Function1 {

  /**
   * recv must be a SearchPresenter, because handleSongClick casts receiver to that type.
   */
  public SongClickAdapter(Object recv) {
    super(1, recv, SearchPresenter.class, "onSongClicked", "onSongClicked(Lcom/oblevik/app/entity/Song;)V", 0);
  }

  @Override
  public Object invoke(Object value) {
    this.handleSongClick((Track) value);
    return Unit.INSTANCE;
  }

  public final void handleSongClick(Track track) {
    ((SearchPresenter) this.receiver).onSongClicked(track);
  }
}
