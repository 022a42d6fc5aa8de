package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The handles registered through RegistryHolder, in registration order.
 */
public final class HandleStore {
    public final List<RegisteredHandle> handles = new ArrayList<>();

    public final void add(RegisteredHandle handle) {
        handles.add(handle);
    }
}
