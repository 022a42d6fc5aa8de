/*
 * Runs a task again and again on an executor by having each run resubmit itself, and lets the
 * whole chain be cancelled through Disposable. The caller records the initial submission with
 * setFirstFuture, and each call records its own resubmission with setRestFuture. dispose swaps
 * both future slots to the shared DONE sentinel; any future set after that is cancelled at once
 * instead of being stored.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class InstantPeriodicTask implements Callable<Void>, Disposable {
    /**
     * Shared sentinel that marks a slot as disposed; the slots compare against it by identity.
     */
    public static final FutureTask<Void> DONE = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable task;

    public final AtomicReference<Future<?>> firstFuture;

    public final AtomicReference<Future<?>> restFuture;

    public final ExecutorService executor;

    /**
     * Thread currently inside call, or null between runs; cancel calls compare against it so a
     * dispose from inside the task does not interrupt its own thread.
     */
    public Thread runnerThread;

    public InstantPeriodicTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.firstFuture = new AtomicReference<>();
        this.restFuture = new AtomicReference<>();
        this.executor = executor;
    }

    @Override
    public Void call() {
        runnerThread = Thread.currentThread();
        try {
            task.run();
            // Resubmits only after a normal run; if the task throws, the chain stops and the error
            // goes to RxJavaPlugins instead.
            setRestFuture(executor.submit(this));
            runnerThread = null;
        } catch (Throwable e) {
            runnerThread = null;
            RxJavaPlugins.onError(e);
        }
        return null;
    }

    public void setFirstFuture(Future<?> future) {
        for (; ; ) {
            Future<?> current = firstFuture.get();
            if (current == DONE) {
                // Already disposed: the new future is cancelled rather than kept, with
                // interruption only when the caller is not the runner thread.
                future.cancel(runnerThread != Thread.currentThread());
                return;
            }
            // A failed compareAndSet means another thread changed the slot, so the loop rereads it
            // and retries.
            if (firstFuture.compareAndSet(current, future)) {
                return;
            }
        }
    }

    public void setRestFuture(Future<?> future) {
        for (; ; ) {
            Future<?> current = restFuture.get();
            if (current == DONE) {
                future.cancel(runnerThread != Thread.currentThread());
                return;
            }
            if (restFuture.compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // getAndSet makes disposal idempotent: a second call finds DONE in both slots and cancels
        // nothing.
        Future<?> current = firstFuture.getAndSet(DONE);
        if (current != null && current != DONE) {
            current.cancel(runnerThread != Thread.currentThread());
        }
        current = restFuture.getAndSet(DONE);
        if (current != null && current != DONE) {
            current.cancel(runnerThread != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Disposed exactly when firstFuture holds the DONE sentinel.
        return firstFuture.get() == DONE;
    }

}
