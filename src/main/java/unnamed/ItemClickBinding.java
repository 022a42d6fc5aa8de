/*
 * View binding for a SquareCardView root with an image and a title child: bind finds both children
 * and stores them with the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblevik.app.ui.SquareCardView;

public final class ItemClickBinding implements ViewBinding {
  public final SquareCardView rootView;

  public final ImageView image;

  public final TextView title;

  public ItemClickBinding(SquareCardView rootView, ImageView image, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  public SquareCardView getRoot() {
    return rootView;
  }

  public static ItemClickBinding bind(final View view) {
    // The ids are checked in order, and id holds the one that failed. If image is absent, title is
    // never looked up and the exception names image.
    int id;
    id = ViewIds.image;
    final ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
    if (image != null) {
      id = ViewIds.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title != null) {
        // The root is cast without a check, so a root of another type throws ClassCastException.
        return new ItemClickBinding((SquareCardView) view, image, title);
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
