/*
 * Kotlin function object that forwards its single PresetItem argument to onPresetClicked on the
 * SelectPresetPresenter held as receiver. invoke returns Unit after the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class PresetClickHandler extends FunctionReference implements Function1 {
    public PresetClickHandler(Object presenter) {
        super(1, presenter, SelectPresetPresenter.class, "onPresetClicked", "onPresetClicked(Lcom/oblevik/app/equalizer/preset/PresetItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A ClassCastException is thrown here if obj is not a PresetItem.
        handlePresetClick((PresetItem) obj);
        return Unit.INSTANCE;
    }

    public final void handlePresetClick(PresetItem item) {
        ((SelectPresetPresenter) receiver).onPresetClicked(item);
    }
}
