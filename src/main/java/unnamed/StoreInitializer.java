/*
 * Singleton Kotlin lambda called by RegistryHolder's lazy store; each invoke builds a new,
 * separate HandleStore.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreInitializer extends Lambda<HandleStore> implements Function0<HandleStore> {
    public static final StoreInitializer instance = new StoreInitializer();

    public StoreInitializer() {
        super(0);
    }

    @Override
    public final HandleStore invoke() {
        return new HandleStore();
    }
}
