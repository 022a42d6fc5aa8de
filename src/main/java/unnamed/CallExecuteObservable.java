/*
 * Runs a Retrofit call once per subscriber, then emits the response and completes. The
 * CallDisposable is handed to onSubscribe before the call runs. It cancels the call and sets a
 * flag that each later emission checks, so a disposed subscriber receives nothing more.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Executes a clone of the call on the subscribing thread and emits its response.
 */
public final class CallExecuteObservable<T> extends Observable<Response<T>> {

  public final Call<T> source;

  public CallExecuteObservable(Call<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer<? super Response<T>> observer) {
    // A Retrofit call can run only once, so cloning it lets the same source be subscribed many
    // times.
    Call<T> call = source.clone();
    CallDisposable disposable = new CallDisposable(call);
    observer.onSubscribe(disposable);
    // A subscriber that disposes inside onSubscribe stops the request before it starts.
    if (disposable.disposed) {
      return;
    }

    boolean terminated = false;
    try {
      Response<T> response = call.execute();
      if (!disposable.disposed) {
        observer.onNext(response);
      }
      if (!disposable.disposed) {
        // Set before onComplete so that a throw from onComplete goes to the global hook, not as a
        // second terminal event.
        terminated = true;
        observer.onComplete();
      }
    } catch (Throwable t) {
      Exceptions.throwIfFatal(t);
      if (terminated) {
        RxJavaPlugins.onError(t);
      } else if (!disposable.disposed) {
        try {
          observer.onError(t);
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
      }
    }
  }

  public static final class CallDisposable implements Disposable {
    public final Call<?> call;
    public volatile boolean disposed;

    public CallDisposable(Call<?> call) {
      this.call = call;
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
