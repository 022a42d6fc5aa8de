/*
 * Deferred start of an activity for a result. The intent, the launching activity and the request
 * code are fixed at construction, and launch fires the request.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityTask extends ActivityTask {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public StartActivityTask(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void launch() {
        // A null intent makes launch a no-op; when an intent is set, activity must be non-null.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
