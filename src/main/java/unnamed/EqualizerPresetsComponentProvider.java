package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EqualizerPresetsComponentProvider extends Lambda<EqualizerPresetsComponent> implements Function0<EqualizerPresetsComponent> {
    public static final EqualizerPresetsComponentProvider INSTANCE = new EqualizerPresetsComponentProvider();

    public EqualizerPresetsComponentProvider() {
        super(0);
    }

    @Override
    public final EqualizerPresetsComponent invoke() {
        // Asks the app component's preset component factory for an instance on every call.
        return AppComponent.getInstance().equalizerPresetsComponentFactory().create();
    }
}
