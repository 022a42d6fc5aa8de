/*
 * Stands between PlaylistPresenter and its views. showItems wraps the list in a ShowItemsTask,
 * records it in the command queue, forwards it to each attached view and then marks it applied.
 * ShowItemsTask.apply replays the stored list on a view that attaches later.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class PlaylistViewState extends MvpViewState<PlaylistView> implements PlaylistView {

    @Override
    public void showItems(List<Object> items) {
        ShowItemsTask viewAction = new ShowItemsTask(items);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlaylistView> views = this.mViews;
        // With no view attached, the method returns before afterApply and the command stays
        // queued; under AddToEndSingleStrategy only the newest showItems is kept.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlaylistView v : this.mViews) {
            v.showItems(items);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowItemsTask extends ViewCommand<PlaylistView> {
        public final List<Object> items;

        public ShowItemsTask(List<Object> items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(PlaylistView view) {
            view.showItems(items);
        }
    }
}
