/*
 * Supplies the search dependency component. Each invoke asks the application component for its
 * search factory and creates a new SearchComponent, so callers cache the result themselves.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchComponentProvider extends Lambda<SearchComponent> implements Function0<SearchComponent> {
  public static final SearchComponentProvider INSTANCE = new SearchComponentProvider();

  public SearchComponentProvider() {
    super(0);
  }

  @Override
  public final SearchComponent invoke() {
    return AppComponent.getInstance().searchComponentFactory().create();
  }
}
