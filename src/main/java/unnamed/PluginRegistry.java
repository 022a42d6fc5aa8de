package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

public final class PluginRegistry {
	/**
	 * Services are loaded once at class init through ExceptionHandlerService's loader and are
	 * never reloaded.
	 */
	public static final Collection<ExceptionHandlerService> plugins = (Collection)SequenceUtils.toList(SequenceUtils.asSequence(ServiceLoader.load(ExceptionHandlerService.class, ExceptionHandlerService.class.getClassLoader()).iterator()));

	public static final Collection<ExceptionHandlerService> getPlugins() {
		return plugins;
	}

	public static final void dispatchUncaught(final Throwable t) {
		// Passes t straight to the calling thread's uncaught handler, on that same thread.
		Thread currentThread;
		(currentThread = Thread.currentThread())
				.getUncaughtExceptionHandler()
				.uncaughtException(currentThread, t);
	}
}
