package unnamed;

import timber.log.Timber;

/** The tree the app plants: Timber's debug tree, tagged with the calling class. */
public class LogTree extends Timber.DebugTree {
}
