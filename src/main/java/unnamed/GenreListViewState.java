package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class GenreListViewState extends MvpViewState<GenreListView> implements GenreListView {

    @Override
    public void showArtists(List<Artist> artists) {
        ShowArtistsTask viewAction = new ShowArtistsTask(artists);
        this.mViewCommands.beforeApply(viewAction);
        Set<GenreListView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (GenreListView v : this.mViews) {
            v.showArtists(artists);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowArtistsTask extends ViewCommand<GenreListView> {
        public final List<Artist> artists;

        public ShowArtistsTask(List<Artist> artists) {
            super("showArtists", AddToEndSingleStrategy.class);
            this.artists = artists;
        }

        @Override
        public void apply(GenreListView view) {
            view.showArtists(artists);
        }
    }
}
