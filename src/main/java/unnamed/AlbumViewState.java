/*
 * Records showItems as a replayable command and forwards it to the attached album views.
 * AddToEndSingleStrategy keeps only the newest item list, so a view that attaches later gets the
 * current list once. When no view is attached, the command is queued and not forwarded.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class AlbumViewState extends MvpViewState<AlbumView> implements AlbumView {

    @Override
    public void showItems(List<Object> items) {
        ShowItemsTask viewAction = new ShowItemsTask(items);
        this.mViewCommands.beforeApply(viewAction);
        Set<AlbumView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AlbumView v : this.mViews) {
            v.showItems(items);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowItemsTask extends ViewCommand<AlbumView> {
        public final List<Object> items;

        public ShowItemsTask(List<Object> items) {
            // A newer item list replaces the one in the queue instead of adding to it.
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(AlbumView view) {
            view.showItems(items);
        }
    }
}
