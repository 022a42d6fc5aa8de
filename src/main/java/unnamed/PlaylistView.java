package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * Playlist details: a play-all row and the playlist's songs, or a placeholder when it is empty.
 */
public interface PlaylistView extends MvpView {
    void showItems(List<Object> items);
}
