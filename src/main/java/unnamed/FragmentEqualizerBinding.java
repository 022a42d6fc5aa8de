/*
 * Holds direct references to the equalizer screen's root LinearLayout and six of its child views.
 * The static bind method looks each child up by ID under a given root. It builds the binding only
 * when every child is found; otherwise it throws a NullPointerException that carries the resource
 * name of the failing ID. getRoot hands back the root, so the binding can be used wherever a
 * ViewBinding is expected. Every field is final and is set once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentEqualizerBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  public final LinearLayout rootView;

  public final AppCompatImageButton backButton;

  public final SwitchCompat enableSwitch;

  public final LinearLayout bandsContainer;

  public final MaterialButton effectsButton;

  public final MaterialButton resetButton;

  public final TextView errorText;

  public FragmentEqualizerBinding(
      LinearLayout rootView,
      AppCompatImageButton backButton,
      SwitchCompat enableSwitch,
      LinearLayout bandsContainer,
      MaterialButton effectsButton,
      MaterialButton resetButton,
      TextView errorText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.enableSwitch = enableSwitch;
    this.bandsContainer = bandsContainer;
    this.effectsButton = effectsButton;
    this.resetButton = resetButton;
    this.errorText = errorText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in order and stops at the first missing one, which the exception names.
   */
  public static FragmentEqualizerBinding bind(final View view) {
    // id is reassigned just before each lookup. When a lookup returns null and control drops out
    // of the nested ifs, id still holds the ID that failed, and the message below is built from
    // it.
    int id;
    id = ViewIds.backButton;
    final AppCompatImageButton backButton = ViewBindings.findChildViewById(view, id);
    if (backButton != null) {
      id = ViewIds.enableSwitch;
      final SwitchCompat enableSwitch = ViewBindings.findChildViewById(view, id);
      if (enableSwitch != null) {
        id = ViewIds.bands_container;
        final LinearLayout bandsContainer = ViewBindings.findChildViewById(view, id);
        if (bandsContainer != null) {
          id = ViewIds.effectsButton;
          final MaterialButton effectsButton = ViewBindings.findChildViewById(view, id);
          if (effectsButton != null) {
            id = ViewIds.resetButton;
            final MaterialButton resetButton = ViewBindings.findChildViewById(view, id);
            if (resetButton != null) {
              id = ViewIds.errorText;
              final TextView errorText = ViewBindings.findChildViewById(view, id);
              if (errorText != null) {
                // The cast requires the root itself to be a LinearLayout. Any other root type
                // throws ClassCastException here, even after all six children were found.
                return new FragmentEqualizerBinding((LinearLayout) view, backButton, enableSwitch,
                    bandsContainer, effectsButton, resetButton, errorText);
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, when only errorText is absent, the message names errorText's ID.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
