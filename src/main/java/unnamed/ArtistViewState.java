/*
 * Stands between ArtistPresenter and its views. Each setItems call becomes a SetItemsTask in the
 * command buffer and is then applied to every attached view. Under AddToEndSingleStrategy only the
 * newest setItems stays queued, so a view that attaches later receives just the latest list.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class ArtistViewState extends MvpViewState<ArtistView> implements ArtistView {

    @Override
    public void setItems(List<Object> items) {
        SetItemsTask viewAction = new SetItemsTask(items);
        this.mViewCommands.beforeApply(viewAction);
        Set<ArtistView> views = this.mViews;
        // With no view attached, the command that beforeApply queued stays in the buffer and is
        // replayed when a view attaches.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (ArtistView v : this.mViews) {
            v.setItems(items);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class SetItemsTask extends ViewCommand<ArtistView> {
        public final List<Object> items;

        public SetItemsTask(List<Object> items) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ArtistView view) {
            view.setItems(items);
        }
    }
}
