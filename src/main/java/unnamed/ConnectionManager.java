package unnamed;

import android.os.Handler;

/**
 * Manages client connections; their callbacks run on its handler.
 */
public final class ConnectionManager {
    public Handler handler;

    public static Handler getHandler(ConnectionManager manager) {
        return manager.handler;
    }
}
