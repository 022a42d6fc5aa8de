/*
 * Transaction body that writes the level of each BandSetting in the list, in list order, through
 * EqualizerPresetRepository.applyBandLevel. applyBands runs it inside the preset DAO's transaction
 * when the custom preset is the current one.
 */
package unnamed;

import app.cash.sqldelight.TransactionWithoutReturn;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApplyCustomPresetAction extends Lambda implements Function1 {
    public final List<BandSetting> bandSettings;
    public final EqualizerPresetRepository repository;


    public ApplyCustomPresetAction(List<BandSetting> bandSettings, EqualizerPresetRepository repository) {
        super(1);
        this.bandSettings = bandSettings;
        this.repository = repository;
    }

    public final void invoke(TransactionWithoutReturn scope) {
        Iterable<BandSetting> settings = this.bandSettings;
        EqualizerPresetRepository receiver = this.repository;
        for (BandSetting it : settings) {
            EqualizerPresetRepository.applyBandLevel(receiver, it.getLevel(), it.getBand());
        }

    }

    /**
     * Generic Function1 entry point that the transaction calls: it casts the argument to the
     * transaction scope, runs the typed invoke and returns Unit.
     */
    @Override
    public Object invoke(Object arg) {
        this.invoke((TransactionWithoutReturn) arg);
        return Unit.INSTANCE;
    }
}
