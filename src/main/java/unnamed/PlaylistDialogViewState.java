/*
 * Moxy view state for the create-playlist dialog: each call becomes a command that is queued per
 * its strategy and forwarded to every attached dialog view. A created playlist is delivered once,
 * while the latest error is kept so a recreated dialog shows it again.
 */
package unnamed;

import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class PlaylistDialogViewState extends MvpViewState<PlaylistDialogView> implements PlaylistDialogView {

    @Override
    public void onPlaylistCreate(long playlistId, String title) {
        OnPlaylistCreateTask viewAction = new OnPlaylistCreateTask(playlistId, title);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlaylistDialogView> views = this.mViews;
        // Returning here skips afterApply. Since SkipStrategy queued nothing, a creation reported
        // while no dialog is attached is lost.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlaylistDialogView v : this.mViews) {
            v.onPlaylistCreate(playlistId, title);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showError(ErrorMessage errorMessage) {
        // AddToEndSingleStrategy replaces an earlier queued error, so after two refused names only
        // the second message is replayed.
        ShowErrorTask viewAction = new ShowErrorTask(errorMessage);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlaylistDialogView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlaylistDialogView v : this.mViews) {
            v.showError(errorMessage);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class OnPlaylistCreateTask extends ViewCommand<PlaylistDialogView> {
        public final long playlistId;
        public final String title;

        public OnPlaylistCreateTask(long playlistId, String title) {
            // Skip keeps the creation result out of the queue, so a recreated dialog does not
            // report the same playlist twice.
            super("onPlaylistCreate", SkipStrategy.class);
            this.playlistId = playlistId;
            this.title = title;
        }

        @Override
        public void apply(PlaylistDialogView view) {
            view.onPlaylistCreate(playlistId, title);
        }
    }

    public class ShowErrorTask extends ViewCommand<PlaylistDialogView> {
        public final ErrorMessage errorMessage;

        public ShowErrorTask(ErrorMessage errorMessage) {
            super("showError", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(PlaylistDialogView view) {
            view.showError(errorMessage);
        }
    }
}
