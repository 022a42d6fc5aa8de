package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class SourceIds {
  public static int searchMenu = R.menu.search_menu;
}
