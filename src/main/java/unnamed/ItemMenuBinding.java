/*
 * View binding for item_menu, a FrameLayout root holding one title TextView. inflate builds the
 * layout, attaches it when asked, and hands the root to bind, which finds the title.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMenuBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public ItemMenuBinding(FrameLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so parent still supplies layout params
    // when the view is not attached.
    View root = inflater.inflate(LayoutIds.item_menu, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in order and stops at the first missing one, which the exception names.
   */
  public static ItemMenuBinding bind(final View view) {
    int id;
    id = ViewIds.title;
    final TextView title = ViewBindings.findChildViewById(view, id);
    if (title != null) {
      // The root is cast to FrameLayout without a check.
      return new ItemMenuBinding((FrameLayout) view, title);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
