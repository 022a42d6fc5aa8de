/*
 * Retrofit CallAdapter that turns a Call into an RxJava type chosen by its flags. A base
 * observable executes or enqueues the call and can be wrapped to emit Result or body values. It
 * can also be subscribed on a scheduler, and it ends as a Flowable, Single, Maybe, Completable or
 * plain Observable.
 */
package unnamed;

import java.lang.reflect.Type;

import javax.annotation.Nullable;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Call;
import retrofit2.CallAdapter;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    /**
     * The type Retrofit converts the response body into, reported through responseType().
     */
    public final Type responseType;
    @Nullable
    public final Scheduler scheduler;
    public final boolean isAsync;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isLatest;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    public RxCallAdapter(Type responseType, @Nullable Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody, boolean isLatest, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isLatest = isLatest;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        Observable responseObservable;
        // Async selects CallEnqueueObservable, otherwise CallExecuteObservable. Both are then handled as an
        // Observable.
        if (this.isAsync) {
            responseObservable = new CallEnqueueObservable<>(call);
        } else {
            responseObservable = new CallExecuteObservable<>(call);
        }
        // isResult wins over isBody; with neither set, the base observable is used unwrapped.
        if (this.isResult) {
            responseObservable = new ResultObservable<>(responseObservable);
        } else if (this.isBody) {
            responseObservable = new BodyObservable<>(responseObservable);
        }
        Scheduler scheduler = this.scheduler;
        if (scheduler != null) {
            // When a scheduler is set, the call is started on it; otherwise it starts on the
            // subscribing thread.
            responseObservable = responseObservable.subscribeOn(scheduler);
        }
        // The output flags are tested in a fixed order, so the first true one among isLatest,
        // isSingle, isMaybe and isCompletable decides the type. LATEST keeps only the newest item
        // when the downstream requests fewer items.
        if (this.isLatest) {
            return responseObservable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (this.isSingle) {
            // singleOrError needs exactly one item; no item or more than one signals an error.
            return responseObservable.singleOrError();
        }
        if (this.isMaybe) {
            // singleElement completes empty when nothing arrives.
            return responseObservable.singleElement();
        }
        if (this.isCompletable) {
            return responseObservable.ignoreElements();
        }
        return RxJavaPlugins.onAssembly(responseObservable);
    }
}
