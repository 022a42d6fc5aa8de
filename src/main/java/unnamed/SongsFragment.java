/*
 * Shows the song list screen: a RecyclerView fed by a diffing delegation adapter, plus a sort menu
 * added to the parent fragment's menu host. In onCreate the component is obtained lazily through a
 * store producer and a factory, and it receives this fragment before super.onCreate runs.
 * onViewCreated builds the adapter from delegates that call back into the presenter and into this
 * fragment, and setSongs hands each new list to that adapter, so setSongs must not come before the
 * view exists. The sort menu reads the current order and direction from the sorter and reports
 * each change to the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevik.app.utils.FragmentViewBindingDelegate;
import com.oblevik.app.utils.FragmentViewBindingDelegateKt;

import java.util.List;

import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * View implementation for song list screen.
 */
public final class SongsFragment extends BaseFragment implements SongsView {

    /**
     * Describes the binding property; getBinding passes element 0 to the view-binding delegate as
     * the property being read.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SongsFragment.class, "binding",
            "getBinding()Lcom/oblevik/app/databinding/ListBinding;", 0))};

    /**
     * Assigned in onViewCreated; until then it is null, and setSongs would throw.
     */
    public AsyncListDifferDelegationAdapter songsAdapter;
    
    /**
     * Read through getSongsPresenter, which throws while this is unset.
     */
    public SongsPresenter songsPresenter;
    
    /**
     * Read through getSongsSorter, which throws while this is unset.
     */
    public SongsSorter songsSorter;

    public Router router;
    
    /**
     * Resolved lazily from the store producer, with SongsComponentProvider as the factory.
     */
    public final Lazy viewModel = new LazyImpl<>(
            new FragmentProvider(this),
            new FactoryProvider(SongsComponentProvider.INSTANCE)
    );
    
    /**
     * Produces the ListBinding for the fragment's view through ListBindingFunction; it is read
     * only through getBinding.
     */
    public final FragmentViewBindingDelegate binding = 
            FragmentViewBindingDelegateKt.viewBindingDelegate(this, ListBindingFunction.INSTANCE);
    
    public static final Companion companion = new Companion(null);

    public SongsFragment() {
        super(LayoutIds.list);
    }

    /**
     * Accessor used by the show-dialog function reference
     */
    public static final void accessShowDialog(SongsFragment fragment, Track song) {
        // Lets ShowDialogFunction, which lives outside this class, call showDialog on a given
        // fragment.
        fragment.showDialog(song);
    }

    private final ListBinding getBinding() {
        return (ListBinding) binding.getValue(this, delegatedProperties[0]);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Adapter delegates for songs, the shuffle-all item and the info item
        List<?> delegates = CollectionsKt.listOf(
                new SongDelegate(
                        new SongClickFunction(getSongsPresenter()),
                        new ShowDialogFunction(this)
                ),
                new ShuffleAllDelegate(new ShuffleAllFunction(getSongsPresenter())),
                new InfoItemAdapter()
        );
        
        // The same delegate list serves both as diff callbacks and as adapter delegates, so every
        // delegate must implement both types, or toArray throws ArrayStoreException.
        songsAdapter = new AsyncListDifferDelegationAdapter<>(
                new ItemDiffCallback<>(delegates.toArray(new DiffItemCallback[0])),
                new AdapterDelegatesManager<>(delegates.toArray(new AdapterDelegate[0]))
        );
        
        // Initialize RecyclerView
        RecyclerView songsList = getBinding().recyclerView;
        // Items are laid out in a single vertical list.
        songsList.setLayoutManager(new LinearLayoutManager(songsList.getContext()));
        songsList.setAdapter(songsAdapter);
        // The second constructor argument is left at its default value
        songsList.setEdgeEffectFactory(
                new EdgeEffectFactory(songsList, 0, 2, null)
        );
        // Fast scrolling is attached once the adapter and the layout manager are in place.
        FastScroller.Companion.attach(songsList);
        
        // Handle menu for sorting functionality
        Fragment parentFragment = this.requireParentFragment();
        MenuHost menuHost;
        // requireParentFragment throws when there is no parent, but a parent that is not a
        // MenuHost just means no sort menu is added.
        if (parentFragment instanceof MenuHost) {
            menuHost = (MenuHost) parentFragment;
        } else {
            menuHost = null;
        }
        
        if (menuHost != null) {
            // Binding the provider to the view lifecycle at RESUMED shows the menu only while the
            // view is resumed, and removes it when the view is destroyed.
            menuHost.addMenuProvider(
                    new SortMenuProvider(),
                    this.getViewLifecycleOwner(),
                    Lifecycle.State.RESUMED
            );
        }
    }

    /**
     * The first read creates the component; onCreate makes that read before super.onCreate.
     */
    public final SongsComponent getViewModel() {
        // Unchecked cast; SongsComponentProvider's factory produces a SongsViewModel.
        return (SongsComponent) viewModel.getValue();
    }

    public final SongsPresenter getSongsPresenter() {
        SongsPresenter presenter = this.songsPresenter;
        if (presenter != null) {
            return presenter;
        }
        // Throws the Kotlin uninitialized-property exception that names the field, so the null
        // return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("songsPresenter");
        return null;
    }

    public final SongsSorter getSongsSorter() {
        SongsSorter sorter = this.songsSorter;
        if (sorter != null) {
            return sorter;
        }
        // As with the presenter, an unset sorter throws here, naming the field.
        Intrinsics.throwUninitializedPropertyAccessException("songsSorter");
        return null;
    }
    
    /**
     * MenuProvider for handling sort functionality
     */
    public final class SortMenuProvider implements MenuProvider {
        
        @Override
        public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
            menuInflater.inflate(MenuIds.songsSort, menu);
            // Calling onPrepareMenu straight away makes the newly inflated items show the current
            // order and direction.
            onPrepareMenu(menu);
        }
        
        @Override
        public void onPrepareMenu(Menu menu) {
            // Get current sort option from sorter
            SongSorting.Order sort = getSongsSorter().getOrder();
            
            int id;
            // Maps each sort order to its menu item id; for example, YEAR checks sortByYear, and
            // any order not listed reaches the throwing default.
            switch (sort) {
                case ALBUM:
                    id = ViewIds.sortByAlbum;
                    break;
                case NAME:
                    id = ViewIds.sortByName;
                    break;
                case ARTIST:
                    id = ViewIds.sortByArtist;
                    break;
                case DATE:
                    id = ViewIds.sortByDate;
                    break;
                case YEAR:
                    id = ViewIds.sortByYear;
                    break;
                case DURATION:
                    id = ViewIds.sortByDuration;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            
            // Set initially checked sort menu item
            MenuItem item = menu.findItem(id);
            // A menu without this item is skipped instead of failing.
            if (item != null) {
                item.setChecked(true);
            }
            
            // Set the toggle item from the sorter state
            MenuItem descendingItem = menu.findItem(ViewIds.sortDescending);
            if (descendingItem != null) {
                // The descending toggle mirrors the sorter's current state, whether true or false.
                descendingItem.setChecked(getSongsSorter().isDescending());
            }
        }
        
        @Override
        public boolean onMenuItemSelected(MenuItem menuItem) {
            // Each id goes to its own branch, and an id that no branch knows returns false so that
            // the host can pass the event on.
            int id = menuItem.getItemId();
            if (id == ViewIds.sortByName) {
                return sortBy(SongSorting.Order.NAME, menuItem);
            }
            if (id == ViewIds.sortByArtist) {
                return sortBy(SongSorting.Order.ARTIST, menuItem);
            }
            if (id == ViewIds.sortByAlbum) {
                return sortBy(SongSorting.Order.ALBUM, menuItem);
            }
            if (id == ViewIds.sortByDate) {
                return sortBy(SongSorting.Order.DATE, menuItem);
            }
            if (id == ViewIds.sortByYear) {
                return sortBy(SongSorting.Order.YEAR, menuItem);
            }
            if (id == ViewIds.sortByDuration) {
                return sortBy(SongSorting.Order.DURATION, menuItem);
            }
            if (id == ViewIds.sortDescending) {
                // The new state is the opposite of the checked flag before the click; for example,
                // an unchecked item turns descending on, and the item is then checked to match.
                boolean newState = !menuItem.isChecked();
                getSongsPresenter().onDescendingChanged(newState);
                menuItem.setChecked(newState);
                return true;
            }
            return false;
        }
        
        /**
         * Reports the chosen order to the presenter, checks the item and returns true to mark the
         * event as handled.
         */
        public final boolean sortBy(SongSorting.Order sort, MenuItem item) {
            getSongsPresenter().onOrderSelected(sort);
            item.setChecked(true);
            return true;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component receives this fragment before super.onCreate runs, which also creates the
        // lazy component on this first access.
        getViewModel().inject(this);
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Show the song options dialog
     */
    public final void showDialog(Track song) {
        // The dialog goes into the child fragment manager under the tag song_menu, together with
        // the song options menu resource.
        SongMenuFragment.Companion.show(song, MenuIds.songOptions, getChildFragmentManager(), "song_menu");
    }
    
    @Override
    public void setSongs(List<?> songs) {
        // The async differ compares the new list with the current one off the main thread before
        // it updates the rows.
        songsAdapter.setItems(songs);
    }
    
    public final SongsPresenter getPresenter() {
        return getSongsPresenter();
    }
    
    /**
     * Factory for creating SongsFragment instances
     */
    public static final class Companion {

        /**
         * Kotlin's synthetic constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
        
        public final SongsFragment newInstance() {
            // Returns a new fragment that has no arguments.
            return new SongsFragment();
        }
    }
}
