/*
 * A coroutine Job that also yields a typed value, awaited or read.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface PendingValue<T> extends Job {
    Object await(Continuation<? super T> continuation);

    T getResult();
}
