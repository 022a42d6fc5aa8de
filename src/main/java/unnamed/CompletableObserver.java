package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Represents the subscription API callbacks when subscribing to a {@link Completable} instance.
 *
 */
public interface CompletableObserver {

    /**
     * Called once by the Completable to set a {@link Disposable} on this instance which
     * may cancel the subscription.
     *
     * @param d the Disposable instance to call dispose on for cancellation
     */
    void onSubscribe(Disposable d);

    /** Called once if the Completable completes normally. */
    void onComplete();

    /**
     * Called once if the Completable encounters an error.
     *
     * @param e the exception, not null.
     */
    void onError(Throwable e);
}
