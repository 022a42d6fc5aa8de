package unnamed;

import com.arellomobile.mvp.MvpView;

public interface EmptyStateView extends MvpView {
    /**
     * Adds an empty-state toggle and a load-error message to MvpView.
     */
    void setEmptyStateVisible(boolean visible);

    void showLoadError();
}
