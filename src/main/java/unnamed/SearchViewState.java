/*
 * Records the search presenter's view calls as Moxy commands and forwards them to the attached
 * views. Each of the five methods follows the same order: build a command, pass it to the command
 * queue through beforeApply, return early if no view is attached, otherwise call every attached
 * view and then afterApply. What a view that attaches later receives depends on the strategy each
 * command declares.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    @Override
    public void showResults(List<? extends Object> items) {
        ShowResultsTask viewAction = new ShowResultsTask(items);
        this.mViewCommands.beforeApply(viewAction);
        Set<SearchView> views = this.mViews;
        // Returning here skips afterApply, and the command stays queued only if its strategy kept
        // it in beforeApply.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (SearchView v : this.mViews) {
            v.showResults(items);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void onAlbumSelected(Album album) {
        OnAlbumSelectedTask viewAction = new OnAlbumSelectedTask(album);
        this.mViewCommands.beforeApply(viewAction);
        Set<SearchView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (SearchView v : this.mViews) {
            v.onAlbumSelected(album);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void onArtistSelected(Artist artist) {
        OnArtistSelectedTask viewAction = new OnArtistSelectedTask(artist);
        this.mViewCommands.beforeApply(viewAction);
        Set<SearchView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (SearchView v : this.mViews) {
            v.onArtistSelected(artist);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The presenter issues setLoading and showResults back to back, with loading first.
        SetLoadingTask viewAction = new SetLoadingTask(isLoading);
        this.mViewCommands.beforeApply(viewAction);
        Set<SearchView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (SearchView v : this.mViews) {
            v.setLoading(isLoading);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void updateFilterChips(Set<? extends SearchPresenter.Filter> filters) {
        // The presenter builds this set with EnumSet.of, so it holds exactly one filter.
        UpdateFilterChipsTask viewAction = new UpdateFilterChipsTask(filters);
        this.mViewCommands.beforeApply(viewAction);
        Set<SearchView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (SearchView v : this.mViews) {
            v.updateFilterChips(filters);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowResultsTask extends ViewCommand<SearchView> {
        public final List<? extends Object> items;

        public ShowResultsTask(List<? extends Object> items) {
            // AddToEndSingleStrategy keeps only the newest showResults, so a reattached view sees
            // the latest result list.
            super("showResults", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(SearchView view) {
            view.showResults(items);
        }
    }

    public class OnAlbumSelectedTask extends ViewCommand<SearchView> {
        public final Album album;

        public OnAlbumSelectedTask(Album album) {
            // SkipStrategy keeps no copy, so an album selected while no view is attached is not
            // delivered later, and a reattached view does not open it again.
            super("onAlbumSelected", SkipStrategy.class);
            this.album = album;
        }

        @Override
        public void apply(SearchView view) {
            view.onAlbumSelected(album);
        }
    }

    public class OnArtistSelectedTask extends ViewCommand<SearchView> {
        public final Artist artist;

        public OnArtistSelectedTask(Artist artist) {
            // Skipped like album selection, so an artist pick reaches only the views attached at
            // that moment.
            super("onArtistSelected", SkipStrategy.class);
            this.artist = artist;
        }

        @Override
        public void apply(SearchView view) {
            view.onArtistSelected(artist);
        }
    }

    public class SetLoadingTask extends ViewCommand<SearchView> {
        public final boolean isLoading;

        public SetLoadingTask(boolean isLoading) {
            // Only the newest loading flag is kept for replay, which pairs with the newest result
            // list kept by showResults.
            super("setLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(SearchView view) {
            view.setLoading(isLoading);
        }
    }

    public class UpdateFilterChipsTask extends ViewCommand<SearchView> {
        public final Set<? extends SearchPresenter.Filter> filters;

        public UpdateFilterChipsTask(Set<? extends SearchPresenter.Filter> filters) {
            // Kept singly, so a reattached view checks the chip of the last chosen filter.
            super("updateFilterChips", AddToEndSingleStrategy.class);
            this.filters = filters;
        }

        @Override
        public void apply(SearchView view) {
            view.updateFilterChips(filters);
        }
    }
}
