/*
 * Registers a FutureCanceller wrapping the future as the continuation's cancellation handler.
 */
package unnamed;

import java.util.concurrent.Future;
import kotlinx.coroutines.CancellableContinuation;

public final class FutureCancellation {
  public static final void cancelOnSignal(CancellableContinuation<?> signal, Future<?> future) {
    signal.invokeOnCancellation(new FutureCanceller(future));
  }
}
