/*
 * Shows the album library as a grid and lets the user change the column count and sort order from
 * a menu. onCreate injects the fragment's collaborators through a lazily built component and then
 * creates the adapter, so it must run before initViews, which needs that adapter. initViews reads
 * the default column count from resources, and setupGrid uses it as the fallback for the stored
 * size. initViews also adds a menu provider to the parent fragment. Menu choices store the grid
 * size and change the live layout manager's span count, or pass sort settings to the presenter,
 * which sends lists back through showAlbums.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevik.app.album.AlbumFragment;

import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;

import com.google.android.material.transition.MaterialElevationScale;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumsFragment extends BaseStateFragment implements AlbumsView {
    public static final Companion Companion = new Companion(null);
    /**
     * The sorter, presenter, grid size store and router stay null until injection fills them;
     * their getters throw an uninitialized-property exception while the field is null.
     */
    public AlbumsSorter albumsSorter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Default column count from resources. It is set in initViews and used as the fallback
     * whenever no grid size has been stored.
     */
    public int gridSize;
    /**
     * Looked up by view id on first use, so it can only be read once the content view exists.
     */
    public final Lazy<RecyclerView> recyclerView = ViewUtils.<RecyclerView>findView(this, ViewIds.recyclerView);
    public final Lazy<AlbumsComponent> viewModel;
    public AlbumsPresenter albumsPresenter;
    public GridSizeStore gridSizeManager;
    public AlbumsAdapter albumsAdapter;

    public AlbumsFragment() {
        AlbumsComponentProvider factory = AlbumsComponentProvider.INSTANCE;
        // The component is built from the fragment and the factory on the first getViewModel call,
        // which happens in onCreate.
        this.viewModel = new LazyImpl<>(new FragmentProvider(this), new FactoryProvider(factory));
    }

    private void setupGrid() {
        // A stored size wins over the resource default; for example, a stored 4 with a default of
        // 3 gives four columns.
        int gridSize = getGridSizeManager().getInt("albums_screen_grid_size", this.gridSize);
        this.gridLayoutManager = new GridLayoutManager(getContext(), gridSize);
        RecyclerView recyclerView = getRecyclerView();
        AlbumsAdapter albumsAdapter = this.albumsAdapter;
        // Throws if onCreate has not created the adapter yet.
        if (albumsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumsAdapter");
            albumsAdapter = null;
        }
        recyclerView.setAdapter(albumsAdapter);
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
            gridLayoutManager = null;
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        // The edge effect is bound to the same list that owns the layout manager.
        recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(getRecyclerView(), 0, 2, null));
        int dimensionPixelSize = requireContext().getResources().getDimensionPixelSize(DimensionIds.itemSpacing);
        // Both spacing values come from one dimension; a 16px spacing gives 16 and 8.
        getRecyclerView().addItemDecoration(new ItemSpacingDecoration(dimensionPixelSize, dimensionPixelSize / 2));
        FastScroller.Companion.attach(getRecyclerView());
    }

    @Override
    public void showAlbums(List<Album> list) {
        AlbumsAdapter albumsAdapter = this.albumsAdapter;
        if (albumsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumsAdapter");
            albumsAdapter = null;
        }
        albumsAdapter.submitList(list);
    }

    @Override
    public int getTitleResId() {
        return StringIds.albumsEmpty;
    }

    @Override
    public int getContentLayoutResId() {
        return LayoutIds.albumsContent;
    }

    @Override
    public void initViews(View view) {
        // This must be assigned before setupGrid, because setupGrid reads it as the fallback grid
        // size.
        this.gridSize = getResources().getInteger(Integers.albumsGridSize);
        setupGrid();
        Fragment parentFragment = requireParentFragment();
        // The menu exists only when the parent fragment is a MenuHost; under any other parent no
        // menu is added. requireParentFragment throws if there is no parent.
        MenuHost menuHost = parentFragment instanceof MenuHost ? (MenuHost) parentFragment : null;
        if (menuHost != null) {
            // The provider is tied to the view's lifecycle, so it goes away with the view, and its
            // items show only while that lifecycle is at least RESUMED.
            menuHost.addMenuProvider(new AlbumMenuListener(), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }

    public final AlbumsPresenter getAlbumsPresenter() {
        AlbumsPresenter albumsPresenter = this.albumsPresenter;
        if (albumsPresenter != null) {
            return albumsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("albumsPresenter");
        return null;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView.getValue();
    }

    public final AlbumsSorter getAlbumsSorter() {
        AlbumsSorter albumsSorter = this.albumsSorter;
        if (albumsSorter != null) {
            return albumsSorter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("albumsSorter");
        return null;
    }

    public final AlbumsComponent getViewModel() {
        return this.viewModel.getValue();
    }

    public final GridSizeStore getGridSizeManager() {
        GridSizeStore gridSizeStore = this.gridSizeManager;
        if (gridSizeStore != null) {
            return gridSizeStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gridSizeManager");
        return null;
    }

    public Router router;

    public final Router getRouter() {
        Router router = this.router;
        if (router != null) {
            return router;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }

    public final void openAlbum(View view, Album album) {
        // The elevation transitions are set only when the fragment is nested in a parent; the exit
        // scales with false, and the return scales with true.
        if (getParentFragment() != null) {
            setExitTransition(new MaterialElevationScale(false));
            setReenterTransition(new MaterialElevationScale(true));
        }
        // The clicked view is passed under its own transition name as the one shared element for
        // the navigation.
        getRouter().navigateTo(AlbumFragment.Companion.newInstance(album), Collections.singletonMap(view.getTransitionName(), view));
    }

    public final AlbumsPresenter getPresenter() {
        return getAlbumsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class creates itself.
        getViewModel().inject(this);
        super.onCreate(savedInstanceState);
        // The adapter is created here and not in the field initializer, because the click handler
        // must hold this fragment as its receiver.
        this.albumsAdapter = new AlbumsAdapter(new AlbumClickHandler(this));
    }

    /**
     * Static accessors that let the menu listener and the click handler reach the fragment's state
     * and openAlbum.
     */
    public static final RecyclerView getRecyclerViewOf(AlbumsFragment fragment) {
        return fragment.getRecyclerView();
    }

    public static final int getGridSizeOf(AlbumsFragment fragment) {
        return fragment.gridSize;
    }

    public static final GridLayoutManager getGridLayoutManagerOf(AlbumsFragment fragment) {
        return fragment.gridLayoutManager;
    }

    public static final void onAlbumClickedOf(AlbumsFragment fragment, View view, Album album) {
        fragment.openAlbum(view, album);
    }

    /**
     * Menu provider that syncs check marks with the stored grid size and the sorter, and routes
     * item clicks to the grid or the presenter.
     */
    public final class AlbumMenuListener implements MenuProvider {
        public static final void setMenuItemChecked(Menu menu, int itemId, boolean checked) {
            MenuItem item = menu.findItem(itemId);
            if (item != null) {
                item.setChecked(checked);
            }
        }

        // Bit 4 of the mask means the checked argument was left out and defaults to true.
        public static void setMenuItemChecked$default(Menu menu, int itemId, boolean checked, int mask, Object marker) {
            // Applies the default-argument mask, so callers passing mask 4 always check the item.
            setMenuItemChecked(menu, itemId, (mask & 4) != 0 ? true : checked);
        }

        @Override
        public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
            menuInflater.inflate(MenuIds.albumsMenu, menu);
            // Runs prepare right away so the check marks match the stored state as soon as the
            // menu is inflated.
            onPrepareMenu(menu);
        }

        @Override
        public void onPrepareMenu(Menu menu) {
            // Reads the same stored key and fallback as setupGrid; sizes other than 2, 3 or 4
            // leave every grid item unchecked.
            switch (getGridSizeManager().getInt("albums_screen_grid_size", AlbumsFragment.getGridSizeOf(AlbumsFragment.this))) {
                case 2:
                    setMenuItemChecked$default(menu, ViewIds.gridSizeTwo, false, 4, null);
                    break;
                case 3:
                    setMenuItemChecked$default(menu, ViewIds.gridSizeThree, false, 4, null);
                    break;
                case 4:
                    setMenuItemChecked$default(menu, ViewIds.gridSizeFour, false, 4, null);
                    break;
            }
            SortOrder.Key sortOrder = getAlbumsSorter().getSortOrder();
            // Sort keys other than title, artist or year leave every sort item unchecked.
            switch (sortOrder) {
                case TITLE:
                    setMenuItemChecked$default(menu, ViewIds.sortByTitle, false, 4, null);
                    break;
                case ARTIST:
                    setMenuItemChecked$default(menu, ViewIds.sortByArtist, false, 4, null);
                    break;
                case YEAR:
                    setMenuItemChecked$default(menu, ViewIds.sortByYear, false, 4, null);
                    break;
                default:
                    break;
            }
            // The descending item always mirrors the sorter's flag, whether that flag is true or
            // false.
            setMenuItemChecked(menu, ViewIds.sortDescending, getAlbumsSorter().isDescending());
        }

        @Override
        public boolean onMenuItemSelected(MenuItem menuItem) {
            if (menuItem.getItemId() != ViewIds.gridSizeTwo) {
                // Maps each item id to its action; an id it does not know returns false, so the
                // click stays unhandled here.
                return menuItem.getItemId() == ViewIds.gridSizeThree ? setGridSize(3) : menuItem.getItemId() == ViewIds.gridSizeFour ? setGridSize(4) : menuItem.getItemId() == ViewIds.sortByTitle ? setSortOrder(SortOrder.Key.TITLE, menuItem) : menuItem.getItemId() == ViewIds.sortByArtist ? setSortOrder(SortOrder.Key.ARTIST, menuItem) : menuItem.getItemId() == ViewIds.sortByYear ? setSortOrder(SortOrder.Key.YEAR, menuItem) : menuItem.getItemId() == ViewIds.sortDescending ? toggleSortDescending(menuItem) : false;
            }
            return setGridSize(2);
        }

        public final boolean setGridSize(int gridSize) {
            // The size is stored first, so later setupGrid and onPrepareMenu calls read the new
            // value.
            getGridSizeManager().putInt("albums_screen_grid_size", gridSize);
            // The transition on the list begins before the span count changes.
            TransitionHelper.beginTransition(AlbumsFragment.getRecyclerViewOf(AlbumsFragment.this));
            GridLayoutManager layoutManager = AlbumsFragment.getGridLayoutManagerOf(AlbumsFragment.this);
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
                layoutManager = null;
            }
            // The span count changes on the existing layout manager, without rebuilding the
            // adapter or the list.
            layoutManager.setSpanCount(gridSize);
            return true;
        }

        public final boolean setSortOrder(SortOrder.Key sortKey, MenuItem menuItem) {
            AlbumsFragment.this.getAlbumsPresenter().setSortOrder(sortKey);
            // Only the chosen item is checked here; the presenter is told the new key just before.
            menuItem.setChecked(true);
            return true;
        }

        public final boolean toggleSortDescending(MenuItem menuItem) {
            // The new flag is the inverse of the current check mark: a checked item gives false,
            // the presenter is set to not descending, and the item is unchecked.
            boolean descending = !menuItem.isChecked();
            AlbumsFragment.this.getAlbumsPresenter().setSortDescending(descending);
            menuItem.setChecked(descending);
            return true;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns a new fragment that carries no arguments.
         */
        public final AlbumsFragment newInstance() {
            return new AlbumsFragment();
        }
    }
}
