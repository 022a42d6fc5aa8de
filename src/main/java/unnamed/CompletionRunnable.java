package unnamed;

/**
 * Posted by MainThreadCallbackAdapter when a sign-out completes.
 */
public final class CompletionRunnable implements Runnable {
    public final MainThreadCallbackAdapter adapter;

    public CompletionRunnable(MainThreadCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
    }
}
