/*
 * Binds the tag editor layout. bind finds, under the given root, a toolbar, eight text fields and
 * a save button; the fields are for title, artist, album, album artist, composer, genre, track
 * number and disc number. It returns them with the root cast to LinearLayout. The constructor
 * stores the views as given, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.oblevik.app.ui.SimpleToolbar;

public final class FragmentEditTagsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SimpleToolbar toolbar;

  public final TextInputEditText title;

  public final TextInputEditText artist;

  public final TextInputEditText album;

  public final TextInputEditText albumArtist;

  public final TextInputEditText composer;

  public final TextInputEditText genre;

  public final TextInputEditText trackNumber;

  public final TextInputEditText discNumber;

  public final MaterialButton saveButton;

  /**
   * Makes no null checks; bind calls it only after every lookup has succeeded.
   */
  public FragmentEditTagsBinding(LinearLayout rootView, SimpleToolbar toolbar, TextInputEditText title, TextInputEditText artist, TextInputEditText album, TextInputEditText albumArtist, TextInputEditText composer, TextInputEditText genre, TextInputEditText trackNumber, TextInputEditText discNumber, MaterialButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.artist = artist;
    this.album = album;
    this.albumArtist = albumArtist;
    this.composer = composer;
    this.genre = genre;
    this.trackNumber = trackNumber;
    this.discNumber = discNumber;
    this.saveButton = saveButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in order and stops at the first missing one, which the exception names.
   */
  public static FragmentEditTagsBinding bind(final View view) {
    // Lookups go in this order: toolbar, title, artist, album, albumArtist, composer, genre,
    // trackNumber, discNumber, saveButton. Each is reached only if all the ones before it were
    // found, and id always holds the one last tried.
    int id;
    id = ViewIds.toolbar;
    final SimpleToolbar toolbar = ViewBindings.findChildViewById(view, id);
    if (toolbar != null) {
      // The title field is found under ViewIds.tagTitle, not under an id named title.
      id = ViewIds.tagTitle;
      final TextInputEditText title = ViewBindings.findChildViewById(view, id);
      if (title != null) {
        id = ViewIds.artist;
        final TextInputEditText artist = ViewBindings.findChildViewById(view, id);
        if (artist != null) {
          id = ViewIds.album;
          final TextInputEditText album = ViewBindings.findChildViewById(view, id);
          if (album != null) {
            id = ViewIds.albumArtist;
            final TextInputEditText albumArtist = ViewBindings.findChildViewById(view, id);
            if (albumArtist != null) {
              id = ViewIds.composer;
              final TextInputEditText composer = ViewBindings.findChildViewById(view, id);
              if (composer != null) {
                id = ViewIds.genre;
                final TextInputEditText genre = ViewBindings.findChildViewById(view, id);
                if (genre != null) {
                  id = ViewIds.trackNumber;
                  final TextInputEditText trackNumber = ViewBindings.findChildViewById(view, id);
                  if (trackNumber != null) {
                    id = ViewIds.discNumber;
                    final TextInputEditText discNumber = ViewBindings.findChildViewById(view, id);
                    if (discNumber != null) {
                      id = ViewIds.saveButton;
                      final MaterialButton saveButton = ViewBindings.findChildViewById(view, id);
                      if (saveButton != null) {
                        // The root view itself is cast, so a root that is not a LinearLayout
                        // throws ClassCastException even when all ten children are present.
                        return new FragmentEditTagsBinding((LinearLayout) view, toolbar, title, artist, album, albumArtist, composer, genre, trackNumber, discNumber, saveButton);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, with genre missing, id still holds ViewIds.genre here, so the message names
    // genre's resource, and trackNumber, discNumber and saveButton are never looked up. If that id
    // has no resource name, getResourceName throws Resources.NotFoundException instead.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
