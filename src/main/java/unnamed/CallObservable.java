package unnamed;

public final class CallObservable<T> extends StreamSource<CallResponse<T>> {

  public final RemoteCall<T> source;

  public CallObservable(RemoteCall<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(StreamSubscriber<? super CallResponse<T>> observer) {
    // Clones the call so each subscription runs its own request, which lets the source be
    // subscribed more than once.
    RemoteCall<T> call = source.clone();
    CallObserver<T> callObserver = new CallObserver<>(call, observer);
    // onSubscribe comes first, so a subscriber that disposes during it prevents the request from
    // being enqueued.
    observer.onSubscribe(callObserver);
    if (!callObserver.isDisposed()) {
      call.enqueue(callObserver);
    }
  }

  public static final class CallObserver<T> implements StreamHandle, CallCallback<T> {
    public final RemoteCall<?> call;
    public final StreamSubscriber<? super CallResponse<T>> observer;
    /**
     * Volatile so a dispose made on another thread is seen by the callbacks.
     */
    public volatile boolean disposed;
    public boolean hasEmitted = false;

    public CallObserver(RemoteCall<?> call, StreamSubscriber<? super CallResponse<T>> observer) {
      this.call = call;
      this.observer = observer;
    }

    @Override
    public void onFailure(RemoteCall<T> call, Throwable throwable) {
      // Failures after cancellation, including those caused by dispose, are dropped.
      if (call.isCanceled()) {
        return;
      }

      try {
        observer.onError(throwable);
      } catch (Throwable inner) {
        ErrorUtils.throwIfFatal(inner);
        // An error thrown by onError is combined with the original and sent to the global hook.
        ErrorHooks.onError(new CombinedException(throwable, inner));
      }
    }

    @Override
    public void onResponse(RemoteCall<T> call, CallResponse<T> response) {
      if (disposed) {
        return;
      }

      try {
        observer.onNext(response);

        // onComplete is skipped if the subscriber disposed during onNext.
        if (!disposed) {
          hasEmitted = true;
          observer.onComplete();
        }
      } catch (Throwable t) {
        ErrorUtils.throwIfFatal(t);
        // Once onComplete has run, a throw cannot go to onError, so it is sent only to the global
        // hook.
        if (hasEmitted) {
          ErrorHooks.onError(t);
        } else if (!disposed) {
          try {
            observer.onError(t);
          } catch (Throwable inner) {
            ErrorUtils.throwIfFatal(inner);
            ErrorHooks.onError(new CombinedException(t, inner));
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
