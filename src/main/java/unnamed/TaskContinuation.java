/*
 * Continuation that completes with a new ArrayList copy of the items collection, wrapped in an
 * already finished task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TaskContinuation implements Continuation {

    public final Collection items;

    public TaskContinuation(Collection items) {

        this.items = items;
    }

    @Override
    public final Object then(Task task) {
        // The copy is taken each time then runs, so it reflects items at that moment; an empty
        // collection gives an empty list.
        List list = new ArrayList();

        for (Object item : items) {
            list.add(item);
        }
        return Tasks.forResult(list);
    }
}
