package unnamed;

public interface EventHandler
{
    /**
     * Single callback that receives the mr argument when invoked.
     */
    void handle(CompletableObserver observer);
}
