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
        this.mViewCommands.beforeApply(viewAction);
        Set<AlbumsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AlbumsView v : this.mViews) {
            v.showAlbums(albums);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void setActive(boolean isActive) {
        SetActiveTask viewAction = new SetActiveTask(isActive);
        this.mViewCommands.beforeApply(viewAction);
        Set<AlbumsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AlbumsView v : this.mViews) {
            v.setActive(isActive);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void dismiss() {
        DismissTask viewAction = new DismissTask();
        this.mViewCommands.beforeApply(viewAction);
        Set<AlbumsView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (AlbumsView v : this.mViews) {
            v.dismiss();
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowAlbumsTask extends ViewCommand<AlbumsView> {
        public final List<Album> albums;

        public ShowAlbumsTask(List<Album> albums) {
            super("showAlbums", AddToEndSingleStrategy.class);
            this.albums = albums;
        }

        @Override
        public void apply(AlbumsView view) {
            view.showAlbums(albums);
        }
    }

    public class SetActiveTask extends ViewCommand<AlbumsView> {
        public final boolean isActive;

        public SetActiveTask(boolean isActive) {
            super("setActive", AddToEndSingleStrategy.class);
            this.isActive = isActive;
        }

        @Override
        public void apply(AlbumsView view) {
            view.setActive(isActive);
        }
    }

    public class DismissTask extends ViewCommand<AlbumsView> {

        public DismissTask() {
            super("dismiss", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlbumsView view) {
            view.dismiss();
        }
    }
}
