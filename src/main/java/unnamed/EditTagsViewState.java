/*
 * Records each tag-editor command in Moxy's command queue and forwards it to every attached view.
 * Each view method builds a matching command object, hands it to beforeApply so the queue can keep
 * or drop it by its strategy, and calls the same method on each view in mViews. It then calls
 * afterApply. The command classes hold the arguments, so a kept command can be replayed through
 * apply on a view that attaches later.
 */
package unnamed;

import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class EditTagsViewState extends MvpViewState<EditTagsView> implements EditTagsView {

    @Override
    public void showTags(TagValues tags) {
        ShowTagsTask viewAction = new ShowTagsTask(tags);
        // beforeApply runs before the empty-view check, so the tags are queued even when no view
        // is attached. Under AddToEndSingleStrategy a newer showTags replaces an older queued one.
        this.mViewCommands.beforeApply(viewAction);
        Set<EditTagsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (EditTagsView v : this.mViews) {
            v.showTags(tags);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showError(int messageRes) {
        ShowErrorTask viewAction = new ShowErrorTask(messageRes);
        this.mViewCommands.beforeApply(viewAction);
        Set<EditTagsView> views = this.mViews;
        // With no view attached this returns early, and ShowErrorTask uses SkipStrategy, so the
        // command is not kept for replay and the message is never shown.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (EditTagsView v : this.mViews) {
            v.showError(messageRes);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void goBack() {
        GoBackTask viewAction = new GoBackTask();
        this.mViewCommands.beforeApply(viewAction);
        Set<EditTagsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (EditTagsView v : this.mViews) {
            v.goBack();
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowTagsTask extends ViewCommand<EditTagsView> {
        public final TagValues tags;

        public ShowTagsTask(TagValues tags) {
            super("showTags", AddToEndSingleStrategy.class);
            this.tags = tags;
        }

        @Override
        public void apply(EditTagsView view) {
            view.showTags(tags);
        }
    }

    public class ShowErrorTask extends ViewCommand<EditTagsView> {
        public final int messageRes;

        public ShowErrorTask(int messageRes) {
            super("showError", SkipStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(EditTagsView view) {
            view.showError(messageRes);
        }
    }

    public class GoBackTask extends ViewCommand<EditTagsView> {
        public GoBackTask() {
            super("goBack", SkipStrategy.class);
        }

        @Override
        public void apply(EditTagsView view) {
            view.goBack();
        }
    }
}
