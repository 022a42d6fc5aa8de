/*
 * Shows a tab strip over a pager whose pages come from a LibraryAdapter built on the TabsManager's
 * visible tabs. onCreate injects dependencies and registers an observer that, on each tab change,
 * reloads the adapter and reattaches the strip to the pager. onViewCreated creates that adapter
 * and does the first wiring, so the observer depends on it having run. MenuHost calls are
 * forwarded to a menuHost view in the binding, which is read through a delegate keyed by the
 * single entry in $$delegatedProperties.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import com.oblevik.app.managers.TabsManager;
import com.oblevik.app.utils.FragmentViewBindingDelegate;
import com.oblevik.app.utils.FragmentViewBindingDelegateKt;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LibraryFragment extends Fragment implements MenuHost, BottomNavFragment {
  /**
   * Null until onViewCreated; the tab observer throws an uninitialized-property error if tabs
   * change before that.
   */
  public LibraryAdapter libraryAdapter;

  /**
   * Describes the binding property; getBinding passes entry 0 to the delegate.
   */
  public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection
      .property1(new PropertyReference1Impl(LibraryFragment.class, "binding", "getBinding()Lcom/oblevik/app/databinding/FragmentLibraryBinding;", 0))};

  public final FragmentViewBindingDelegate binding$delegate;

  /**
   * Assigned by the inject call in onCreate; getTabsManager throws if it is read earlier.
   */
  public TabsManager tabsManager;

  public static final Companion Companion=new Companion(null);

  public LibraryFragment() {
    // Passing the layout id lets the Fragment base class inflate the view, so no onCreateView
    // override is needed.
    super(LayoutIds.FRAGMENT_LIBRARY);
    binding$delegate=FragmentViewBindingDelegateKt.viewBindingDelegate(this,LibraryBindingFunction.INSTANCE);
  }

  public final FragmentLibraryBinding getBinding() {
    return (FragmentLibraryBinding)binding$delegate.getValue(this,$$delegatedProperties[0]);
  }

  @Override
  public void onCreate(Bundle savedState) {
    // Injection must come first because the next line reads tabsManager, which throws while unset.
    AppComponent.getInstance().inject(this);
    getTabsManager().setOnTabsChanged(new LibraryListObserver());
    super.onCreate(savedState);
  }

  @Override
  public void addMenuProvider(MenuProvider provider, LifecycleOwner owner,
      Lifecycle.State state) {
    // Each MenuHost method forwards to the binding's menuHost, so it only works while the
    // fragment's view exists.
    getBinding().menuHost.addMenuProvider(provider,owner,state);
  }

  @Override
  public void removeMenuProvider(MenuProvider provider) {
    getBinding().menuHost.removeMenuProvider(provider);
  }

  @Override
  public void addMenuProvider(MenuProvider provider) {
    getBinding().menuHost.addMenuProvider(provider);
  }

  @Override
  public void addMenuProvider(MenuProvider provider, LifecycleOwner owner) {
    getBinding().menuHost.addMenuProvider(provider,owner);
  }

  @Override
  public void invalidateMenu() {
    getBinding().menuHost.invalidateMenu();
  }

  // Refreshes the adapter and the tabs whenever the visible tabs change
  private final class LibraryListObserver extends Lambda implements Function1 {
    public Object invoke(Object tabs) {
      invoke((List<TabItem>) tabs);
      return Unit.INSTANCE;
    }

    public LibraryListObserver() {
      super(1);
    }

    public final void invoke(List<TabItem> data) {
      // The list handed to the observer is ignored; the current visible tabs are fetched again
      // from the manager.
      List<TabItem> visibleTabs=getTabsManager().getVisibleTabs();
      LibraryAdapter libraryAdapter=LibraryFragment.access$getLibraryAdapter$p(LibraryFragment.this);
      if(libraryAdapter==null) {
          Intrinsics.throwUninitializedPropertyAccessException("libraryAdapter");
        libraryAdapter=null;
      }
      libraryAdapter.setItems(visibleTabs);
      int size=visibleTabs.size();
      FragmentLibraryBinding binding=LibraryFragment.access$requireBinding(LibraryFragment.this);
      // The limit equals the tab count so neighbouring pages stay loaded; with 4 tabs the limit is
      // 4.
      binding.viewPager.setOffscreenPageLimit(size);
      // Reattaching rebuilds the tab views so the strip matches the adapter's new page set.
      binding.tabLayout.setViewPager(binding.viewPager);
    }
  }

  /**
   * Builds each tab as a text view showing the page title at size 14 with the theme's primary text
   * colour and font, centred, full height, with 16dp horizontal padding.
   */
  public static final class TabTitleViewFactory implements SmartTabLayout.TabProvider {
    @Override
    public View createTabView(ViewGroup container, int position,
        PagerAdapter adapter) {
      final Context context=container.getContext();
      final AppCompatTextView tabTitle=new AppCompatTextView(context);
      tabTitle.setText(adapter.getPageTitle(position));
      tabTitle.setTextSize(14f);
      ThemeUtils themeUtils=ThemeUtils.INSTANCE;
      tabTitle.setTextColor(themeUtils.resolveColor(context,android.R.attr.textColorPrimary));
      tabTitle.setTypeface(FontUtils.loadFont(context,FontResources.PRIMARY));
      // Gravity.CENTER is CENTER_HORIZONTAL (1) combined with CENTER_VERTICAL (16).
      tabTitle.setGravity(Gravity.CENTER);
      tabTitle.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
      // Converts 16dp to pixels by screen density, truncating: density 2.0 gives 32, 1.5 gives 24,
      // 1.33 gives 21.
      final int dp16=(int)(16*context.getResources().getDisplayMetrics().density);
      tabTitle.setPaddingRelative(dp16,0,dp16,0);
      return tabTitle;
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }

    /**
     * Returns a fresh fragment with no arguments set.
     */
    public final LibraryFragment create() {
      return new LibraryFragment();
    }
  }

  @Override
  public void onViewCreated(View view,
      Bundle savedInstanceState) {
    super.onViewCreated(view,savedInstanceState);
    EdgeToEdgeHelper.applyInsets(
        view,true,false,false,false);
    List<TabItem> visibleTabs=getTabsManager().getVisibleTabs();
    final LibraryAdapter adapter=new LibraryAdapter(getChildFragmentManager(),
        getLifecycle(),visibleTabs);
    libraryAdapter=adapter;
    final FragmentLibraryBinding binding=getBinding();
    binding.viewPager.setAdapter(adapter);
    binding.viewPager.setOffscreenPageLimit(visibleTabs.size());
    // Set before attaching the pager, so the tabs built by setViewPager on the next line use
    // TabTitleViewFactory.
    binding.tabLayout.setCustomTabView(new TabTitleViewFactory());
    binding.tabLayout.setViewPager(getBinding().viewPager);
  }

  public final TabsManager getTabsManager() {
    TabsManager tabsManager=this.tabsManager;
    if(tabsManager==null) {
        Intrinsics.throwUninitializedPropertyAccessException("tabsManager");
      tabsManager=null;
    }
    return tabsManager;
  }

  /**
   * Static accessors through which the inner observer reaches the binding and the adapter field.
   */
  public static final FragmentLibraryBinding access$requireBinding(LibraryFragment fragment) {
    return fragment.getBinding();
  }

  public static final LibraryAdapter access$getLibraryAdapter$p(LibraryFragment fragment) {
    return fragment.libraryAdapter;
  }
}
