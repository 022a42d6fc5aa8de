/*
 * Adapts SearchFragment.showMenu to a one-argument function. invoke casts its argument to Track,
 * calls the static access$showMenu bridge on the bound fragment, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ShowMenuAdapter extends FunctionReference implements Function1 {

  /**
   * recv must be a SearchFragment, because handleShowMenu casts receiver to that type.
   */
  public ShowMenuAdapter(Object recv) {
    super(1, recv, SearchFragment.class, "showMenu", "showMenu(Lcom/oblevik/app/entity/Song;)V", 0);
  }

  @Override
  public Object invoke(Object value) {
    this.handleShowMenu((Track) value);
    return Unit.INSTANCE;
  }

  public final void handleShowMenu(Track track) {
    SearchFragment.access$showMenu((SearchFragment) this.receiver, track);
  }
}
