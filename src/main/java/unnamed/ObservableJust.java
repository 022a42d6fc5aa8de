/*
 * An Observable that emits one fixed value and then completes. It also exposes the value through
 * ScalarCallable.call, so operators can read it without subscribing.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class ObservableJust<T>  extends Observable<T>  implements ScalarCallable<T> {

    public final T value;

    public ObservableJust(final T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return this.value;
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        final ObservableScalarXMap.ScalarDisposable scalarSubscription = new ObservableScalarXMap.ScalarDisposable(observer,this.value);
        // onSubscribe comes first so the observer can dispose before run delivers onNext and then
        // onComplete.
        observer.onSubscribe(scalarSubscription);
        scalarSubscription.run();
    }

}
