package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CounterFilter<T> extends AtomicInteger implements Predicate<T> {
  @Override
  public final boolean matches(T element) {
    throw new UnsupportedOperationException("Should not be called!");
  }
}
