package unnamed;

/**
 * A worker that can stop its own thread from inside a task it runs.
 */
public abstract class InterruptibleWorker extends Scheduler.Worker {
    public abstract void shutdown();
}
