/*
 * Shows the library's artists as a grid and opens an artist's details on a click. onCreate injects
 * the presenter, router and grid size store from a lazily created ArtistsComponent. onViewCreated
 * builds the adapter and the grid. The presenter then pushes each sorted list through showArtists
 * into the adapter, which diffs it off the main thread.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * The artists tab: a grid of artists; a click opens artist details with the image shared.
 */
public final class ArtistsFragment extends BaseFragment implements ArtistsView {
    public ArtistsPresenter presenter;
    public ArtistsSorter artistsSorter;
    public Router router;
    public GridSizeStore gridSizeStore;
    public AsyncListDifferDelegationAdapter<Object> artistsAdapter;

    /**
     * getValue creates the component on first access, through the app component's factory.
     */
    public final Lazy viewModel = new LazyImpl<>(
            new FragmentProvider(this),
            new FactoryProvider<>(() -> AppComponent.getInstance().artistsComponentFactory().create())
    );

    public ArtistsFragment() {
        super(LayoutIds.list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ArtistsComponent) viewModel.getValue()).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image view is keyed by its transition name so the next screen can match it for the
        // shared-element transition.
        ItemClickAdapter delegate = new ItemClickAdapter((image, artist) -> {
            router.navigateTo(ArtistFragment.Companion.newInstance(artist),
                    Collections.singletonMap(image.getTransitionName(), image));
            return Unit.INSTANCE;
        });
        // One ItemClickAdapter serves as both the diff callback and the only view delegate.
        artistsAdapter = new AsyncListDifferDelegationAdapter<>(new ItemDiffCallback<>(new DiffItemCallback[]{delegate}),
                new AdapterDelegatesManager<>(new AdapterDelegate[]{delegate}));
        RecyclerView list = ListBinding.bind(view).recyclerView;
        // A stored artists grid size wins; otherwise the albums grid size resource sets the column
        // count.
        int gridSize = gridSizeStore.getInt("artists_screen_grid_size", getResources().getInteger(Integers.albumsGridSize));
        list.setLayoutManager(new GridLayoutManager(getContext(), gridSize));
        list.setAdapter(artistsAdapter);
        list.setEdgeEffectFactory(new EdgeEffectFactory(list, 0, 2, null));
    }

    @Override
    public void showArtists(List<Artist> artists) {
        // The raw cast is needed because the adapter holds Object items.
        artistsAdapter.setItems((List) artists);
    }
}
