/*
 * Records showPresets as a Moxy command and forwards it to each attached view. With no view
 * attached it returns after queueing the command, so the list reaches a view once it attaches.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class SelectPresetViewState extends MvpViewState<SelectPresetView> implements SelectPresetView {

    @Override
    public void showPresets(List<PresetItem> presets) {
        ShowPresetsTask viewAction = new ShowPresetsTask(presets);
        this.mViewCommands.beforeApply(viewAction);
        Set<SelectPresetView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (SelectPresetView v : this.mViews) {
            v.showPresets(presets);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    public class ShowPresetsTask extends ViewCommand<SelectPresetView> {
        public final List<PresetItem> presets;

        public ShowPresetsTask(List<PresetItem> presets) {
            // AddToEndSingleStrategy keeps only the newest preset list, so a view attaching later
            // gets the latest selection rather than every earlier one.
            super("showPresets", AddToEndSingleStrategy.class);
            this.presets = presets;
        }

        @Override
        public void apply(SelectPresetView view) {
            view.showPresets(presets);
        }
    }
}
