package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The playlist picker: the playlists to add the songs to, a short message, and leaving.
 */
public interface AddToPlaylistView extends MvpView {
    void showPlaylists(List<Playlist> playlists);

    void showMessage(int messageResId, Object... formats);

    void goBack();
}
