/*
 * Receives the outcome of a task and passes it on to resultTask: success sets the result, failure
 * sets the exception, and cancellation cancels the token that resultTask was created with. Because
 * resultTask is bound to that token, cancelling it also cancels resultTask. The static getters
 * hand the continuation and resultTask to code outside the listener.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the result task with the outcome of the task the continuation returned.
 */
public final class ContinuationListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Continuation continuation;
    public final CancellationTokenSource cancellation = new CancellationTokenSource();
    /**
     * Depends on cancellation's token, so this field has to be initialized after cancellation; the
     * declaration order ensures that.
     */
    public final TaskCompletionSource resultTask = new TaskCompletionSource(cancellation.getToken());

    public ContinuationListener(Continuation continuation) {
        this.continuation = continuation;
    }

    public static Continuation getContinuation(ContinuationListener listener) {
        return listener.continuation;
    }

    public static TaskCompletionSource getResultTask(ContinuationListener listener) {
        return listener.resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        this.resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        this.resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        // Cancels through the token rather than setting a state on resultTask directly; the
        // token's link to resultTask carries the cancellation over.
        this.cancellation.cancel();
    }
}
