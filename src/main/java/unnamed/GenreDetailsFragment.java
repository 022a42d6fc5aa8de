/*
 * Shows one genre's tracks under a toolbar titled with the genre's name. newInstance stores the
 * genre's ID in the arguments bundle. In onCreate the fragment resolves a component built with
 * that ID and injects the presenter and router before the base class's onCreate. onViewCreated
 * wires the toolbar's back icon and a list adapter for header and track rows. The presenter then
 * fills the screen by calling showTitle and showItems.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.oblevik.app.ui.SimpleToolbar;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Genre details: a toolbar with the genre's name and a back button over the genre's tracks.
 */
public final class GenreDetailsFragment extends BaseFragment implements GenreDetailsView {
    public GenreDetailsPresenter presenter;
    public Router router;
    public SimpleToolbar toolbar;
    public ListDelegationAdapter<List<Object>> adapter;

    /**
     * The factory reads genre_id through requireArguments, so this value must only be read once
     * the arguments bundle is set, as newInstance arranges. FragmentProvider ties the stored value
     * to this fragment as its ViewModelStoreOwner.
     */
    public final Lazy viewModel = new LazyImpl<>(
            new FragmentProvider(this),
            new FactoryProvider<>(() -> AppComponent.getInstance().genreDetailsComponentFactory()
                    .create(requireArguments().getLong("genre_id")))
    );

    public GenreDetailsFragment() {
        super(LayoutIds.fragmentGenreDetails);
    }

    public static GenreDetailsFragment newInstance(Genre genre) {
        GenreDetailsFragment fragment = new GenreDetailsFragment();
        Bundle args = new Bundle();
        // This key must match the one the viewModel factory reads.
        args.putLong("genre_id", genre.getId());
        fragment.setArguments(args);
        return fragment;
    }

    public final GenreDetailsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GenreDetailsComponent) viewModel.getValue()).inject(this);
        // Injection runs before super.onCreate, so presenter and router are already set when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(ViewIds.toolbar);
        // router is available here because onCreate injected it earlier in the lifecycle.
        toolbar.iconView.setOnClickListener(v -> router.goBack());
        // The adapter holds a header delegate and a track delegate. The first track callback tells
        // the presenter which track was clicked; the second opens the song options menu.
        adapter = new ListDelegationAdapter<>(new AdapterDelegate[]{
                new HeaderDelegate(),
                new SongItemDelegate(click -> {
                    presenter.onTrackClicked(click.getItem());
                    return Unit.INSTANCE;
                }, click -> {
                    // The menu is shown through the child fragment manager under the tag
                    // song_menu, so it belongs to this fragment.
                    SongMenuFragment.Companion.show(click.getItem(), MenuIds.songOptions, getChildFragmentManager(), "song_menu");
                    return Unit.INSTANCE;
                })});
        RecyclerView list = view.findViewById(ViewIds.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.setEdgeEffectFactory(new EdgeEffectFactory(list, 0, 2, null));
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showItems(List<Object> items) {
        adapter.setItems(items);
        // The whole list is replaced and every row redrawn, with no diffing against the previous
        // items.
        adapter.notifyDataSetChanged();
    }
}
