package unnamed;

import com.arellomobile.mvp.MvpView;
import com.oblevik.app.service.PlaybackController;

import java.util.List;

/**
 * The player sheet: mini player, cover carousel, track details, progress in seconds and controls.
 */
public interface PlayerView extends MvpView {
    void setPlaying(boolean isPlaying);

    void showPosition(long position);

    void showError();

    void openPlaylistPicker();

    void showTracks(List<Track> tracks);

    void bindTrack(Track track);

    void updateRepeatMode(PlaybackController.RepeatMode mode);

    void updateProgress(long progress);

    void openTrackMenu(Track track);

    void scrollToItem(int pos, boolean animate);

    void setShuffleEnabled(boolean isShuffled);
}
