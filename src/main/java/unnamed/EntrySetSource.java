/*
 * Declares a `Provider` that also exposes a set of map entries.
 */
package unnamed;

import java.util.Set;
import java.util.Map.Entry;
import javax.inject.Provider;

public interface EntrySetSource extends Provider {

    Set<Entry> getEntries();
}
