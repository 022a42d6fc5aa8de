/*
 * Binds the search screen's LinearLayout root to its input field, clear button, four filter chips,
 * result list and empty-state text. bind looks up the eight children in a fixed order inside a
 * labelled block. The first lookup that returns null breaks out to a shared throw that names that
 * ID. Only when all eight are found does it return a binding over the root.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

public final class FragmentSearchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText searchInput;

  public final AppCompatImageButton clearButton;

  /**
   * This chip and the three chip fields after it are separate Chip views, each found under its own
   * ID and checked for null in turn.
   */
  public final Chip filterAllChip;

  public final Chip filterTracksChip;

  public final Chip filterAlbumsChip;

  public final Chip filterArtistsChip;

  public final RecyclerView resultsList;

  /**
   * A TextView found under the empty_state ID; like every other field, it is non-null once bind
   * returns.
   */
  public final TextView emptyState;

  public FragmentSearchBinding(LinearLayout rootView, EditText searchInput, AppCompatImageButton clearButton, Chip filterAllChip, Chip filterTracksChip, Chip filterAlbumsChip, Chip filterArtistsChip, RecyclerView resultsList, TextView emptyState) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.filterAllChip = filterAllChip;
    this.filterTracksChip = filterTracksChip;
    this.filterAlbumsChip = filterAlbumsChip;
    this.filterArtistsChip = filterArtistsChip;
    this.resultsList = resultsList;
    this.emptyState = emptyState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in order and stops at the first missing one, which the exception names.
   */
  public static FragmentSearchBinding bind(final View view) {
    int id;
    // Each null result breaks out of this block, leaving id set to the missing view's ID. The
    // return inside the block is the only path that avoids the throw.
    missingId: {
      id = ViewIds.search_input;
      final EditText searchInput = ViewBindings.findChildViewById(view, id);
      if (searchInput == null) {
        break missingId;
      }
      id = ViewIds.clear_button;
      final AppCompatImageButton clearButton = ViewBindings.findChildViewById(view, id);
      if (clearButton == null) {
        break missingId;
      }
      id = ViewIds.filter_all_chip;
      final Chip filterAllChip = ViewBindings.findChildViewById(view, id);
      if (filterAllChip == null) {
        break missingId;
      }
      id = ViewIds.filter_tracks_chip;
      final Chip filterTracksChip = ViewBindings.findChildViewById(view, id);
      if (filterTracksChip == null) {
        break missingId;
      }
      id = ViewIds.filter_albums_chip;
      final Chip filterAlbumsChip = ViewBindings.findChildViewById(view, id);
      if (filterAlbumsChip == null) {
        break missingId;
      }
      id = ViewIds.filter_artists_chip;
      final Chip filterArtistsChip = ViewBindings.findChildViewById(view, id);
      if (filterArtistsChip == null) {
        break missingId;
      }
      id = ViewIds.results_list;
      final RecyclerView resultsList = ViewBindings.findChildViewById(view, id);
      if (resultsList == null) {
        break missingId;
      }
      id = ViewIds.empty_state;
      final TextView emptyState = ViewBindings.findChildViewById(view, id);
      if (emptyState == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other type fails here after all eight
      // lookups have succeeded.
      return new FragmentSearchBinding((LinearLayout) view, searchInput, clearButton, filterAllChip, filterTracksChip, filterAlbumsChip, filterArtistsChip, resultsList, emptyState);
    }
    // Reached only through a break. For example, if every view but results_list exists, id is
    // results_list and the message names it.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
