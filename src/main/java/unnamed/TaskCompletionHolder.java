/*
 * Thin wrapper over a Play services TaskCompletionSource that exposes its Task and the ways to
 * complete it. setResult and setException throw if the task is already complete, while the try
 * variants return false instead.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompletionHolder<TResult> {
	public final TaskCompletionSource<TResult> task = new TaskCompletionSource<>();

	public Task<TResult> getTask(){
		return task.getTask();
	}

	public void setException(Exception e){
		task.setException(e);
	}

	public void setResult(TResult result){
		task.setResult(result);
	}

	public boolean trySetException(Exception e){
		return task.trySetException(e);
	}

	public boolean trySetResult(TResult result){
		return task.trySetResult(result);
	}
}
