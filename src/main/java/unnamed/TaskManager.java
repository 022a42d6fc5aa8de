package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Holds the completion listener of a task; the lock guards it.
 */
public final class TaskManager {
    public final Object lock = new Object();
    public OnCompleteListener listener;

    public static Object getLock(TaskManager manager) {
        return manager.lock;
    }

    public static OnCompleteListener getListener(TaskManager manager) {
        return manager.listener;
    }
}
