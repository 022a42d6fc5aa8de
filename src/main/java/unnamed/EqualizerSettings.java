package unnamed;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

/**
 * The equalizer settings the player applies: the enabled flag and the bands of the current preset.
 */
public final class EqualizerSettings {
    public static final Companion Companion = new Companion();

    /** Center frequencies in Hz, as the equalizer screen labels the bands. */
    private static final float[] CENTERS = {32, 64, 128, 256, 512, 1000, 2000, 4000, 8000, 16000};

    public final EqualizerPresetRepository repository;

    public EqualizerSettings(EqualizerPresetRepository repository) {
        this.repository = repository;
    }

    public final Observable<Boolean> enabledChanges() {
        return repository.observeEnabled();
    }

    public final Observable<List<EqBand>> bandsChanges() {
        return repository.observeCurrentPresetBands().map(settings -> {
            List<EqBand> bands = new ArrayList<>(settings.size());
            for (BandSetting setting : settings) {
                bands.add(new EqBand(setting.getBand(), CENTERS[setting.getBand()], setting.getLevel()));
            }
            return bands;
        });
    }

    public static final class Companion {
        /** Every band at 0 dB. */
        public final List<EqBand> defaultBands() {
            List<EqBand> bands = new ArrayList<>(CENTERS.length);
            for (int band = 0; band < CENTERS.length; band++) {
                bands.add(new EqBand(band, CENTERS[band], 0f));
            }
            return bands;
        }
    }
}
