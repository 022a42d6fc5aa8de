/*
 * Holds an optional Context and calls registered listeners with it. A listener added while a
 * context is held is called at once, and every listener is called again on each setContext.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAwareRegistry {
    /**
     * Copy-on-write, so setContext can iterate while listeners are added; adding the same listener
     * twice keeps one entry.
     */
    public final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;

    public final void addListener(final OnContextAvailableListener listener){
        final Context current = this.context;
        if (current != null) {
            listener.onContextAvailable(current);
        }
        this.listeners.add(listener);
    }


    public final void clearContext() {
        this.context = null;
    }

    public final void setContext(final Context context) {
        this.context = context;
        for (OnContextAvailableListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }
    }
}
