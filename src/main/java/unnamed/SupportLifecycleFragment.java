package unnamed;

import android.os.Bundle;

/**
 * Lifecycle state reached by a fragment (0 none, then created, started, resumed, stopped,
 * destroyed) and the state it saved.
 */
public final class SupportLifecycleFragment {
    public int lifecycleState;
    public Bundle savedState;

    public static int getLifecycleState(SupportLifecycleFragment fragment) {
        return fragment.lifecycleState;
    }

    public static Bundle getSavedState(SupportLifecycleFragment fragment) {
        return fragment.savedState;
    }
}
