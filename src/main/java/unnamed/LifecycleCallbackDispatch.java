/*
 * Runnable that brings a lifecycle callback up to the fragment's current lifecycle state by
 * calling, in order, onCreate, onStart, onResume, onStop and onDestroy, as far as that state
 * reaches. It reads the state from the fragment again before each step. For onCreate it passes the
 * saved bundle stored under bundleKey.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackDispatch implements Runnable {
    public final SupportLifecycleFragment lifecycleFragment;
    public final LifecycleCallback callback;
    public final String bundleKey;

    public LifecycleCallbackDispatch(SupportLifecycleFragment lifecycleFragment, LifecycleCallback callback, String bundleKey) {
        this.lifecycleFragment = lifecycleFragment;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    // Replays the lifecycle steps the fragment has already passed through.
    @Override
    public final void run() {
        SupportLifecycleFragment fragment = this.lifecycleFragment;
        // The checks are cumulative, so each higher state replays one more step; a state of 3 runs
        // onCreate, onStart and onResume.
        if (SupportLifecycleFragment.getLifecycleState(fragment) > 0) {
            LifecycleCallback callback = this.callback;
            Bundle bundle;
            // With no saved state, or no bundle under the key, onCreate receives null.
            if (SupportLifecycleFragment.getSavedState(fragment) != null) {
                bundle = SupportLifecycleFragment.getSavedState(fragment).getBundle(this.bundleKey);
            } else {
                bundle = null;
            }
            callback.onCreate(bundle);
        }
        // The state is read again for each step, so a state change made by an earlier callback
        // decides whether the later steps run.
        if (SupportLifecycleFragment.getLifecycleState(this.lifecycleFragment) >= 2) {
            this.callback.onStart();
        }
        if (SupportLifecycleFragment.getLifecycleState(this.lifecycleFragment) >= 3) {
            this.callback.onResume();
        }
        // States 4 and 5 also run stop and destroy, so a state of 5 runs all five callbacks, while
        // a state of 0 or below runs none.
        if (SupportLifecycleFragment.getLifecycleState(this.lifecycleFragment) >= 4) {
            this.callback.onStop();
        }
        if (SupportLifecycleFragment.getLifecycleState(this.lifecycleFragment) >= 5) {
            this.callback.onDestroy();
        }
    }
}
