package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries kept by RegistryHolder until cleared.
 */
public final class Registry {
    public final Map<Object, Object> entries = new HashMap<>();

    public final void clear() {
        entries.clear();
    }
}
