/*
 * Adapts a stream of Retrofit responses into a stream of Result values, so call failures arrive as
 * data rather than as errors. The inner observer passes subscription and completion straight
 * through and wraps each response as a success. An upstream error becomes one error Result
 * followed by completion.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Response;

/**
 * Wraps each response, and a failure of the call, into a {@link Result}.
 */
public final class ResultObservable<T> extends Observable<Result<T>> {

  public final Observable<Response<T>> upstream;

  public ResultObservable(Observable<Response<T>> upstream) {
    this.upstream = upstream;
  }

  @Override
  public void subscribeActual(Observer<? super Result<T>> observer) {
    upstream.subscribe(new ResultObserver<T>(observer));
  }

  public static final class ResultObserver<R> implements Observer<Response<R>> {
    public final Observer<? super Result<R>> observer;

    public ResultObserver(Observer<? super Result<R>> observer) {
      this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      observer.onSubscribe(disposable);
    }

    @Override
    public void onNext(Response<R> response) {
      observer.onNext(Result.success(response));
    }

    @Override
    public void onError(Throwable throwable) {
      // If the downstream throws while receiving the error Result, that throwable goes to its
      // onError and completion is skipped. If onError throws too, a non-fatal pair is reported
      // together to RxJavaPlugins.
      try {
        observer.onNext(Result.<R>error(throwable));
      } catch (Throwable t) {
        try {
          observer.onError(t);
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
        return;
      }
      observer.onComplete();
    }

    @Override
    public void onComplete() {
      observer.onComplete();
    }
  }
}
