package unnamed;

/**
 * Turns a song click in the results list into onSongClicked on the SearchPresenter it was given.
 */
public final class SongClickAdapter extends FunctionReference implements Function {

  public SongClickAdapter(Object recv) {
    super(1, recv, SearchPresenter.class, "onSongClicked", "onSongClicked(Lcom/oblevik/app/entity/Song;)V", 0);
  }

  @Override
  public Object invoke(Object value) {
    this.handleSongClick((Song) value);
    return Unit.INSTANCE;
  }

  public final void handleSongClick(Song p1) {
    ((SearchPresenter) this.receiver).onSongClicked(p1);
  }
}
