package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The songs tab: a shuffle-all row, the sorted songs and a summary row.
 */
public interface SongsView extends MvpView {
    void setSongs(List<?> songs);
}
