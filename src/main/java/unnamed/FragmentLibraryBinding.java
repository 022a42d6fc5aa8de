/*
 * Binds the library screen's LinearLayout root to its toolbar, tab strip and pager. bind looks up
 * these three children in order and returns a binding only when each one is present. Otherwise it
 * throws a NullPointerException that names the ID of the first child it could not find.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblevik.app.ui.OverscrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentLibraryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialToolbar menuHost;

  public final SmartTabLayout tabLayout;

  public final OverscrollViewPager viewPager;

  public FragmentLibraryBinding(LinearLayout rootView, MaterialToolbar menuHost,
      SmartTabLayout tabLayout, OverscrollViewPager viewPager) {
    this.rootView = rootView;
    this.menuHost = menuHost;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLibraryBinding bind(final View view) {
    // id always holds the last ID looked up, so a null at any step leaves the failing ID in place
    // for the exception message.
    int id;
    id = ViewIds.menuHost;
    final MaterialToolbar menuHost = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
    if (menuHost != null) {
      id = ViewIds.tabLayout;
      final SmartTabLayout tabLayout = (SmartTabLayout) ViewBindings.findChildViewById(view, id);
      if (tabLayout != null) {
        id = ViewIds.viewPager;
        final OverscrollViewPager viewPager =
            (OverscrollViewPager) ViewBindings.findChildViewById(view, id);
        if (viewPager != null) {
          // The root must itself be a LinearLayout, or this cast throws after all three lookups
          // succeed.
          return new FragmentLibraryBinding((LinearLayout) view, menuHost, tabLayout, viewPager);
        }
      }
    }
    // This is reached only when a lookup returned null; the resource name of the failing ID goes
    // into the message.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
