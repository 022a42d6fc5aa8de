/*
 * Wraps an Observer so its onNext, onError and onComplete calls reach the downstream one at a
 * time, even when several threads call in. A caller that sets emitting under the lock delivers
 * directly. Calls that arrive meanwhile are queued as NotificationLite entries, and drainLoop
 * replays them after each direct onNext until the queue is empty. done is set once an error is
 * accepted or a completion is delivered, and it makes later events return early.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public final boolean delayError;
    public Disposable upstream;
    /**
     * True while some thread is delivering to downstream; guarded by this.
     */
    public boolean emitting;
    /**
     * Created lazily; 4 is the capacity of each linked segment.
     */
    public AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the fast checks made outside the lock see a terminal event set by another
     * thread.
     */
    public volatile boolean done;

    @Override
    public void onError(Throwable ex) {
        if (done) {
            RxJavaPlugins.onError(ex);
        } else {
            boolean reportError;
            synchronized (this) {
                reportError = true;
                if (!done) {
                    // Another thread is emitting, so the error is queued. With delayError it goes
                    // after queued items. Otherwise setFirst puts it in the first slot, so the
                    // drain meets it before any item still queued and stops there.
                    if (emitting) {
                        done = true;
                        AppendOnlyLinkedArrayList<Object> queue = this.queue;
                        if (queue == null) {
                            queue = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = queue;
                        }
                        Object error = NotificationLite.error(ex);
                        if (delayError) {
                            queue.add(error);
                        } else {
                            queue.setFirst(error);
                        }
                        return;
                    }
                    reportError = false;
                    done = true;
                    emitting = true;
                }
            }
            // reportError stays true only if another thread set done between the unlocked check
            // and the lock, so the error goes to the global handler.
            if (reportError) {
                RxJavaPlugins.onError(ex);
            } else {
                downstream.onError(ex);
            }
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // While another thread emits, the completion is queued without setting done. Later
            // onNext calls still queue behind it, but the drain stops at the completion entry.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second upstream by disposing it and reporting the error. Downstream
        // receives this wrapper, so its dispose reaches upstream.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }
        if (value == null) {
            // A null item cancels the source and ends the stream with a NullPointerException
            // instead of passing null on.
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(value));
                return;
            }

            // This thread now owns delivery; drainLoop releases it when the queue is empty.
            emitting = true;
        }

        downstream.onNext(value);

        drainLoop();

    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    public void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                // Clearing emitting in the same locked block as the empty check means an item
                // queued at that moment either lands here first or finds emitting false and
                // delivers itself.
                if (q == null) {
                    emitting = false;
                    return;
                }
                // Detaches the batch so new arrivals go into a fresh queue while this one is
                // delivered outside the lock.
                queue = null;
            }

            // true means a terminal event was delivered; emitting stays true, so nothing more is
            // delivered.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    public SerializedObserver(Observer<? super T> actual) {
        // delayError defaults to false.
        this(actual, false);
    }

    public SerializedObserver(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }
}
