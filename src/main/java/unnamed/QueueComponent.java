package unnamed;

/**
 * Injects the queue screen's presenter and router.
 */
public interface QueueComponent {
    void inject(QueueFragment fragment);

    interface Factory {
        QueueComponent create();
    }
}
