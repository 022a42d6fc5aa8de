/*
 * Moxy view state for PlayerMvpView: onPlayerCollapse is recorded as a command before delivery, so
 * a view attaching later still receives it.
 */
package unnamed;

import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class PlayerMvpViewState extends MvpViewState<PlayerMvpView> implements PlayerMvpView {

    @Override
    public void onPlayerCollapse() {
        OnPlayerCollapseTask viewAction = new OnPlayerCollapseTask();
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerMvpView> views = this.mViews;
        // With no attached view the method returns after beforeApply, leaving the command queued.
        // AddToEndSingleStrategy keeps only the latest one, so three collapses while detached
        // replay as one.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerMvpView v : this.mViews) {
            v.onPlayerCollapse();
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class OnPlayerCollapseTask extends ViewCommand<PlayerMvpView> {

        public OnPlayerCollapseTask() {
            super("onPlayerCollapse", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlayerMvpView view) {
            view.onPlayerCollapse();
        }
    }
}
