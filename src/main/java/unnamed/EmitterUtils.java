/*
 * Serializes the delivery of items and one terminal signal to an RxJava Observer or a Reactive
 * Streams Subscriber used from several threads. Every call for one consumer must share the same
 * wip counter and AtomicThrowable. An emit holds wip at 1 while onNext runs. A completion or error
 * that arrives during that time increments wip, so the emitting thread delivers the terminal
 * signal once onNext returns.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Observer;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

public final class EmitterUtils {

    /**
     * Only the caller that moves wip from 0 delivers the terminal signal; if an emit is running,
     * its decrement sees the increment and completes in its place.
     */
    public static void drainTerminalObserver(Observer<?> observer, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable error = errors.terminate();
            if (error != null) observer.onError(error);
            else observer.onComplete();
        }
    }

    public static void drainTerminalSubscriber(Subscriber<?> subscriber, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable error = errors.terminate();
            if (error != null) subscriber.onError(error);
            else subscriber.onComplete();
        }
    }

    /**
     * addThrowable fails once the errors are terminated, and the late error then goes to
     * RxJavaPlugins.onError instead of to the consumer.
     */
    public static void errorObserver(Observer<?> observer, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(error)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(errors.terminate());
            }
        } else RxJavaPlugins.onError(error);
    }

    public static void errorSubscriber(Subscriber<?> subscriber, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(error)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(errors.terminate());
            }
        } else RxJavaPlugins.onError(error);
    }

    public static <T> void emitObserver(Observer<? super T> observer, T item, AtomicInteger wip, AtomicThrowable errors) {
        // If wip is not 0, another emit or a terminal signal owns the consumer, and this item is
        // not delivered.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(item);
            if (wip.decrementAndGet() != 0) {
                Throwable error = errors.terminate();
                if (error != null) observer.onError(error);
                else observer.onComplete();
            }
        }
    }

    public static <T> void emitSubscriber(Subscriber<? super T> subscriber, T item, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(item);
            if (wip.decrementAndGet() != 0) {
                Throwable error = errors.terminate();
                if (error != null) subscriber.onError(error);
                else subscriber.onComplete();
            }
        }
    }
}
