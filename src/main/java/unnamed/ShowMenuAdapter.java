package unnamed;

/**
 * Sends a song's menu request to the fragment's private showMenu, through its static bridge.
 */
public final class ShowMenuAdapter extends FunctionReference implements Function {

  public ShowMenuAdapter(Object recv) {
    super(1, recv, SearchFragment.class, "showMenu", "showMenu(Lcom/oblevik/app/entity/Song;)V", 0);
  }

  @Override
  public Object invoke(Object value) {
    this.handleShowMenu((Song) value);
    return Unit.INSTANCE;
  }

  public final void handleShowMenu(Song p1) {
    SearchFragment.access$showMenu((SearchFragment) this.receiver, p1);
  }
}
