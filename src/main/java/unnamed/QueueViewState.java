/*
 * Records the presenter's view calls as Moxy commands and forwards them to each attached view.
 * Each method wraps its argument in a command and hands it to the command queue before applying.
 * It then calls every attached view and marks the command applied. With no view attached it
 * returns right after beforeApply, and the command is replayed on attach only if its strategy kept
 * it.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class QueueViewState extends MvpViewState<QueueView> implements QueueView {

    @Override
    public void showQueue(List<SongPositionHolder> queue) {
        ShowQueueTask viewAction = new ShowQueueTask(queue);
        this.mViewCommands.beforeApply(viewAction);
        Set<QueueView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (QueueView v : this.mViews) {
            v.showQueue(queue);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void scrollTo(int position) {
        ScrollToTask viewAction = new ScrollToTask(position);
        this.mViewCommands.beforeApply(viewAction);
        Set<QueueView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (QueueView v : this.mViews) {
            v.scrollTo(position);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowQueueTask extends ViewCommand<QueueView> {
        public final List<SongPositionHolder> queue;

        public ShowQueueTask(List<SongPositionHolder> queue) {
            // AddToEndSingleStrategy keeps only the newest showQueue command, so a reattached view
            // gets the latest list once.
            super("showQueue", AddToEndSingleStrategy.class);
            this.queue = queue;
        }

        @Override
        public void apply(QueueView view) {
            view.showQueue(queue);
        }
    }

    public class ScrollToTask extends ViewCommand<QueueView> {
        public final int position;

        public ScrollToTask(int position) {
            // SkipStrategy keeps no copy, so a scroll issued while no view is attached is lost
            // rather than replayed.
            super("scrollTo", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(QueueView view) {
            view.scrollTo(position);
        }
    }
}
