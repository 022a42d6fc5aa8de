/*
 * Runs a ContinuationListener's continuation on a finished task and chains the owner onto the task
 * it returns. Exceptions from the continuation fail the owner's result task directly, and a null
 * return fails it through onFailure. Otherwise the owner is registered for success, failure and
 * cancel of the returned task on the shared completion executor.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskContinuationRunnable implements Runnable {

  public final ContinuationListener owner;
  public final Task task;

  public TaskContinuationRunnable(ContinuationListener owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    Task result;
    try {
      result = (Task) ContinuationListener.getContinuation(owner).then(task);
    } catch (RuntimeExecutionException e) {
      // report the wrapped cause when there is one
      if (e.getCause() instanceof Exception) {
        ContinuationListener.getResultTask(owner).setException((Exception) e.getCause());
        return;
      }
      // A wrapper with no cause, or with a cause that is not an Exception, is reported as itself.
      ContinuationListener.getResultTask(owner).setException(e);
      return;
    } catch (Exception e) {
      ContinuationListener.getResultTask(owner).setException(e);
      return;
    }

    // Registering listeners on a null task would throw, so a null result is reported as a failure
    // instead.
    if (result == null) {
      owner.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }

    Executor executor = SharedExecutors.completionExecutor;
    result.addOnSuccessListener(executor, owner);
    result.addOnFailureListener(executor, owner);
    result.addOnCanceledListener(executor, owner);
  }
}
