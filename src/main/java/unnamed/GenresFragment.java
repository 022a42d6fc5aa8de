/*
 * Lists the library's genres by name with its own RecyclerView adapter; clicking a row opens that
 * genre's details through the router. In onCreate, the presenter and router are injected from a
 * component resolved lazily against this fragment. The presenter pushes each new list through
 * showGenres, which replaces the adapter's data.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

/**
 * The genres tab: one row per genre; a click opens the genre's details.
 */
public final class GenresFragment extends BaseFragment implements GenresView {
    public GenresPresenter genresPresenter;
    public Router router;
    /**
     * The adapter is created together with the fragment, so it already exists when the view is
     * built and when showGenres runs.
     */
    public final GenreAdapter adapter = new GenreAdapter();

    public final Lazy viewModel = new LazyImpl<>(
            new FragmentProvider(this),
            new FactoryProvider<>(() -> AppComponent.getInstance().genresComponentFactory().create())
    );

    public GenresFragment() {
        super(LayoutIds.list);
    }

    public final GenresPresenter provideGenresPresenter() {
        return genresPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GenresComponent) viewModel.getValue()).inject(this);
        // Injection happens before super.onCreate, so router is set before any row can be clicked.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ListBinding.bind throws if the layout lacks the list it expects.
        RecyclerView list = ListBinding.bind(view).recyclerView;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.setEdgeEffectFactory(new EdgeEffectFactory(list, 0, 2, null));
    }

    @Override
    public void showGenres(List<Genre> genres) {
        // The list reference is stored directly, and the whole list is then redrawn.
        adapter.genres = genres;
        adapter.notifyDataSetChanged();
    }

    public final class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Genre> genres = Collections.emptyList();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The anonymous holder keeps no fields; each bind looks the title up through itemView.
            return new RecyclerView.ViewHolder(ViewUtils.inflate(parent, LayoutIds.itemGenre)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Genre genre = genres.get(position);
            ((TextView) holder.itemView.findViewById(ViewIds.title)).setText(genre.getName());
            // The listener is set again on each bind, so a recycled row always opens the genre it
            // currently shows.
            holder.itemView.setOnClickListener(v -> router.navigateTo(GenreDetailsFragment.newInstance(genre)));
        }

        @Override
        public int getItemCount() {
            return genres.size();
        }
    }
}
