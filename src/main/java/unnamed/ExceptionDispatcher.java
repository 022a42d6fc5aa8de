package unnamed;

public final class ExceptionDispatcher {

    // Notifies every registered handler, then reports the exception as uncaught
    public static final void dispatchException(CoroutineContext context, Throwable cause) {
        for (PreferencesFileListener handler : PluginRegistry.getPlugins()) {
            try {
                handler.onError(context, cause);
            } catch (Throwable lastException) {
                PluginRegistry.dispatchUncaught(ExceptionUtils.wrapHandlerException(cause, lastException));
            }
        }
        try {
            // A failure while attaching the context note is ignored, so the cause is still
            // reported.
            ThrowableUtils.addSuppressed(cause, new ContextDiagnosticException(context));
        } catch (Throwable ignored) {
        }
        PluginRegistry.dispatchUncaught(cause);
    }
}
