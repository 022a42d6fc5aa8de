/*
 * Base for API calls whose result completes a task holder. Subclasses implement doExecute against
 * the client, and execute routes every failure into completionSource.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall<T> extends BaseApiCall {

  public final TaskCompletionHolder<T> completionSource;

  public TaskApiCall(int featureId, TaskCompletionHolder<T> completionSource) {
    super(featureId);
    this.completionSource = completionSource;
  }

  public abstract void doExecute(ApiClient<?> apiClient);

  
  @Override
  public final void execute(ApiClient<?> apiClient) throws DeadObjectException {
    try {
      // never taken; lets the DeadObjectException handler below compile
      if (false) {
        throw (DeadObjectException) null;
      }
      doExecute(apiClient);
    } catch (DeadObjectException e) {
      onFailure(ErrorUtils.fromException(e));
      throw e;
    } catch (RemoteException e) {
      onFailure(ErrorUtils.fromException(e));
    } catch (RuntimeException e) {
      completionSource.trySetException(e);
    }
  }

  @Override
  public final void onFailure(Status status) {
    // Wraps the Status in an ApiException so that the task fails with an Exception.
    completionSource.trySetException(new ApiException(status));
  }

  @Override
  public final void onFailure(Exception e) {
    completionSource.trySetException(e);
  }
}
