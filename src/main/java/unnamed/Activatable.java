package unnamed;

import com.arellomobile.mvp.MvpView;

public interface Activatable extends MvpView {
    /**
     * Adds an active toggle and a dismiss action to qk1.
     */
    void setActive(boolean isActive);

    void dismiss();
}
