/*
 * Delivers a coroutine failure first to each handler that the plugin registry supplies and then to
 * the registry's uncaught-exception path.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

public final class ExceptionDispatcher {

    // Notifies every registered handler, then reports the exception as uncaught
    public static final void dispatchException(CoroutineContext context, Throwable cause) {
        for (CoroutineExceptionHandler handler : PluginRegistry.getPlugins()) {
            try {
                handler.handleException(context, cause);
            } catch (Throwable lastException) {
                // A handler that throws does not stop the loop: its failure is combined with the
                // original cause and reported separately, and the remaining handlers still run.
                PluginRegistry.dispatchUncaught(CoroutineExceptionHandlerKt.handlerException(cause, lastException));
            }
        }
        try {
            // Attaches the coroutine context to the cause as a suppressed diagnostic exception; a
            // failure while attaching it is ignored, so the final report still happens.
            ExceptionsKt.addSuppressed(cause, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }
        PluginRegistry.dispatchUncaught(cause);
    }
}
