package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda<EqualizerPresetsComponent> implements Function0<EqualizerPresetsComponent> {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(0);
    }

    @Override
    public final EqualizerPresetsComponent invoke() {
        // Asks the app component's preset view model factory for an instance on every call.
        return AppComponent.getInstance().equalizerPresetsComponentFactory().create();
    }
}
