/*
 * Keeps equalizer presets and band levels in the database behind DaoProvider's preset DAO, and
 * keeps the selected preset id and the enabled flag in SharedPreferences; it exposes both as
 * RxJava streams. The observe methods run their read again each time the matching preference key
 * changes, so saving a new preset id or flag is what drives them. applyBands writes band levels
 * inside one DAO transaction and, when a built-in preset was selected, switches the selection to
 * the custom preset. The static methods are bridges that the nested lambdas and the action classes
 * use to reach fields and steps.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import app.cash.sqldelight.Query;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class EqualizerPresetRepository {
    /**
     * The selected preset id is stored as a long; when it is absent, getCurrentPresetId falls back
     * to the custom preset's id.
     */
    private static final String PREF_CURRENT_PRESET = "current_preset_id";
    private static final String PREF_EQUALIZER_ENABLED = "is_equalizer_enabled";
    public static final Companion Companion = new Companion(null);
    public final DaoProvider database;
    public final SharedPreferences prefs;
    public final SchedulerSource schedulers;

    public EqualizerPresetRepository(DaoProvider database, SchedulerSource schedulers, Context context) {
        this.database = database;
        this.schedulers = schedulers;
        this.prefs = PreferenceUtils.getPreferences(context);
    }


    public final Observable<List<BandSetting>> observeCurrentPresetBands() {
        // Re-queries the bands of the current preset whenever the selected preset changes
        Observable presetChanges = ViewUtils.observeKey(this.prefs, PREF_CURRENT_PRESET).startWith(Unit.INSTANCE);

        final class PresetBandsMapper extends Lambda<ObservableSource<? extends Query<? extends BandEntity>>>
                implements Function1<Unit, ObservableSource<? extends Query<? extends BandEntity>>> {
            public PresetBandsMapper() {
                super(1);
            }

            @Override
            public final ObservableSource<? extends Query<BandEntity>> invoke(Unit unit) {
                // Builds the bands query for whichever preset id is current when the key changes,
                // and turns it into an observable on the io scheduler.
                return RxUtils.toObservable(EqualizerPresetRepository.databaseOf(EqualizerPresetRepository.this).getPresetDao()
                        .getPreset(EqualizerPresetRepository.this.getCurrentPresetId()), Schedulers.io());
            }
        }

        Function1 mapper = new PresetBandsMapper();

        // switchMap drops the previous preset's query stream when the key changes, so bands of an
        // old preset stop arriving once another preset is selected.
        Observable presetQueries = presetChanges.switchMap(
                unit -> invokeQueryMapper(mapper, unit)
        );

        final class BandSettingMapper extends Lambda implements Function1 {
            public BandSettingMapper() {
                super(1);
            }

            /**
             * Runs the query synchronously and converts each BandEntity row into a BandSetting;
             * collectionSizeOrDefault sizes the list from the row count, or uses 10 if the result
             * is not a Collection.
             */
            public final List<BandSetting> invoke(Query<BandEntity> value) {
                Iterable<BandEntity> result = (Iterable) value.executeAsList();
                EqualizerPresetRepository repository = EqualizerPresetRepository.this;
                ArrayList<BandSetting> destination = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(result, 10)
                );

                for (BandEntity bandEntity : result) {
                    destination.add(EqualizerPresetRepository.toBandSetting(repository, bandEntity));
                }

                return destination;

            }

            @Override
            public Object invoke(Object value) {
                return invoke((Query) value);
            }
        }

        Function1 settingsMapper = new BandSettingMapper();

        return presetQueries.map(
                bandEntities -> invokeResultMapper(settingsMapper, bandEntities)
        );
    }


    public final Single<List<PresetRecord>> loadPresets() {
        EqualizerPresetRepository repository = this;
        // fromCallable defers the query until subscription and sets no scheduler, so it runs on
        // the subscribing thread; any DAO exception becomes the Single's error.
        return Single.fromCallable(() -> loadAllPresets(repository));
    }

    public final Single<PresetRecord> fetchCurrentPreset() {
        EqualizerPresetRepository repository = this;
        // executeAsOne needs exactly one row, so an id that matches no preset fails the Single.
        return Single.fromCallable(() -> loadCurrentPreset(repository));
    }

    public final Observable<PresetRecord> observeCurrentPreset() {

        Observable<PresetRecord> currentPresetOnce = this.fetchCurrentPreset().toObservable();

        Scheduler scheduler = this.schedulers.io();

        Observable<PresetRecord> currentPresetOnIo = currentPresetOnce.subscribeOn(scheduler);


        // Reloads the preset whenever the selected preset id changes
        final class PresetRepeatHandler extends Lambda<ObservableSource<?>>
                implements Function1<Observable<Object>, ObservableSource<?>> {
            public PresetRepeatHandler() {
                super(1);
            }

            @Override
            public final ObservableSource<?> invoke(Observable<Object> completions) {
                return ViewUtils.observeKey(EqualizerPresetRepository.prefsOf(EqualizerPresetRepository.this), PREF_CURRENT_PRESET);
            }
        }

        Function1 mapper = new PresetRepeatHandler();

        // repeatWhen ignores the completion stream and resubscribes each time the current-preset
        // key changes, so the Single runs again on io and emits the newly selected preset.
        return currentPresetOnIo.repeatWhen(completions -> invokeCurrentPresetRepeat(mapper, completions));

    }

    public final Observable<Boolean> observeEnabled() {
        EqualizerPresetRepository repository = this;
        // No scheduler is applied, so the first read runs on the subscribing thread.
        Observable enabled = Observable.fromCallable(() -> readEnabled(repository));

        // Re-reads the flag whenever it changes in the preferences
        final class EnabledRepeatHandler extends Lambda<ObservableSource<?>>
                implements Function1<Observable<Object>, ObservableSource<?>> {
            public EnabledRepeatHandler() {
                super(1);
            }

            @Override
            public final ObservableSource<?> invoke(Observable<Object> completions) {
                return ViewUtils.observeKey(EqualizerPresetRepository.prefsOf(EqualizerPresetRepository.this), PREF_EQUALIZER_ENABLED);
            }
        }

        Function1 mapper = new EnabledRepeatHandler();

        // Each change of the enabled key resubscribes, which emits the flag's current value again.
        return enabled.repeatWhen(completions -> invokeEnabledRepeat(mapper, completions));
    }

    public final Completable applyBandsAsync(List<BandSetting> bandSettings) {
        EqualizerPresetRepository repository = this;
        // The write is deferred until subscription and runs on whatever thread subscribes.
        return Completable.fromAction(() -> EqualizerPresetRepository.applyBands(repository, bandSettings));
    }


    /**
     * Example: the current preset stores bands 0 to 4 and the settings change bands 1 and 3. Bands
     * 0, 2 and 4 become missingBands and are rewritten with their stored levels, then bands 1 and
     * 3 get the new levels, and the selection switches to custom.
     */
    public static final void applyBands(EqualizerPresetRepository repository, List bandSettings) {

        // The custom preset is edited in place, so the selection is not saved again.
        if (repository.getCurrentPresetId() == PresetType.CUSTOM.getId()) {
            // Passing false for noEnclosing lets the body join an enclosing transaction instead of
            // requiring that none is open.
            repository.database.getPresetDao().transaction(false, new ApplyCustomPresetAction(bandSettings, repository));
        } else {
            Iterable settings = (Iterable) bandSettings;
            ArrayList listedBands = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
            for (BandSetting setting : (Iterable<BandSetting>) settings) {
                listedBands.add(setting.getBand());
            }

            // Loads the bands stored for the currently selected preset, to find the ones the new
            // settings do not cover.
            Iterable<BandEntity> storedBands = (Iterable) repository.database.getPresetDao().getPreset(repository.getCurrentPresetId()).executeAsList();
            ArrayList missingBands = new ArrayList<>();
            for (Object element : storedBands) {
                if (!listedBands.contains(((BandEntity) element).getBand())) {
                    missingBands.add(element);
                }
            }

            repository.database.getPresetDao().transaction(false, new ApplyPresetChangesAction(missingBands, bandSettings, repository));
            // Saved only after the transaction returns, so an exception in the transaction leaves
            // the selection unchanged.
            repository.saveCurrentPresetId(PresetType.CUSTOM.getId());
        }

    }

    public static final DaoProvider databaseOf(EqualizerPresetRepository repository) {
        return repository.database;
    }

    public static final SharedPreferences prefsOf(EqualizerPresetRepository repository) {
        return repository.prefs;
    }

    public static final BandSetting toBandSetting(EqualizerPresetRepository repository, BandEntity entity) {
        return repository.toBandSetting(entity);
    }

    /**
     * Bridge that the transaction actions call for each band write; the level comes before the
     * band number.
     */
    public static final void applyBandLevel(EqualizerPresetRepository repository, float value, int band) {
        repository.setBandLevel(value, band);
    }

    /**
     * Reads every preset row and maps each one to a PresetRecord, keeping the DAO's row order.
     */
    public static final List loadAllPresets(EqualizerPresetRepository repository) {
        Iterable<PresetEntity> presetList = (Iterable) repository.database.getPresetDao().getAll().executeAsList();
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presetList, 10));

        for (PresetEntity entity : presetList) {
            destination.add(repository.toRecord(entity));
        }

        return destination;
    }

    public static final PresetRecord loadCurrentPreset(EqualizerPresetRepository repository) {
        return repository.toRecord((PresetEntity) repository.database.getPresetDao().getById(
                repository.getCurrentPresetId()).executeAsOne()
        );
    }

    /**
     * Casts the mapper's result to List; a mapper that returns anything else throws
     * ClassCastException here.
     */
    public static final List invokeResultMapper(Function1 mapper, Object value) {
        return (List) mapper.invoke(value);
    }

    /**
     * The same kind of cast bridge, here for the switchMap mapper's ObservableSource.
     */
    public static final ObservableSource invokeQueryMapper(Function1 mapper, Object value) {
        return (ObservableSource) mapper.invoke(value);
    }

    public static final ObservableSource invokeCurrentPresetRepeat(Function1 mapper, Object value) {
        return (ObservableSource) mapper.invoke(value);
    }

    public static final Boolean readEnabled(EqualizerPresetRepository repository) {
        return repository.isEqualizerEnabled();
    }

    public static final ObservableSource invokeEnabledRepeat(Function1 mapper, Object value) {
        return (ObservableSource) mapper.invoke(value);
    }

    /**
     * Falls back to the custom preset's id while no id has been saved.
     */
    public final long getCurrentPresetId() {

        return this.prefs.getLong(PREF_CURRENT_PRESET, PresetType.CUSTOM.getId());

    }

    public final boolean isEqualizerEnabled() {
        return this.prefs.getBoolean(PREF_EQUALIZER_ENABLED, false);
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     */
    public final void saveCurrentPresetId(long id) {
        this.prefs.edit().putLong(PREF_CURRENT_PRESET, id).apply();
    }

    public final void saveEnabled(boolean enabled) {
        this.prefs.edit().putBoolean(PREF_EQUALIZER_ENABLED, enabled).apply();
    }

    public final PresetRecord toRecord(PresetEntity entity) {
        // PresetRecord takes name, id and value, in that order.
        return new PresetRecord(entity.getName(), entity.getId(), entity.getValue());
    }

    public final BandSetting toBandSetting(BandEntity entity) {
        return new BandSetting(entity.getBand(), entity.getLevel());
    }

    public final void setBandLevel(float value, int band) {
        // The DAO takes the level first and the band number second.
        this.database.getPresetDao().setBand(value, band);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
