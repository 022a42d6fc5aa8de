package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;

/**
 * Moves between screens: forward to a fragment, or one step back.
 */
public interface Router {

    /**
     * Returns false when there is nothing to go back to.
     */
    boolean goBack();

    /**
     * Each entry pairs a transition name with the view that carries it.
     */
    void navigateTo(Fragment fragment, Map<String, ? extends View> sharedElements);

    default void navigateTo(Fragment fragment) {
        navigateTo(fragment, Collections.emptyMap());
    }

    final class DefaultImpls {

        /**
         * Default-argument bridge. Bit 2 drops the shared elements.
         */
        public static void navigateTo$default(Router router, Fragment fragment, Map sharedElements, int mask, Object marker) {
            if ((mask & 2) != 0) {
                sharedElements = Collections.emptyMap();
            }
            router.navigateTo(fragment, sharedElements);
        }
    }
}
