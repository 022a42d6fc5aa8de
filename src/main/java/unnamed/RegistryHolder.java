/*
 * Process-wide holder with a Registry built eagerly and a HandleStore created on first use.
 * register adds to the store, while clearRegistry empties only the registry, so the two are
 * managed apart.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegistryHolder {
    public static volatile RegistryHolder instance = new RegistryHolder();
    public static final Companion companion = new Companion(null);
    public final Registry registry;
    public final Lazy storeHolder;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public RegistryHolder() {
        // Kotlin's lazy with no mode given is synchronized, so concurrent first calls to getStore
        // still build only one HandleStore.
        this.storeHolder = LazyKt.lazy(StoreInitializer.instance);
        this.registry = new Registry();
    }

    public static final RegistryHolder getInstance() {
        return instance;
    }

    public final HandleStore getStore() {
        return (HandleStore) storeHolder.getValue();
    }

    public final Registry getRegistry() {
        return registry;
    }

    public final void clearRegistry() {
        registry.clear();
    }

    public final void register(RegisteredHandle registerHandle) {
        // This creates the store if nothing has created it yet.
        getStore().add(registerHandle);
    }
}
