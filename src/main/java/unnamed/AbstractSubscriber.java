/*
 * Base for fused queue subscriptions that carry an inherited atomic integer and reject every offer
 * call with UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.fuseable.QueueSubscription;

public abstract class AbstractSubscriber<T> extends AtomicInteger implements QueueSubscription<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
