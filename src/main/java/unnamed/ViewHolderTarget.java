/*
 * Marker interface with no methods, parameterised by a View subtype.
 */
package unnamed;

import android.view.View;

public interface ViewHolderTarget<T extends View> {}
