package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The create-playlist dialog: closes with the new playlist, or shows why the name was refused.
 */
public interface PlaylistDialogView extends MvpView {
    void onPlaylistCreate(long playlistId, String title);

    void showError(ErrorMessage errorMessage);
}
