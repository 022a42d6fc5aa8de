/*
 * Stands in for the playlist picker view and records each call as a ViewCommand while forwarding
 * it to any attached views. Before forwarding, beforeApply files the command in the library's
 * command queue under its strategy. When a view attaches later, the queue replays what it kept.
 * The latest playlist list is kept for replay, while messages and go-back are sent only to views
 * attached at the time of the call.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class AddToPlaylistViewState extends MvpViewState<AddToPlaylistView> implements AddToPlaylistView {

    @Override
    public void showPlaylists(List<Playlist> playlists) {
        ShowPlaylistsTask viewAction = new ShowPlaylistsTask(playlists);
        // The command is queued before the view check, so a call made while no view is attached
        // can still be replayed when one attaches.
        this.mViewCommands.beforeApply(viewAction);
        Set<AddToPlaylistView> views = this.mViews;
        // With no views attached, the method returns right after queuing, and afterApply is
        // skipped.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AddToPlaylistView v : this.mViews) {
            v.showPlaylists(playlists);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showMessage(int messageResId, Object... formats) {
        ShowMessageTask viewAction = new ShowMessageTask(messageResId, formats);
        this.mViewCommands.beforeApply(viewAction);
        Set<AddToPlaylistView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AddToPlaylistView v : this.mViews) {
            v.showMessage(messageResId, formats);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void goBack() {
        GoBackTask viewAction = new GoBackTask();
        this.mViewCommands.beforeApply(viewAction);
        Set<AddToPlaylistView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AddToPlaylistView v : this.mViews) {
            v.goBack();
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowPlaylistsTask extends ViewCommand<AddToPlaylistView> {
        public final List<Playlist> playlists;

        public ShowPlaylistsTask(List<Playlist> playlists) {
            // AddToEndSingleStrategy keeps only the newest showPlaylists command, so a newly
            // attached view gets the current list once.
            super("showPlaylists", AddToEndSingleStrategy.class);
            this.playlists = playlists;
        }

        @Override
        public void apply(AddToPlaylistView view) {
            view.showPlaylists(playlists);
        }
    }

    public class ShowMessageTask extends ViewCommand<AddToPlaylistView> {
        public final int messageResId;
        public final Object[] formats;

        public ShowMessageTask(int messageResId, Object... formats) {
            // SkipStrategy keeps the command out of the replay queue, so a message is not shown
            // again when a view attaches again.
            super("showMessage", SkipStrategy.class);
            this.messageResId = messageResId;
            this.formats = formats;
        }

        @Override
        public void apply(AddToPlaylistView view) {
            view.showMessage(messageResId, formats);
        }
    }

    public class GoBackTask extends ViewCommand<AddToPlaylistView> {
        public GoBackTask() {
            // Also uses SkipStrategy, so a reattached view does not navigate back a second time.
            super("goBack", SkipStrategy.class);
        }

        @Override
        public void apply(AddToPlaylistView view) {
            view.goBack();
        }
    }
}
