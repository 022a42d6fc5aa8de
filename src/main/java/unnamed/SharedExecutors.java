package unnamed;

import java.util.concurrent.Executor;

public final class SharedExecutors {
    /**
     * Runs each completion on the thread that reports it.
     */
    public static final Executor completionExecutor = Runnable::run;
}
