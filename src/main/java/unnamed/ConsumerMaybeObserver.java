/*
 * Adapts three callbacks to a Maybe subscription. The upstream disposable is kept in the object's
 * own atomic reference, and the first terminal signal marks that reference disposed before it runs
 * the matching callback. A callback that throws has its error rethrown only if fatal; any other
 * error goes to the global RxJavaPlugins error handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ConsumerMaybeObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
    public final Action onCompleteAction;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Consumer<? super T> onSuccessConsumer;

    public ConsumerMaybeObserver(Consumer<? super T> onSuccessConsumer, Consumer<? super Throwable> onErrorConsumer, Action onCompleteAction) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onError(Throwable error) {
        // Marking disposed first makes isDisposed return true while the consumer runs. If the
        // consumer throws, its failure is reported together with the original error as one
        // CompositeException.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(error);
        } catch (Throwable consumerError) {
            Exceptions.throwIfFatal(consumerError);
            RxJavaPlugins.onError(new CompositeException(error, consumerError));
        }
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onCompleteAction.run();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // If dispose() already ran, DisposableHelper.set disposes the incoming disposable instead
        // of storing it.
        DisposableHelper.set(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void onSuccess(T t) {
        // This follows the same order as the other terminal methods: the disposed state first,
        // then the consumer, with non-fatal failures sent to RxJavaPlugins.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onSuccessConsumer.accept(t);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
        }
    }
}
