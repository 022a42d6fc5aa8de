/*
 * Wraps a layout whose root is a FrameLayout containing a RecyclerView, and exposes both as
 * fields. bind() finds the list by id and builds the binding, while the constructor only stores
 * views that were already found.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public ListBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the list and throws, naming its id, when it is missing.
   */
  public static ListBinding bind(final View view) {
    int id;
    id = ViewIds.recyclerView;
    final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
    if (recyclerView != null) {
      // The cast requires the given view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ListBinding((FrameLayout) view, recyclerView);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
