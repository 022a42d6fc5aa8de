/*
 * Binds the mini player layout, a ConstraintLayout root with a title TextView, a play button and a
 * progress bar. bind() looks up the three children in that order and builds the binding only when
 * all three are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniPlayerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final AppCompatImageButton playButton;

  public final ProgressBar progressBar;

  public MiniPlayerBinding(ConstraintLayout rootView, TextView titleText,
      AppCompatImageButton playButton, ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.playButton = playButton;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MiniPlayerBinding bind(final View view) {
    // id is set before each lookup, so after a failed check it still holds the id that was not
    // found. For example, a missing playButton leaves id at ViewIds.playButton for the error
    // message.
    int id;
    id = ViewIds.titleText;
    final TextView titleText = ViewBindings.findChildViewById(view, id);
    if (titleText != null) {
      id = ViewIds.playButton;
      final AppCompatImageButton playButton = ViewBindings.findChildViewById(view, id);
      if (playButton != null) {
        id = ViewIds.progressBar;
        final ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
          // The cast requires the root view to be a ConstraintLayout; any other type throws
          // ClassCastException.
          return new MiniPlayerBinding((ConstraintLayout) view, titleText, playButton, progressBar);
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
