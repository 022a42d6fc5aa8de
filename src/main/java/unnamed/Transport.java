package unnamed;

import com.google.android.datatransport.Event;

/**
 * Sends events of one type.
 */
public interface Transport<T> {
    void schedule(Event<T> event);
}
