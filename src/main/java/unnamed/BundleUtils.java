/*
 * Static helper that stores a binder in a bundle under a given key.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleUtils {
    public static final BundleUtils INSTANCE = new BundleUtils();

    // Puts a binder into a bundle
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
