/*
 * Shows the list of playlists and routes the user's actions from it. The presenter pushes rows
 * through showItems into a delegation adapter that the constructor builds from three item
 * delegates. The presenter and router arrive through inject in onCreate, from the lazily created
 * component. Row callbacks, the parent's menu and the popup menu call back into this fragment,
 * which navigates with the router, asks the presenter to delete, or shows a toast.
 * showConfirmDialog runs the caller's Runnable only on the positive button.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevik.app.utils.FragmentViewBindingDelegate;
import com.oblevik.app.utils.FragmentViewBindingDelegateKt;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PlaylistsFragment extends BaseFragment implements PlaylistsView {
    /**
     * Property metadata for the binding delegate; getBinding passes its only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PlaylistsFragment.class, "binding", "getBinding()Lcom/oblevik/app/databinding/ListBinding;", 0))};
    /**
     * Set by inject in onCreate.
     */
    public PlaylistsPresenter playlistsPresenter;
    public Router router;
    /**
     * Builds ListBinding from the fragment's view with ViewBindingFunction.
     */
    public final FragmentViewBindingDelegate binding$delegate = FragmentViewBindingDelegateKt.viewBindingDelegate(this, ViewBindingFunction.INSTANCE);
    public final AsyncListDifferDelegationAdapter<Object> adapter;
    public final Lazy viewModel$delegate;
    public static final Companion Companion = new Companion(null);

    public PlaylistsFragment() {
        super(LayoutIds.list);
        PlaylistsComponentProvider componentProvider = PlaylistsComponentProvider.INSTANCE;
        // The view model is created on first access through PlaylistsComponentProvider and kept by
        // the fragment. onCreate depends on it for injection.
        this.viewModel$delegate = new LazyImpl<>(new FragmentProvider(this), new FactoryProvider(componentProvider));
        Object[] delegates = new Object[3];
        delegates[0] = new PlaylistDelegate(new NavigateToDetailsFunction(this), new ShowMenuFunction(this));

        // Second action of the action row: not available yet
        final class UnderConstructionAction extends Lambda implements Function0 {
            public UnderConstructionAction() {
                super(0);
            }

            /**
             * requireContext throws if the fragment is not attached when the action fires.
             */
            public final void showToast() {
                Toast.makeText(PlaylistsFragment.this.requireContext(), "\ud83d\udea7 Under construction \ud83d\udea7", Toast.LENGTH_SHORT).show();
            }

            @Override
            public Object invoke() {
                showToast();
                return Unit.INSTANCE;
            }
        }
        // Row actions: the first runs the create flow through CreateDialogFunction, and the second
        // shows the under-construction toast.
        delegates[1] = new ActionDelegate(new CreateDialogFunction(this), new UnderConstructionAction());
        delegates[2] = new InfoItemAdapter();
        List list = CollectionsKt.listOf(delegates);
        Collection collection = (Collection) list;
        // The same three delegates serve as both diff callbacks and adapter delegates, so each
        // element must implement DiffItemCallback and AdapterDelegate, or toArray throws
        // ArrayStoreException.
        DiffItemCallback[] itemDelegates = (DiffItemCallback[]) collection.toArray(new DiffItemCallback[0]);
        AdapterDelegate[] adapterDelegates = (AdapterDelegate[]) collection.toArray(new AdapterDelegate[0]);
        // ItemDiffCallback diffs the items and the delegate manager binds them; each gets its own
        // copy of its array.
        this.adapter = new AsyncListDifferDelegationAdapter<>(
                new ItemDiffCallback<>(Arrays.copyOf(itemDelegates, itemDelegates.length)),
                new AdapterDelegatesManager<>(Arrays.copyOf(adapterDelegates, adapterDelegates.length)));
    }

    /**
     * Static bridges that CreateDialogFunction, ShowMenuFunction and MenuCallback use to reach the
     * fragment's methods.
     */
    public static final void access$showCreatePlaylistDialog(PlaylistsFragment fragment) {
        fragment.showCreatePlaylistDialog();
    }

    public static final void access$showPlaylistMenu(PlaylistsFragment fragment, Playlist playlist) {
        fragment.showPlaylistMenu(playlist);
    }

    private final ListBinding getBinding() {
            return (ListBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
        }

    /**
     * Positive-button handler for showConfirmDialog; it ignores the dialog and the button index.
     */
    public static final void runOnConfirm(Runnable runnable, DialogInterface dialog, int which) {
            runnable.run();
        }

    /**
     * Negative-button handler that closes the dialog without running anything.
     */
    public static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject fills the presenter and router before super.onCreate, so the base class's
        // onCreate already sees them.
        this.getViewModel().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = this.getBinding().recyclerView;
            // LinearLayoutManager lays the list out vertically by default.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(this.adapter);
            MenuHost menuHost = null;
            // Mask 2 leaves the second constructor argument at its default, so the 0 passed there
            // is ignored.
            recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(recyclerView, 0, 2, null));
            FastScroller.Companion.attach(recyclerView);
            // The menu is added only when the parent fragment is a MenuHost; it follows this
            // view's lifecycle and is shown while RESUMED.
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment instanceof MenuHost) {
                menuHost = (MenuHost) parentFragment;
            }

            if (menuHost != null) {
                menuHost.addMenuProvider(new PlaylistsFragment.MenuCallback(), this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
            }

        }

    public final PlaylistsComponent getViewModel() {
            return (PlaylistsComponent) this.viewModel$delegate.getValue();
        }

    /**
     * Throws UninitializedPropertyAccessException until inject sets the field, so the null return
     * is never reached; getRouter works the same way.
     */
    public final PlaylistsPresenter getPlaylistsPresenter() {
            PlaylistsPresenter playlistsPresenter = this.playlistsPresenter;
            if (playlistsPresenter != null) {
                return playlistsPresenter;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playlistsPresenter");
                return null;
            }
        }

    public final Router getRouter() {
            Router router = this.router;
            if (router != null) {
                return router;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("router");
                return null;
            }
        }

    public void navigateToPlaylistDetails(Playlist playlist) {
            // Opens PlaylistFragment for the playlist's id; mask 2 keeps the second navigateTo
            // argument at its default.
            Router.DefaultImpls.navigateTo$default(this.getRouter(), PlaylistFragment.Companion.newInstance(playlist.getId()), null, 2, null);
        }

    public final PlaylistsPresenter getPresenter() {
            return this.getPlaylistsPresenter();
        }

    @Override
    public void showItems(List<? extends Object> items) {
        // Unchecked cast; AsyncListDifferDelegationAdapter diffs the new list against the current
        // one before it updates the rows.
        this.adapter.setItems((List<Object>) items);
    }

    /**
     * Only shows a toast; both the row action and the create_playlist menu item lead here.
     */
    public final void showCreatePlaylistDialog() {
        Toast.makeText(this.requireContext(), "\ud83d\udea7 Under construction \ud83d\udea7", Toast.LENGTH_SHORT).show();
    }

    public final void showPlaylistMenu(Playlist playlist) {
        final class PlaylistMenuListener extends Lambda implements Function1 {
            public PlaylistMenuListener() {
                super(1);
            }

            /**
             * delete_playlist asks the presenter to delete this playlist, edit_playlist does
             * nothing, and any other item shows a Not Implemented toast.
             */
            public final void onItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == ViewIds.delete_playlist) {
                    PlaylistsFragment.this.getPlaylistsPresenter().deletePlaylist(playlist);
                } else if (itemId != ViewIds.edit_playlist) {
                    Toast.makeText(PlaylistsFragment.this.requireContext(), "Not Implemented", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public Object invoke(Object item) {
                onItemClick((MenuItem) item);
                return Unit.INSTANCE;
            }
        }
        // Mask 8 keeps ItemPopupMenu's fourth argument at its default.
        new ItemPopupMenu(this.requireContext(), MenuIds.playlist, new PlaylistMenuListener(), null, 8, null).show();
    }

    @Override
    public void showConfirmDialog(Runnable runnable) {
            // Delete runs the Runnable through runOnConfirm, and Cancel only dismisses. Each
            // $default call uses mask 2, so its boolean stays at the default rather than the false
            // passed.
            AppDialog.AppDialogBuilder.setNegativeButton$default(
                    AppDialog.AppDialogBuilder.setPositiveButton$default(
                            new AppDialog.AppDialogBuilder(this.requireContext()).setTitle(StringIds.confirmDeletePlaylistTitle).setMessage(StringIds.confirmDeletePlaylistMessage),
                            StringIds.delete, false, (dialog, which) -> runOnConfirm(runnable, dialog, which), 2, null),
                    StringIds.labelCancel, false, (dialog, which) -> dismissDialog(dialog, which), 2, null).show();
        }

    @Override
    public void onCountChanged(int count) {
            // Uses the interface's default handling of the count.
            PlaylistsView.DefaultImpls.onCountChanged(this, count);
        }

    /**
     * Handles the parent's options menu. create_playlist calls showCreatePlaylistDialog,
     * sort_playlists is reported as handled without any action, and other items return false so
     * other providers can take them.
     */
    public final class MenuCallback implements MenuProvider {
        @Override
        public boolean onMenuItemSelected(MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            boolean handled = true;
            if (itemId == ViewIds.create_playlist) {
                PlaylistsFragment.access$showCreatePlaylistDialog(PlaylistsFragment.this);
            } else if (itemId != ViewIds.sort_playlists) {
                handled = false;
            }

            return handled;
        }

        @Override
        public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
            menuInflater.inflate(MenuIds.playlists, menu);
        }
    }

    /**
     * Companion.create is a factory; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final PlaylistsFragment create() {
            return new PlaylistsFragment();
        }
    }
}
