/*
 * Sits between the presenter and any attached views. Each call wraps its argument in a command and
 * records it through mViewCommands before anything else happens. It then forwards the call to
 * every attached view and marks the command as applied. The strategy class named in each command
 * decides how the recorded queue keeps it for views that attach later.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class GenreDetailsViewState extends MvpViewState<GenreDetailsView> implements GenreDetailsView {

    @Override
    public void showTitle(String title) {
        ShowTitleTask viewAction = new ShowTitleTask(title);
        // Recording comes first, so the command is kept even when no view is attached. The early
        // return then skips both the forwarding and afterApply.
        this.mViewCommands.beforeApply(viewAction);
        Set<GenreDetailsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        // Every attached view receives the same title in turn.
        for (GenreDetailsView v : this.mViews) {
            v.showTitle(title);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showItems(List<Object> items) {
        ShowItemsTask viewAction = new ShowItemsTask(items);
        // As in showTitle, the items command is recorded before the attached-view check, so it is
        // kept even with no view attached.
        this.mViewCommands.beforeApply(viewAction);
        Set<GenreDetailsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (GenreDetailsView v : this.mViews) {
            v.showItems(items);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowTitleTask extends ViewCommand<GenreDetailsView> {
        public final String title;

        public ShowTitleTask(String title) {
            // The name and strategy passed here are what the command queue uses to file this
            // command.
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(GenreDetailsView view) {
            view.showTitle(title);
        }
    }

    public class ShowItemsTask extends ViewCommand<GenreDetailsView> {
        public final List<Object> items;

        public ShowItemsTask(List<Object> items) {
            // The items list is stored by reference, so a replay delivers the same list object.
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(GenreDetailsView view) {
            view.showItems(items);
        }
    }
}
