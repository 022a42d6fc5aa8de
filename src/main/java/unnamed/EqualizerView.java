package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The equalizer screen: the enable switch, one slider per band and an error line.
 */
public interface EqualizerView extends MvpView {
    void showError(ErrorMessage error);

    void setEnabled(boolean enabled);

    /**
     * Moves the slider of each listed band to its level.
     */
    void setBands(List<BandSetting> presets);
}
