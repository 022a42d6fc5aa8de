package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * Album details: a header, a play-all row and the album's tracks.
 */
public interface AlbumView extends MvpView {
    void showItems(List<Object> items);
}
