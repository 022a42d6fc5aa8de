package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Delivers the success value or error of the source {@link SingleSource} on the given
 * {@link Scheduler}.
 *
 * @param <T> the value type emitted
 */
public final class SingleObserveOn<T> extends Single<T> {

    /** The source single to subscribe to. */
    public final SingleSource<T> source;

    /** The scheduler the signals are delivered on. */
    public final Scheduler scheduler;

    public SingleObserveOn(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        // Source signals are captured by the wrapper and replayed to observer from the scheduler.
        this.source.subscribe(new ObserveOnSingleObserver<T>(observer, this.scheduler));
    }

    /**
     * Stores the signal of the source and emits it to the downstream observer from the scheduler.
     *
     * @param <T> the value type
     */
    public static final class ObserveOnSingleObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {


        /** The downstream observer. */
        public final SingleObserver<? super T> downstream;

        /** The scheduler to use. */
        public final Scheduler scheduler;

        /** The error if any. */
        public Throwable error;

        /** The success value if any. */
        public T value;

        public ObserveOnSingleObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onError(final Throwable e) {
            // Stored before scheduling so that run() on the scheduler thread reads it.
            this.error = e;
            // Swaps the upstream Disposable for the scheduled task, so dispose() cancels a pending
            // delivery. replace does not dispose the previous one.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onSubscribe(final Disposable d) {
            // Only the first upstream Disposable is accepted, so downstream receives onSubscribe
            // at most once.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(this.get());
        }

        @Override
        public void onSuccess(final T value) {
            this.value = value;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            // An error takes precedence. Without one, the stored value is delivered as success.
            final Throwable e = this.error;
            if (e != null) {
                this.downstream.onError(e);
            } else {
                this.downstream.onSuccess(this.value);
            }
        }
    }
}
