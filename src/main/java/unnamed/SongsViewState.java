/*
 * Sends setSongs on to every attached songs view and records the call as a command under
 * AddToEndSingleStrategy. The command object carries the list, so the view state can apply it to a
 * view again later through SetSongsTask.apply.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class SongsViewState extends MvpViewState<SongsView> implements SongsView {

    @Override
    public void setSongs(List<?> songs) {
        SetSongsTask viewAction = new SetSongsTask(songs);
        this.mViewCommands.beforeApply(viewAction);
        Set<SongsView> views = this.mViews;
        // With no view attached, the command recorded by beforeApply stays stored and afterApply
        // is not run.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (SongsView v : this.mViews) {
            v.setSongs(songs);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class SetSongsTask extends ViewCommand<SongsView> {
        public final List<?> songs;

        public SetSongsTask(List<?> songs) {
            super("setSongs", AddToEndSingleStrategy.class);
            this.songs = songs;
        }

        @Override
        public void apply(SongsView view) {
            view.setSongs(songs);
        }
    }
}
