package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Hands consumers only the Task, while completing it stays with the holder.
 */
public class TaskCompletionHolder<TResult> {
	public final CompletableTask task = new CompletableTask<>();

	public Task<TResult> getTask(){
		return task;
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
