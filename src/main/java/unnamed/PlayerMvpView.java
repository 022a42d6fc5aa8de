package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The main screen as the player sheet's presenter sees it.
 */
public interface PlayerMvpView extends MvpView {
    void onPlayerCollapse();
}
