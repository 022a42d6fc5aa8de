/*
 * Each call asks the app-wide component for its player component factory and returns what that
 * factory creates. The zero passed to Lambda is the function's arity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The single instance is handed to the lazy presenter in PlayerFragment.
 */
public final class PlayerComponentProvider extends Lambda<PlayerComponent>
        implements Function0<PlayerComponent> {
    public static final PlayerComponentProvider INSTANCE = new PlayerComponentProvider();

    public PlayerComponentProvider() {
        super(0);
    }

    @Override
    public final PlayerComponent invoke() {
        AppComponent appComponent = AppComponent.getInstance();
        return appComponent.playerComponentFactory().create();
    }
}
