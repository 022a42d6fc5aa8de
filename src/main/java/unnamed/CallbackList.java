package unnamed;

import java.util.ArrayList;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import kotlin.collections.CollectionsKt;

public final class CallbackList {
    
    public final ArrayList<PoolingContainerListener> callbacks = new ArrayList<>();
    
    // Notifies the callbacks in reverse order of addition
    public final void notifyCallbacks() {
        // The start index is taken once, so callbacks added during notification are not visited.
        for (int i = CollectionsKt.getLastIndex(callbacks); i >= 0; i--) {
            callbacks.get(i).onRelease();
        }
    }
}
