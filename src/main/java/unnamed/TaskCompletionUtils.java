/*
 * Completes a TaskCompletionHolder from a Status, with the result on success and otherwise with an
 * ApiException that carries the status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class TaskCompletionUtils {
    public static <TResult> void completeTask(Status status, TResult result, TaskCompletionHolder<TResult> holder) {
        if (status.isSuccess()) {
            holder.setResult(result);
        } else {
            holder.setException(new ApiException(status));
        }
    }
}
