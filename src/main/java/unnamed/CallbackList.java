package unnamed;

import java.util.ArrayList;

public final class CallbackList {
    
    public final ArrayList<Callback> callbacks = new ArrayList<>();
    
    // Notifies the callbacks in reverse order of addition
    public final void notifyCallbacks() {
        // The start index is taken once, so callbacks added during notification are not visited.
        for (int i = CollectionUtils.lastIndex(callbacks); i >= 0; i--) {
            callbacks.get(i).onNotify();
        }
    }
}
