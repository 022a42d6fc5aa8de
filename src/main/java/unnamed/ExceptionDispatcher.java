package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

public final class ExceptionDispatcher {

    // Notifies every registered handler, then reports the exception as uncaught
    public static final void dispatchException(CoroutineContext context, Throwable cause) {
        for (PreferencesFileListener handler : PluginRegistry.getPlugins()) {
            try {
                handler.onError(context, cause);
            } catch (Throwable lastException) {
                PluginRegistry.dispatchUncaught(CoroutineExceptionHandlerKt.handlerException(cause, lastException));
            }
        }
        try {
            // A failure while attaching the context note is ignored, so the cause is still
            // reported.
            ExceptionsKt.addSuppressed(cause, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }
        PluginRegistry.dispatchUncaught(cause);
    }
}
