/*
 * Connects the equalizer view to the settings and the preset repository. When the first view
 * attaches, it subscribes to the enabled flag and to the current preset's bands, working on the io
 * scheduler and delivering on main, and pushes each value to the view state. Band edits and resets
 * are written through applyBandsAsync, and every subscription joins one CompositeDisposable that
 * onDestroy disposes.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows whether the equalizer is on and the bands of the current preset, and stores the user's
 * changes through the preset repository: a moved band goes to the custom preset, reset puts every
 * band at 0 dB.
 */
public final class EqualizerPresenter extends MvpPresenter<EqualizerView> {
    private static final int BAND_COUNT = 10;

    public final EqualizerSettings equalizerSettings;
    public final EqualizerPresetRepository repository;
    public final SchedulerSource schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public EqualizerPresenter(EqualizerSettings equalizerSettings, EqualizerPresetRepository repository, SchedulerSource schedulers) {
        this.equalizerSettings = equalizerSettings;
        this.repository = repository;
        this.schedulers = schedulers;
    }

    @Override
    protected void onFirstViewAttach() {
        disposables.add(equalizerSettings.enabledChanges()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(enabled -> getViewState().setEnabled(enabled), this::showError));
        disposables.add(repository.observeCurrentPresetBands()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(bands -> getViewState().setBands(bands), this::showError));
    }

    public final void setEqualizerEnabled(boolean enabled) {
        // Unlike band changes, this write happens directly on the calling thread, with no
        // scheduler.
        repository.saveEnabled(enabled);
    }

    public final void setBandLevel(int band, float level) {
        applyBands(Collections.singletonList(new BandSetting(band, level)));
    }

    public final void resetBands() {
        // Builds one 0 dB setting for each index from 0 to 9 (BAND_COUNT 10) and applies them as
        // one list.
        List<BandSetting> bands = new ArrayList<>(BAND_COUNT);
        for (int band = 0; band < BAND_COUNT; band++) {
            bands.add(new BandSetting(band, 0f));
        }
        applyBands(bands);
    }

    private void applyBands(List<BandSetting> bands) {
        disposables.add(repository.applyBandsAsync(bands)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(() -> { }, this::showError));
    }

    private void showError(Throwable error) {
        // Every failure shows the same error string; the throwable itself is not passed on.
        getViewState().showError(new ErrorMessage(StringIds.equalizerError));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops pending writes and observers from reaching the
        // view state afterwards.
        disposables.dispose();
        super.onDestroy();
    }
}
