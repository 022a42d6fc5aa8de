/*
 * Wraps a stream of Retrofit responses. BodyObserver forwards the subscription and each successful
 * body downstream. On the first unsuccessful response, it marks itself terminated and sends an
 * HttpException. From then on, upstream completion is dropped and upstream errors go to
 * RxJavaPlugins, so downstream never gets a second terminal event.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Emits the body of a successful response; any other response ends the stream with an
 * {@link HttpException}.
 */
public final class BodyObservable<T> extends Observable<T> {

  public final Observable<Response<T>> upstream;

  public BodyObservable(Observable<Response<T>> upstream) {
    this.upstream = upstream;
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    upstream.subscribe(new BodyObserver<T>(observer));
  }

  public static final class BodyObserver<R> implements Observer<Response<R>> {
    public final Observer<? super R> observer;
    public boolean terminated;

    public BodyObserver(Observer<? super R> observer) {
      this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      observer.onSubscribe(disposable);
    }

    @Override
    public void onNext(Response<R> response) {
      if (response.isSuccessful()) {
        observer.onNext(response.body());
      } else {
        // Set before onError because upstream is not cancelled here, and its later onComplete or
        // onError must be swallowed.
        terminated = true;
        Throwable t = new HttpException(response);
        try {
          observer.onError(t);
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          // A non-fatal throw from onError is combined with the HttpException and sent to the
          // global hook instead of going back upstream.
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
      }
    }

    @Override
    public void onComplete() {
      if (!terminated) {
        observer.onComplete();
      }
    }

    @Override
    public void onError(Throwable throwable) {
      if (!terminated) {
        observer.onError(throwable);
      } else {
        RxJavaPlugins.onError(throwable);
      }
    }
  }
}
