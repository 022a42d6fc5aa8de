package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The single instance is handed to the lazy presenter in PlayerFragment.
 */
public final class PresenterFactory extends Lambda<ContentPresenter>
        implements Function0<ContentPresenter> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public final ContentPresenter invoke() {
        AppComponent appComponent = AppComponent.getInstance();
        return appComponent.getPlayerComponent().getContentPresenter();
    }
}
