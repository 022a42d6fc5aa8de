/*
 * Turns a Retrofit call into an Observable that emits the call's Response once and then completes.
 * Each subscription clones the source call. It wraps the clone in a CallObserver, which is both
 * the subscriber's Disposable and the async callback. The call is enqueued only if the subscriber
 * did not dispose inside onSubscribe. Disposing sets the flag that the callbacks check, and it
 * cancels the cloned call.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallEnqueueObservable<T> extends Observable<Response<T>> {

  public final Call<T> source;

  public CallEnqueueObservable(Call<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer<? super Response<T>> observer) {
    // Each subscriber gets its own call, because a Retrofit call can be executed only once.
    Call<T> call = source.clone();
    CallObserver<T> callObserver = new CallObserver<>(call, observer);
    observer.onSubscribe(callObserver);
    // The subscriber may dispose during onSubscribe; enqueueing then would start a request whose
    // result is dropped.
    if (!callObserver.isDisposed()) {
      call.enqueue(callObserver);
    }
  }

  public static final class CallObserver<T> implements Disposable, Callback<T> {
    public final Call<?> call;
    public final Observer<? super Response<T>> observer;
    public volatile boolean disposed;
    public boolean hasEmitted = false;

    public CallObserver(Call<?> call, Observer<? super Response<T>> observer) {
      this.call = call;
      this.observer = observer;
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
      // A cancelled call comes from dispose, so the error is dropped rather than sent to a
      // subscriber that has left.
      if (call.isCanceled()) {
        return;
      }

      try {
        observer.onError(throwable);
      } catch (Throwable inner) {
        Exceptions.throwIfFatal(inner);
        // The observer threw while handling the error, so both throwables go to the global handler
        // together.
        RxJavaPlugins.onError(new CompositeException(throwable, inner));
      }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
      if (disposed) {
        return;
      }

      try {
        observer.onNext(response);

        // onNext may have disposed the subscription; completion is then skipped.
        if (!disposed) {
          hasEmitted = true;
          observer.onComplete();
        }
      } catch (Throwable t) {
        Exceptions.throwIfFatal(t);
        // hasEmitted is set just before onComplete, so a throw from onComplete goes to the global
        // handler and onError is never sent after completion.
        if (hasEmitted) {
          RxJavaPlugins.onError(t);
        } else if (!disposed) {
          try {
            observer.onError(t);
          } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(t, inner));
          }
        }
      }
    }

    @Override
    public void dispose() {
      disposed = true;
      call.cancel();
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }
}
