/*
 * Forwards equalizer view commands to attached views and keeps them in Moxy's queue for replay.
 * Each method wraps its argument in a command and lets beforeApply store it. It then stops if no
 * view is attached; otherwise it calls the method on each view and then afterApply. All three
 * commands use AddToEndSingleStrategy, so the queue holds at most the latest error, enabled flag
 * and band list, and a view attaching later receives each of them through apply.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class EqualizerViewState extends MvpViewState<EqualizerView> implements EqualizerView {

    @Override
    public void showError(ErrorMessage error) {
        // ShowErrorTask is kept like the other commands, so an error already shown is shown again
        // to any view that attaches afterwards, until a newer error replaces it.
        ShowErrorTask viewAction = new ShowErrorTask(error);
        this.mViewCommands.beforeApply(viewAction);
        Set<EqualizerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (EqualizerView v : this.mViews) {
            v.showError(error);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void setEnabled(boolean enabled) {
        SetEnabledTask viewAction = new SetEnabledTask(enabled);
        this.mViewCommands.beforeApply(viewAction);
        Set<EqualizerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (EqualizerView v : this.mViews) {
            v.setEnabled(enabled);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void setBands(List<BandSetting> presets) {
        // The command stores the list reference it is given, so a replay shows whatever that list
        // holds at replay time.
        SetBandsTask viewAction = new SetBandsTask(presets);
        this.mViewCommands.beforeApply(viewAction);
        Set<EqualizerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (EqualizerView v : this.mViews) {
            v.setBands(presets);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowErrorTask extends ViewCommand<EqualizerView> {
        public final ErrorMessage error;

        public ShowErrorTask(ErrorMessage error) {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(EqualizerView view) {
            view.showError(error);
        }
    }

    public class SetEnabledTask extends ViewCommand<EqualizerView> {
        public final boolean enabled;

        public SetEnabledTask(boolean enabled) {
            super("setEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(EqualizerView view) {
            view.setEnabled(enabled);
        }
    }

    public class SetBandsTask extends ViewCommand<EqualizerView> {
        public final List<BandSetting> presets;

        public SetBandsTask(List<BandSetting> presets) {
            super("setBands", AddToEndSingleStrategy.class);
            this.presets = presets;
        }

        @Override
        public void apply(EqualizerView view) {
            view.setBands(presets);
        }
    }
}
