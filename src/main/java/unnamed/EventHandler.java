package unnamed;

public interface EventHandler
{
    /**
     * Single callback that receives the CompletableObserver argument when invoked.
     */
    void handle(CompletableObserver observer);
}
