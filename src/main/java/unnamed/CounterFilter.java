/*
 * An AtomicInteger that also acts as an RxJava Predicate, but its final test method always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.functions.Predicate;

public abstract class CounterFilter<T> extends AtomicInteger implements Predicate<T> {
  @Override
  public final boolean test(T element) {
    throw new UnsupportedOperationException("Should not be called!");
  }
}
