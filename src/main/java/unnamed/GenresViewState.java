/*
 * Stands between the presenter and its views: each showGenres call is wrapped in a command and
 * recorded in the command queue. The call is then forwarded to every attached view, and afterApply
 * runs once the loop has finished.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class GenresViewState extends MvpViewState<GenresView> implements GenresView {

    @Override
    public void showGenres(List<Genre> genres) {
        ShowGenresTask viewAction =new ShowGenresTask(genres);
        this.mViewCommands.beforeApply(viewAction);
        Set<GenresView> views = this.mViews;
        // With no attached views, the method returns after this.mViewCommands.beforeApply, and this.mViewCommands.afterApply is skipped.
        if(views==null || views.isEmpty()){
            return ;
        }
        // Each attached view receives the same list instance.
        for(GenresView v:this.mViews){
            v.showGenres(genres);
        }
        this.mViewCommands.afterApply(viewAction);
    }
    public class ShowGenresTask extends ViewCommand<GenresView> {
        public final List<Genre> genres;
        public ShowGenresTask(List<Genre> genres) {
            // With the tag showGenres and AddToEndSingleStrategy, the queue keeps only the newest
            // list. Its apply method replays that list to a view that attaches later.
            super("showGenres", AddToEndSingleStrategy.class);
            this.genres = genres;
        }

        @Override
        public void apply(GenresView view) {
            view.showGenres(genres);
        }
    }
}
