/*
 * Binds the main screen's CoordinatorLayout root to its bottom navigation bar, two fragment
 * containers and an overlay view. bind fetches the four children in a fixed order inside a
 * labelled block. A missing child breaks out of the block to a shared throw, which names the
 * failing ID. Only when all four are found does it return a binding that wraps the root.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentMainBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final FragmentContainerView fragmentContainer;

  public final FragmentContainerView playerContainer;

  /**
   * This is typed as a plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  public final View mainOverlay;

  public FragmentMainBinding(CoordinatorLayout rootView, BottomNavigationView bottomNavigation, FragmentContainerView fragmentContainer, FragmentContainerView playerContainer, View mainOverlay) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.playerContainer = playerContainer;
    this.mainOverlay = mainOverlay;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in order and stops at the first missing one, which the exception names.
   */
  public static FragmentMainBinding bind(final View view) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the
    // missing view's ID at that point. The only exit that does not throw is the return inside the
    // block.
    missingId: {
      id = ViewIds.bottom_navigation;
      final BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = ViewIds.FRAGMENT_CONTAINER;
      final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = ViewIds.player_container;
      final FragmentContainerView playerContainer = ViewBindings.findChildViewById(view, id);
      if (playerContainer == null) {
        break missingId;
      }
      id = ViewIds.main_overlay;
      final View mainOverlay = ViewBindings.findChildViewById(view, id);
      if (mainOverlay == null) {
        break missingId;
      }
      // The cast requires the root view to be a CoordinatorLayout.
      return new FragmentMainBinding((CoordinatorLayout) view, bottomNavigation, fragmentContainer, playerContainer, mainOverlay);
    }
    // Control reaches this line only through a break, so id is always the ID whose lookup returned
    // null.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
