/*
 * Sign-out callback that does no work on the calling thread: it posts a CompletionRunnable to the
 * handler held by the owner's manager.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class MainThreadCallbackAdapter implements BaseGmsClient.SignOutCallbacks {
    public final ClientConnection owner;

    public MainThreadCallbackAdapter(ClientConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void onSignOutComplete() {
        ConnectionManager.getHandler(this.owner.manager).post(new CompletionRunnable(this));
    }
}
