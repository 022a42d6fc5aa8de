package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The artists tab: a grid of the library's artists.
 */
public interface ArtistsView extends MvpView {
    void showArtists(List<Artist> artists);
}
