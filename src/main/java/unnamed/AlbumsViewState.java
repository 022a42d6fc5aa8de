/*
 * Records each AlbumsView call as a command and forwards it to the attached views. Each strategy
 * controls what is replayed when a view attaches later. The latest album list and the latest
 * empty-state flag are kept, and a load error is delivered once. With no view attached, a call is
 * only queued.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class AlbumsViewState extends MvpViewState<AlbumsView> implements AlbumsView {

    @Override
    public void showAlbums(List<Album> albums) {
        ShowAlbumsTask viewAction = new ShowAlbumsTask(albums);
        // Queuing first means an album list that arrives while the fragment is detached still
        // reaches it when it reattaches.
        this.mViewCommands.beforeApply(viewAction);
        Set<AlbumsView> views = this.mViews;
        // The early return skips afterApply, so a command is recorded as sent only after it
        // reaches a view.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AlbumsView v : this.mViews) {
            v.showAlbums(albums);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        SetEmptyStateVisibleTask viewAction = new SetEmptyStateVisibleTask(visible);
        this.mViewCommands.beforeApply(viewAction);
        Set<AlbumsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AlbumsView v : this.mViews) {
            v.setEmptyStateVisible(visible);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showLoadError() {
        ShowLoadErrorTask viewAction = new ShowLoadErrorTask();
        this.mViewCommands.beforeApply(viewAction);
        Set<AlbumsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AlbumsView v : this.mViews) {
            v.showLoadError();
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowAlbumsTask extends ViewCommand<AlbumsView> {
        public final List<Album> albums;

        public ShowAlbumsTask(List<Album> albums) {
            // Only the newest album list stays in the queue, so a reattached view gets one current
            // grid instead of every earlier list.
            super("showAlbums", AddToEndSingleStrategy.class);
            this.albums = albums;
        }

        @Override
        public void apply(AlbumsView view) {
            view.showAlbums(albums);
        }
    }

    public class SetEmptyStateVisibleTask extends ViewCommand<AlbumsView> {
        public final boolean visible;

        public SetEmptyStateVisibleTask(boolean visible) {
            // Because it is a separate command, the empty-state flag is replayed even if
            // showAlbums was never called.
            super("setEmptyStateVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AlbumsView view) {
            view.setEmptyStateVisible(visible);
        }
    }

    public class ShowLoadErrorTask extends ViewCommand<AlbumsView> {

        public ShowLoadErrorTask() {
            // OneExecutionStateStrategy drops the error once it has been applied to a view, so it
            // is not shown again when the view reattaches.
            super("showLoadError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlbumsView view) {
            view.showLoadError();
        }
    }
}
