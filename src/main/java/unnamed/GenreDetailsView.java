package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * Genre details: the genre's name as title, then a header and the genre's tracks.
 */
public interface GenreDetailsView extends MvpView {
    void showTitle(String title);

    void showItems(List<Object> items);
}
