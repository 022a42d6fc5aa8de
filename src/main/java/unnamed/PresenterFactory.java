package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The single instance is handed to the lazy presenter in PlayerFragment.
 */
public final class PresenterFactory extends Lambda<ControlsComponent>
        implements Function0<ControlsComponent> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public final ControlsComponent invoke() {
        AppComponent appComponent = AppComponent.getInstance();
        return appComponent.controlsComponentFactory().create();
    }
}
