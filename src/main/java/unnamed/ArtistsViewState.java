/*
 * Stands between ArtistsPresenter and its views. Each showArtists call becomes a ShowArtistsTask
 * in the command buffer and is then applied to every attached view. Under AddToEndSingleStrategy
 * only the newest showArtists stays queued, so a view that attaches later receives just the latest
 * list.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class ArtistsViewState extends MvpViewState<ArtistsView> implements ArtistsView {

    @Override
    public void showArtists(List<Artist> artists) {
        ShowArtistsTask viewAction = new ShowArtistsTask(artists);
        this.mViewCommands.beforeApply(viewAction);
        Set<ArtistsView> views = this.mViews;
        // With no view attached, the command that beforeApply queued stays in the buffer and is
        // replayed when a view attaches.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (ArtistsView v : this.mViews) {
            v.showArtists(artists);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowArtistsTask extends ViewCommand<ArtistsView> {
        public final List<Artist> artists;

        public ShowArtistsTask(List<Artist> artists) {
            super("showArtists", AddToEndSingleStrategy.class);
            this.artists = artists;
        }

        @Override
        public void apply(ArtistsView view) {
            view.showArtists(artists);
        }
    }
}
