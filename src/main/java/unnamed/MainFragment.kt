/*
 * Hosts the main screen: tabbed content above a bottom navigation bar, plus a player in a bottom
 * sheet that is hidden, collapsed to a mini player above the bar, or expanded. onCreate injects
 * dependencies and builds a Router, which stays registered with FlowNavigator under Flow until
 * onDestroy. onViewCreated then builds the tab adapter, configures the sheet, adds or recovers the
 * player fragment and wires the inset and sheet callbacks. Sheet movement drives the content
 * scale, the navigation bar offset, an overlay's alpha and the player's own slide handling.
 */
package unnamed

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.State
import com.oblevik.app.utils.viewBindingDelegate
import javax.inject.Inject
import unnamed.LayoutIds as LayoutRes
import unnamed.Routers as FlowNavigator
import unnamed.Routers.Type.Flow
import unnamed.viewModel as retainedComponent

class MainFragment :
    BaseFragment(LayoutRes.MAIN),
    PlayerMvpView {

    private val binding by viewBindingDelegate(FragmentMainBinding::bind)

    @Inject
    lateinit var mainPresenter: PlayerStateController

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>

    private lateinit var tabsAdapter: BottomNavigationAdapter

    fun providePresenter(): PlayerStateController = mainPresenter

    private lateinit var playerFragment: PlayerFragment

    /**
     * Pixel heights computed in onViewCreated from 56dp each; they feed the peek height and the
     * content's bottom margin.
     */
    private var navigationHeight = 0
    private var miniPlayerHeight = 0

    /**
     * Back is offered first to the player, then used to collapse an expanded sheet, and only then
     * passed to the router, which may switch tabs.
     */
    override fun handleBackPress(): Boolean {
        when {
            playerFragment.handleBackPress() -> return true
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return true
            }
        }
        return router.goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyInsets(
            binding.bottomNavigation, top = false, bottom = true, left = false, right = true
        )
        // The router built in onCreate reads tabsAdapter, so its methods can only run after this
        // assignment.
        tabsAdapter = MainTabsAdapter(
            ViewIds.FRAGMENT_CONTAINER,
            binding.bottomNavigation,
            childFragmentManager
        )

        // init bottomsheet
        navigationHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 56F, requireActivity().resources.displayMetrics
        ).toInt()
        miniPlayerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 56F, requireActivity().resources.displayMetrics
        ).toInt()

        // Peek height covers the bar plus the mini player; the sheet starts hidden and only
        // appears once collapseSheet or expandSheet is called.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.playerContainer).apply {
            peekHeight = navigationHeight + miniPlayerHeight
            isDraggable = true
            isHideable = true
            state = STATE_HIDDEN
        }
        // After recreation the fragment manager restores the player itself, so adding another
        // would duplicate it; the existing one is looked up by its container id.
        if (savedInstanceState == null) {
            playerFragment = PlayerFragment()
            childFragmentManager.beginTransaction()
                .add(binding.playerContainer.id, playerFragment)
                .commit()
        } else {
            playerFragment = childFragmentManager.findFragmentById(binding.playerContainer.id) as PlayerFragment
        }

        setupBottomSheet()
    }

    override fun onPlayerCollapse() {
        collapseSheet()
    }

    fun collapseSheet() {
        val prevState = bottomSheetBehavior.state

        bottomSheetBehavior.state = STATE_COLLAPSED

        // Only when the sheet comes up from hidden is dragging switched off, 500 ms later; from
        // other states draggability is left as it was.
        if (prevState == STATE_HIDDEN) {
            binding.playerContainer.postDelayed({ bottomSheetBehavior.isDraggable = false }, 500)
        }
    }

    fun expandSheet() {
        // Expanding also disables dragging, so a drag gesture does not move an expanded sheet.
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = STATE_EXPANDED
    }


    private fun setupBottomSheet() {
        // Keep the sheet's peek height and the content's bottom margin in line with the window insets
        ViewInsets.setInsetsListener(binding.fragmentContainer) { view, insets: WindowInsets ->
            bottomSheetBehavior.peekHeight =
                navigationHeight + miniPlayerHeight + insets.systemWindowInsetBottom

            // The margin depends only on whether the sheet is hidden. With a 56dp item at density
            // 3 (168px), a hidden sheet gives 168px plus the bottom inset and a visible one gives
            // 336px plus the inset.
            val bottomMargin = if (bottomSheetBehavior.state == STATE_HIDDEN) {
                navigationHeight
            } else {
                navigationHeight + miniPlayerHeight
            }
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottomMargin + insets.systemWindowInsetBottom
            view.layoutParams = params
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetCallback() {
            @State
            var lastState = 0

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offsets run from 0 when collapsed to 1 when expanded and go negative toward
                // hidden; negative values are skipped so the hidden-to-collapsed range leaves the
                // content untouched.
                if (slideOffset >= 0) {
                    updateSheetOffset(slideOffset)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsing from expanded keeps the sheet visible, so the margin from the last
                // inset pass is still correct; reaching collapsed from elsewhere or becoming
                // hidden re-requests insets so the listener recomputes the margin.
                if (newState == STATE_COLLAPSED && lastState == STATE_EXPANDED) {
                    // Nothing to do when collapsing from the expanded state
                } else if (newState == STATE_COLLAPSED || newState == STATE_HIDDEN) {
                    ViewInsets.requestInsets(binding.fragmentContainer)
                }

                lastState = newState
            }
        })
    }


    private fun updateSheetOffset(slideOffset: Float) {
        val mainBinding = binding

        // Shrink the content slightly as the sheet expands
        val scale = 1 - (slideOffset / 10)
        // Offset 0 keeps scale 1.0; a fully expanded sheet, offset 1, gives 0.9.
        mainBinding.fragmentContainer.scaleX = scale
        mainBinding.fragmentContainer.scaleY = scale

        // The player gets the same offset to animate its own transition between the mini and full
        // layouts.
        playerFragment.onSlide(slideOffset)

        // Slide the bottom navigation out as the sheet expands
        mainBinding.bottomNavigation.translationY = mainBinding.bottomNavigation.height * slideOffset

        // Fade in the overlay as the sheet expands
        val alpha = slideOffset / 1.5f
        // At offset 1 the alpha is about 0.67; at offset 0 the overlay is made invisible as well
        // as transparent.
        mainBinding.mainOverlay.alpha = alpha
        mainBinding.mainOverlay.isVisible = alpha > 0f
    }

    lateinit var router: Router

    /**
     * The component comes from the factory inside the retainedComponent delegate, which controls
     * how long the instance lives.
     */
    private val component: MainComponent by retainedComponent {
        AppComponent.getInstance().mainComponentFactory().create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and router setup happen before super.onCreate, so the router is already
        // registered with FlowNavigator when the base class runs.
        component.inject(this)
        router = object : Router {
            override fun goBack(): Boolean {
                // The current tab handles back first; otherwise a non-library tab returns to the
                // library tab, and false is returned only on the library tab.
                if (tabsAdapter.currentFragment.handleBackPress()) {
                    return true
                }
                if (binding.bottomNavigation.selectedItemId != ViewIds.TAB_LIBRARY) {
                    binding.bottomNavigation.selectedItemId = ViewIds.TAB_LIBRARY
                    return true
                }
                return false
            }

            override fun navigateTo(
                nextFragment: Fragment, sharedElementsMap: Map<String, View>
            ) {
                // An expanded player would cover the new screen, so it is collapsed before the
                // current tab's own router pushes the fragment.
                if (bottomSheetBehavior.state == STATE_EXPANDED) {
                    collapseSheet()
                }

                tabsAdapter.currentFragment.getRouter().navigateTo(
                    nextFragment, sharedElementsMap
                )
            }
        }

        FlowNavigator.register(Flow, router)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Unregisters the same router instance that onCreate registered.
        FlowNavigator.unregister(Flow, router)
        super.onDestroy()
    }

    class MainTabsAdapter(
        containerId: Int,
        tabs: BottomNavigationView,
        fragmentMgr: FragmentManager
    ) : BottomNavigationAdapter(containerId, tabs, fragmentMgr) {
        /**
         * Any menu item id other than the three tabs throws IllegalArgumentException.
         */
        override fun createFragment(itemId: Int): BottomNavFragment {
            return when (itemId) {
                ViewIds.TAB_LIBRARY -> LibraryFragment()
                ViewIds.TAB_SEARCH -> SearchFragment()
                ViewIds.TAB_SETTINGS -> SettingsFragment()
                else -> throw IllegalArgumentException("Unknown item:$itemId")
            }
        }
    }
}
