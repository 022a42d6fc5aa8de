package unnamed;

import java.util.Set;

/**
 * Entries come back as a set, so equal entries appear only once.
 */
public interface EntrySetSource extends Provider {

    Set<Entry> getEntries();
}
