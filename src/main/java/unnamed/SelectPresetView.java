package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The preset list, with the current preset selected.
 */
public interface SelectPresetView extends MvpView {
    void showPresets(List<PresetItem> presets);
}
