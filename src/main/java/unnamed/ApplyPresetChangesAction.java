/*
 * Transaction body that applyBands runs when a built-in preset is edited. It first rewrites the
 * stored levels of the preset's bands that the new settings leave out, then writes every new
 * BandSetting, all through EqualizerPresetRepository.applyBandLevel.
 */
package unnamed;

import app.cash.sqldelight.TransactionWithoutReturn;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApplyPresetChangesAction extends Lambda implements Function1 {
    public final List<BandEntity> missingBands;
    public final List<BandSetting> bandSettings;
    public final EqualizerPresetRepository repository;

    public ApplyPresetChangesAction(List<BandEntity> missingBands, List<BandSetting> bandSettings, EqualizerPresetRepository repository) {
        super(1);
        this.missingBands = missingBands;
        this.bandSettings = bandSettings;
        this.repository = repository;
    }

    public final void invoke(TransactionWithoutReturn scope) {
        Iterable<BandEntity> entities = this.missingBands;
        EqualizerPresetRepository receiver = this.repository;
        for (BandEntity it : entities) {
            EqualizerPresetRepository.applyBandLevel(receiver, it.getLevel(), it.getBand());
        }

        // The settings pass runs second, so if a band were in both lists its new level would be
        // the last one written; applyBands builds missingBands so that it leaves out the listed
        // bands.
        Iterable<BandSetting> settings = this.bandSettings;
        receiver = this.repository;
        for (BandSetting it : settings) {
            EqualizerPresetRepository.applyBandLevel(receiver, it.getLevel(), it.getBand());
        }

    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((TransactionWithoutReturn) arg);
        return Unit.INSTANCE;
    }
}
