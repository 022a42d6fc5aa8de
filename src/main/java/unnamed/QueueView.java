package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The queue screen: the queued songs, those before the current one dimmed.
 */
public interface QueueView extends MvpView {
    void showQueue(List<SongPositionHolder> queue);

    void scrollTo(int position);
}
