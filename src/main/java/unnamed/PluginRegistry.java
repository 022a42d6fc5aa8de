/*
 * Exposes the CoroutineExceptionHandler services found by ServiceLoader, and passes a throwable to
 * the current thread's uncaught exception handler.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.sequences.SequencesKt;

public final class PluginRegistry {
	/**
	 * Services are loaded once at class init through CoroutineExceptionHandler's loader and are
	 * never reloaded.
	 */
	public static final Collection<CoroutineExceptionHandler> plugins = (Collection)SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

	public static final Collection<CoroutineExceptionHandler> getPlugins() {
		return plugins;
	}

	public static final void dispatchUncaught(final Throwable t) {
		// If the thread has no handler of its own, Thread returns its thread group as the handler.
		Thread currentThread;
		(currentThread = Thread.currentThread())
				.getUncaughtExceptionHandler()
				.uncaughtException(currentThread, t);
	}
}
