package unnamed;

import java.util.concurrent.Future;

public final class FutureCancellation {
  /**
   * Links the signal to the future, so cancelling the signal goes through a FutureCanceller that
   * wraps the future.
   */
  public static final void cancelOnSignal(Signal<?> signal, Future<?> future) {
    signal.setCanceller(new FutureCanceller(future));
  }
}
