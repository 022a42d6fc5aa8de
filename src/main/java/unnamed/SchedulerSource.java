package unnamed;

import io.reactivex.Scheduler;

/**
 * The schedulers for background work and for the main thread.
 */
public interface SchedulerSource {
    Scheduler io();

    Scheduler main();
}
