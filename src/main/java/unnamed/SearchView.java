package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;
import java.util.Set;

/**
 * The search screen: result rows, the loading state, the checked filters and the opened results.
 */
public interface SearchView extends MvpView {
    void showResults(List<? extends Object> items);

    void onAlbumSelected(Album album);

    void onArtistSelected(Artist artist);

    void setLoading(boolean isLoading);

    void updateFilterChips(Set<? extends SearchPresenter.Filter> filters);
}
