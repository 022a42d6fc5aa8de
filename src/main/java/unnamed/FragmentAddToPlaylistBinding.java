/*
 * Binds the add-to-playlist layout. bind finds a toolbar and a recycler view under the given root
 * and returns them with the root cast to LinearLayout, and getRoot returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblevik.app.ui.SimpleToolbar;

public final class FragmentAddToPlaylistBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SimpleToolbar toolbar;

  public final RecyclerView recyclerView;

  public FragmentAddToPlaylistBinding(LinearLayout rootView, SimpleToolbar toolbar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in order and stops at the first missing one, which the exception names.
   */
  public static FragmentAddToPlaylistBinding bind(final View view) {
    // id is declared outside the lookups so that, after any failed check, it still holds the id
    // just tried for the error message.
    int id;
    id = ViewIds.toolbar;
    final SimpleToolbar toolbar = ViewBindings.findChildViewById(view, id);
    if (toolbar != null) {
      id = ViewIds.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView != null) {
        // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
        // even when both children exist.
        return new FragmentAddToPlaylistBinding((LinearLayout) view, toolbar, recyclerView);
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
