package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentMainBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final BottomNavigationView b;

  public final FragmentContainerView d;

  public final FragmentContainerView e;

  public final View f;

  public FragmentMainBinding(CoordinatorLayout rootView, BottomNavigationView b, FragmentContainerView d, FragmentContainerView e, View f) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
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
    missingId: {
      id = ViewIds.bottom_navigation;
      final BottomNavigationView b = ViewBindings.findChildViewById(view, id);
      if (b == null) {
        break missingId;
      }
      id = ViewIds.FRAGMENT_CONTAINER;
      final FragmentContainerView d = ViewBindings.findChildViewById(view, id);
      if (d == null) {
        break missingId;
      }
      id = ViewIds.player_container;
      final FragmentContainerView e = ViewBindings.findChildViewById(view, id);
      if (e == null) {
        break missingId;
      }
      id = ViewIds.main_overlay;
      final View f = ViewBindings.findChildViewById(view, id);
      if (f == null) {
        break missingId;
      }
      return new FragmentMainBinding((CoordinatorLayout) view, b, d, e, f);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
