package unnamed;

import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Cancels the future when called with the cancellation cause. */
public final class FutureCanceller implements Function1<Throwable, Unit> {
  private final Future<?> future;

  public FutureCanceller(Future<?> future) {
    this.future = future;
  }

  @Override
  public Unit invoke(Throwable cause) {
    future.cancel(false);
    return Unit.INSTANCE;
  }
}
