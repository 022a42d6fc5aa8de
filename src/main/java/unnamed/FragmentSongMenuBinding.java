/*
 * Binds the song menu's LinearLayout root to a cover image and two text views. bind fetches cover,
 * title and artists in that order and builds the binding only when all three exist. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSongMenuBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ShapeableImageView cover;

  public final TextView title;

  public final TextView artists;

  public FragmentSongMenuBinding(LinearLayout rootView, ShapeableImageView cover, TextView title, TextView artists) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.artists = artists;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in order and stops at the first missing one, which the exception names.
   */
  public static FragmentSongMenuBinding bind(final View view) {
    int id;
    // id tracks the current lookup, so a null at any of the three steps leaves that ID ready for
    // the message.
    id = ViewIds.cover;
    final ShapeableImageView cover = ViewBindings.findChildViewById(view, id);
    if (cover != null) {
      id = ViewIds.title;
      final TextView title = ViewBindings.findChildViewById(view, id);
      if (title != null) {
        id = ViewIds.artists;
        final TextView artists = ViewBindings.findChildViewById(view, id);
        if (artists != null) {
          // The cast requires the root view itself to be a LinearLayout.
          return new FragmentSongMenuBinding((LinearLayout) view, cover, title, artists);
        }
      }
    }
    // Reached only when cover, title or artists was null.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
