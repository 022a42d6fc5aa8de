/*
 * Runs a coroutine to completion while blocking the thread that calls joinBlocking. That thread
 * drives the optional event loop and parks between events until the coroutine is completed. When
 * completion happens on another thread, afterCompletion wakes the owner thread with unpark. If the
 * waiting thread is interrupted, the coroutine is cancelled and InterruptedException is thrown.
 * Otherwise the final state is unboxed, and its value is returned or, for exceptional completion,
 * its cause is rethrown.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.AbstractTimeSourceKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.JobSupportKt;

public final class BlockingCoroutine<T> extends AbstractCoroutine<T> {
    public final EventLoop eventLoop;
    public final Thread ownerThread;

    public BlockingCoroutine(CoroutineContext parentContext, Thread thread, EventLoop eventLoop) {
        super(parentContext, true, true);
        this.ownerThread = thread;
        this.eventLoop = eventLoop;
    }

    @Override
    public void afterCompletion(Object state) {
        // The owner thread needs no wake-up because it is inside joinBlocking and rechecks
        // isCompleted after each processed event.
        if (!Intrinsics.areEqual(Thread.currentThread(), this.ownerThread)) {
            final Thread ownerThread = this.ownerThread;
            AbstractTimeSourceKt.getTimeSource();
            LockSupport.unpark(ownerThread);
        }
    }

    public final T joinBlocking() {
        try {
            AbstractTimeSourceKt.getTimeSource();
            CompletedExceptionally exceptionally;
            try {
                EventLoop eventLoop = this.eventLoop;
                exceptionally = null;
                if (eventLoop != null) {
                    // Marks the loop as in use while this thread drives it; the finally block
                    // below undoes this even when the thread is interrupted.
                    eventLoop.incrementUseCount(false);
                }
                parking:
                {
                    try {
                        while (!Thread.interrupted()) {
                            EventLoop eventLoop2 = this.eventLoop;
                            // This is the number of nanoseconds until the next event is due. With
                            // no event loop, the thread parks until afterCompletion unparks it.
                            long parkNanos = eventLoop2 != null ? eventLoop2.processNextEvent() : Long.MAX_VALUE;
                            if (isCompleted()) {
                                break parking;
                            }
                            AbstractTimeSourceKt.getTimeSource();
                            LockSupport.parkNanos(this, parkNanos);
                        }
                        // Thread.interrupted() has already cleared the interrupt flag, so the
                        // interruption is reported only through this cancellation and exception.
                        final InterruptedException interruptedException = new InterruptedException();
                        cancelCoroutine(interruptedException);
                        throw interruptedException;
                    } finally {
                        EventLoop eventLoop3 = this.eventLoop;
                        if (eventLoop3 != null) {
                            eventLoop3.decrementUseCount(false);
                        }
                    }
                }
            } finally {
                AbstractTimeSourceKt.getTimeSource();
            }
            Object state = JobSupportKt.unboxState(getState$kotlinx_coroutines_core());
            if (state instanceof CompletedExceptionally) {
                exceptionally = (CompletedExceptionally) state;
            }
            if (exceptionally != null) {
                throw exceptionally.cause;
            }
            return (T) state;
        } catch (Throwable thrown) {
            // sneakyThrow lets the failure cause or the InterruptedException leave unchanged, even
            // when it is checked, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isScopedCoroutine() {
        return true;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
