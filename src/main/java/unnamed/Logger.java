/*
 * Sends the app's log calls to Timber's static API, and Timber passes messages only to the trees
 * that install() has planted. INSTANCE and global are the same object, although every method here
 * is static.
 */
package unnamed;

import timber.log.Timber;

/** The app's log, written through Timber. */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static final Logger global = INSTANCE;

    private Logger() {
    }

    public static void install(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }

    public static void d(Throwable t) {
        Timber.d(t);
    }
}
