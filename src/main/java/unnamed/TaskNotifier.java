/*
 * Runnable that hands a finished task to its TaskManager's completion listener, if one is set.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskNotifier implements Runnable {
    public final TaskManager owner;
    public final Task task;

    public TaskNotifier(TaskManager taskManager, Task task) {
        this.owner = taskManager;
        this.task = task;
    }

    @Override
    public final void run() {
        // The null check and the call run in one block under the owner's lock.
        synchronized (TaskManager.getLock(this.owner)) {
            TaskManager taskManager = this.owner;
            if (TaskManager.getListener(taskManager) != null) {
                TaskManager.getListener(taskManager).onComplete(this.task);
            }
        }
    }
}
