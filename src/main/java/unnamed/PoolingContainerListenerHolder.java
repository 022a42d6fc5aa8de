package unnamed;

import java.util.ArrayList;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import kotlin.collections.CollectionsKt;

public final class PoolingContainerListenerHolder {
    
    public final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();
    
    // Notifies the listeners in reverse order of addition
    public final void onRelease() {
        // The start index is taken once, so listeners added during notification are not visited.
        for (int i = CollectionsKt.getLastIndex(listeners); i >= 0; i--) {
            listeners.get(i).onRelease();
        }
    }
}
