/*
 * Shows equalizer presets and marks the current one. From first view attach, the stored preset
 * list is combined with the stream of the current preset. Each emission rebuilds the item list on
 * the io scheduler and shows it on the main one. A click only saves the preset id, and the list is
 * re-marked only when the current-preset stream emits again.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presets with the current one selected; a click makes the clicked preset current.
 */
public final class SelectPresetPresenter extends MvpPresenter<SelectPresetView> {
    public final EqualizerPresetRepository repository;
    public final SchedulerSource schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SelectPresetPresenter(EqualizerPresetRepository repository, SchedulerSource schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    @Override
    protected void onFirstViewAttach() {
        // The current preset re-emits on every change of selection, which re-marks the list.
        disposables.add(Observable.combineLatest(repository.loadPresets().toObservable(), repository.observeCurrentPreset(),
                        SelectPresetPresenter::toItems)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(items -> getViewState().showPresets(items)));
    }

    public final void onPresetClicked(PresetItem item) {
        repository.saveCurrentPresetId(item.getId());
    }

    private static List<PresetItem> toItems(List<PresetRecord> presets, PresetRecord current) {
        List<PresetItem> items = new ArrayList<>(presets.size());
        for (PresetRecord preset : presets) {
            // An item is selected when its id equals the current preset's id. With current id 3,
            // only the item whose id is 3 is marked.
            items.add(new PresetItem(preset, preset.getId() == current.getId()));
        }
        return items;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
