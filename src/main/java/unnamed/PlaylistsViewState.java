/*
 * Queues PlaylistsPresenter's three view calls and forwards them. Each method wraps its arguments
 * in a command, records it with beforeApply, passes the call to every attached view and then calls
 * afterApply. showItems and onCountChanged use AddToEndSingleStrategy, so a view that attaches
 * later gets the latest list and count replayed; showConfirmDialog uses SkipStrategy and is not
 * kept.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class PlaylistsViewState extends MvpViewState<PlaylistsView> implements PlaylistsView {

    @Override
    public void showItems(List<? extends Object> items) {
        ShowItemsTask viewAction = new ShowItemsTask(items);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlaylistsView> views = this.mViews;
        // With no view attached, the method returns before afterApply, and the queued command is
        // applied once a view attaches.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlaylistsView v : this.mViews) {
            v.showItems(items);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showConfirmDialog(Runnable runnable) {
        ShowConfirmDialogTask viewAction = new ShowConfirmDialogTask(runnable);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlaylistsView> views = this.mViews;
        // Under SkipStrategy nothing is stored, so with no view attached the dialog never shows
        // and the delete runnable never runs.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlaylistsView v : this.mViews) {
            v.showConfirmDialog(runnable);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void onCountChanged(int count) {
        // The presenter sends this right after showItems; it is kept the same way, so a reattached
        // view gets the last count.
        OnCountChangedTask viewAction = new OnCountChangedTask(count);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlaylistsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlaylistsView v : this.mViews) {
            v.onCountChanged(count);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowItemsTask extends ViewCommand<PlaylistsView> {
        /**
         * The wildcard type matches how Java sees the Kotlin interface's List<Any> parameter.
         */
        public final List<? extends Object> items;

        public ShowItemsTask(List<? extends Object> items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(PlaylistsView view) {
            view.showItems(items);
        }
    }

    public class ShowConfirmDialogTask extends ViewCommand<PlaylistsView> {
        public final Runnable runnable;

        public ShowConfirmDialogTask(Runnable runnable) {
            super("showConfirmDialog", SkipStrategy.class);
            this.runnable = runnable;
        }

        @Override
        public void apply(PlaylistsView view) {
            view.showConfirmDialog(runnable);
        }
    }

    public class OnCountChangedTask extends ViewCommand<PlaylistsView> {
        public final int count;

        public OnCountChangedTask(int count) {
            // Only the newest count stays queued, for example 4 replaces an earlier 3.
            super("onCountChanged", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(PlaylistsView view) {
            view.onCountChanged(count);
        }
    }
}
