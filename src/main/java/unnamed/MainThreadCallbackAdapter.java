package unnamed;

public final class MainThreadCallbackAdapter implements ServiceClient.CompletionCallback {
    public final ClientConnection owner;

    public MainThreadCallbackAdapter(ClientConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // Completion is posted to the manager's handler instead of running on the calling thread.
        ConnectionManager.getHandler(this.owner.manager).post(new CompletionRunnable(this));
    }
}
