package unnamed;

import android.os.Handler;

/**
 * Owns the handler that HandlerNotifier posts state changes to.
 */
public final class HandlerOwner {
    public Handler handler;

    public static Handler getHandler(HandlerOwner owner) {
        return owner.handler;
    }
}
