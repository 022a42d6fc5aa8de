/*
 * Exposes the albums grid size integer resource id as a field.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class Integers {
  public static int albumsGridSize = R.integer.albums_grid_size;
}
