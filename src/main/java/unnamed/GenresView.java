package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The genres tab: the library's genres.
 */
public interface GenresView extends MvpView {
    void showGenres(List<Genre> genres);
}
